/*
 * Binds the match-recommendation layout by mapping the inflated tree into typed fields, including
 * two item bindings included inside the inner LinearLayout, and by holding three data variables
 * reached through setVariable and plain getters and setters. Rebinding is driven by a dirty-flag
 * word guarded by the instance lock. Changes in either child set a low bit through onFieldChange,
 * invalidateAll sets its own bit and cascades to both children, and executeBindings clears the
 * word before running each child's pending bindings. Instances come from the static inflate
 * overloads or from bind on a view still carrying this layout's root tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.RecommendationInfo;

import com.app.vipc.R;

public class ViewRecommendJcMatchBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout layoutLinear;
    public final ItemViewRecommendJcMatchBinding matchOne;
    public final ItemViewRecommendJcMatchBinding matchTwo;
    private long mDirtyFlags;
    private RecommendationInfo.MatchEntity mMatch1;
    private RecommendationInfo.MatchEntity mMatch2;
    private RecommendationInfo.MatchTipsDetail mMatchTips;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final TextView tvBtn;
    public final TextView tvBtn2;
    public final TextView tvBtn3;
    public final TextView tvBtn4;

    static {
        // There are nine view slots in total. Slot 1, the inner LinearLayout, hosts two includes
        // of the same item layout, which land in slots 2 and 3 of the mapped array.
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"item_view_recommend_jc_match", "item_view_recommend_jc_match"}, new int[]{2, 3}, new int[]{R.layout.item_view_recommend_jc_match, R.layout.item_view_recommend_jc_match});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.vipc.R.id.layout_linear, 4);
        sViewsWithIds.put(com.app.vipc.R.id.tv_btn, 5);
        sViewsWithIds.put(com.app.vipc.R.id.tv_btn2, 6);
        sViewsWithIds.put(com.app.vipc.R.id.tv_btn3, 7);
        sViewsWithIds.put(com.app.vipc.R.id.tv_btn4, 8);
    }

    public ViewRecommendJcMatchBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument, 2, is the number of observed local fields. It matches the two child
        // bindings that onFieldChange handles as ids 0 and 1.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // mapBindings returns an array indexed by slot, so every cast below depends on the slot
        // numbers set up in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layoutLinear = (LinearLayout) bindings[4];
        this.matchOne = (ItemViewRecommendJcMatchBinding) bindings[2];
        // This links the child to this binding so that its rebind requests are routed through the
        // parent.
        setContainedBinding(this.matchOne);
        this.matchTwo = (ItemViewRecommendJcMatchBinding) bindings[3];
        setContainedBinding(this.matchTwo);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root, so clearing its tag removes the layout marker, and a later bind on
        // the same view finds null and throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBtn = (TextView) bindings[5];
        this.tvBtn2 = (TextView) bindings[6];
        this.tvBtn3 = (TextView) bindings[7];
        this.tvBtn4 = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 marks everything stale and replaces the all-ones value set in the
            // constructor. The children keep their own flags, so each is invalidated separately.
            this.mDirtyFlags = 32;
        }
        this.matchOne.invalidateAll();
        this.matchTwo.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are clear, so the answer falls to the children; matchTwo is asked only when
        // matchOne has nothing pending.
        return this.matchOne.hasPendingBindings() || this.matchTwo.hasPendingBindings();
    }

    /**
     * Routes a generated variable id to its setter. A value of the wrong type fails the cast with
     * ClassCastException, and an unknown id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 41:
                setMatch1((RecommendationInfo.MatchEntity) variable);
                return true;
            case 42:
                setMatch2((RecommendationInfo.MatchEntity) variable);
                return true;
            case 43:
                setMatchTips((RecommendationInfo.MatchTipsDetail) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMatch2(RecommendationInfo.MatchEntity Match2) {
        this.mMatch2 = Match2;
    }

    public RecommendationInfo.MatchEntity getMatch2() {
        return this.mMatch2;
    }

    public void setMatch1(RecommendationInfo.MatchEntity Match1) {
        this.mMatch1 = Match1;
    }

    public RecommendationInfo.MatchEntity getMatch1() {
        return this.mMatch1;
    }

    public void setMatchTips(RecommendationInfo.MatchTipsDetail MatchTips) {
        this.mMatchTips = MatchTips;
    }

    public RecommendationInfo.MatchTipsDetail getMatchTips() {
        return this.mMatchTips;
    }

    /**
     * localFieldId is the slot registered for each child, 0 for matchOne and 1 for matchTwo,
     * matching the count passed to super.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMatchOne((ItemViewRecommendJcMatchBinding) object, fieldId);
            case 1:
                return onChangeMatchTwo((ItemViewRecommendJcMatchBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 is handled, and it ORs in bit 1. If matchTwo already set bit 2, the word
     * becomes 3. Returning true makes the caller schedule a rebind, while other ids return false
     * and schedule nothing.
     */
    private boolean onChangeMatchOne(ItemViewRecommendJcMatchBinding MatchOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 1 | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMatchTwo(ItemViewRecommendJcMatchBinding MatchTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 2 | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        // The snapshot and reset happen under the lock, so a flag set while the children run stays
        // for the next pass. matchOne is executed before matchTwo.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.matchOne);
        executeBindingsOn(this.matchTwo);
    }

    public static ViewRecommendJcMatchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRecommendJcMatchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewRecommendJcMatchBinding) DataBindingUtil.inflate(inflater, R.layout.view_recommend_jc_match, root, attachToRoot, bindingComponent);
    }

    public static ViewRecommendJcMatchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRecommendJcMatchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_recommend_jc_match, null, false), bindingComponent);
    }

    public static ViewRecommendJcMatchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewRecommendJcMatchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's root marker is accepted. A view from another
        // layout, or a root already bound here whose tag was cleared to null, raises
        // RuntimeException.
        if ("layout/view_recommend_jc_match_0".equals(view.getTag())) {
            return new ViewRecommendJcMatchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
