/*
 * Connects the activity_send_main layout to Java fields and to one variable, isEditplanHide, that
 * shows or hides tvEdit. The constructor places the inflated views into a 14-slot array by index
 * and wraps seven ViewStubs in ViewStubProxy so their content can be inflated later. It then marks
 * everything dirty. Calling setIsEditplanHide sets a dirty bit and asks for a rebind, and
 * executeBindings applies the visibility and then runs the pending bindings of each stub that has
 * been inflated. Instances come from the static inflate and bind factories, which require the root
 * view's tag to be "layout/activity_send_main_0".
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.pririrex.www.views.GridViewInScrollView;

import com.app.vipc.R;

public class ActivitySendMainBinding extends ViewDataBinding {
    /**
     * Null means this layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; slots 0 and 1 are absent here, and the
     * constructor clears the tags of the two views held there (root and tvEdit).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ViewStubProxy ShareArticle;
    public final ViewStubProxy ShareBasketPlanPlan;
    public final ViewStubProxy ShareFootballPlan;
    public final View divider;
    public final EditText etComments;
    public final GridViewInScrollView gvTopic;
    private boolean mIsEditplanHide;
    /**
     * Starts at -1 so every bit is set before the constructor's invalidateAll; bit 1 means
     * isEditplanHide changed and bit 2 means a full invalidation.
     */
    private long mDirtyFlags = -1;
    public final ScrollView root;
    public final ViewStubProxy send3d;
    public final ViewStubProxy send3dZhixuan;
    public final ViewStubProxy sendCircle;
    public final LinearLayout sendCirclesRoot;
    public final ViewStubProxy sendSsq;
    public final TextView tagTitle;
    public final TextView tvEdit;

    static {
        // Each number is a slot index that the constructor reads back with a matching cast, so an
        // id and its slot must stay paired with the cast below.
        sViewsWithIds.put(R.id.sendCirclesRoot, 2);
        sViewsWithIds.put(R.id.etComments, 3);
        sViewsWithIds.put(R.id.ShareArticle, 4);
        sViewsWithIds.put(R.id.ShareFootballPlan, 5);
        sViewsWithIds.put(R.id.ShareBasketPlanPlan, 6);
        sViewsWithIds.put(R.id.sendCircle, 7);
        sViewsWithIds.put(R.id.sendSsq, 8);
        sViewsWithIds.put(R.id.send3d, 9);
        sViewsWithIds.put(R.id.send3dZhixuan, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.tagTitle, 12);
        sViewsWithIds.put(R.id.gvTopic, 13);
    }

    public ActivitySendMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 is the slot count, covering indices 0 through 13 used below.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // setContainingBinding on each proxy ties the binding the stub gets when inflated to this
        // binding.
        this.ShareArticle = new ViewStubProxy((ViewStub) bindings[4]);
        this.ShareArticle.setContainingBinding(this);
        this.ShareBasketPlanPlan = new ViewStubProxy((ViewStub) bindings[6]);
        this.ShareBasketPlanPlan.setContainingBinding(this);
        this.ShareFootballPlan = new ViewStubProxy((ViewStub) bindings[5]);
        this.ShareFootballPlan.setContainingBinding(this);
        this.divider = (View) bindings[11];
        this.etComments = (EditText) bindings[3];
        this.gvTopic = (GridViewInScrollView) bindings[13];
        this.root = (ScrollView) bindings[0];
        this.root.setTag(null);
        this.send3d = new ViewStubProxy((ViewStub) bindings[9]);
        this.send3d.setContainingBinding(this);
        this.send3dZhixuan = new ViewStubProxy((ViewStub) bindings[10]);
        this.send3dZhixuan.setContainingBinding(this);
        this.sendCircle = new ViewStubProxy((ViewStub) bindings[7]);
        this.sendCircle.setContainingBinding(this);
        this.sendCirclesRoot = (LinearLayout) bindings[2];
        this.sendSsq = new ViewStubProxy((ViewStub) bindings[8]);
        this.sendSsq.setContainingBinding(this);
        this.tagTitle = (TextView) bindings[12];
        this.tvEdit = (TextView) bindings[1];
        this.tvEdit.setTag(null);
        setRootTag(root);
        // Marks everything pending so the first executeBindings applies the variable even if it is
        // never set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 2 alone; executeBindings tests mask 3, so bit 2
            // still forces the tvEdit update.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only id 27 is accepted; any other id returns false so the caller knows the variable does
        // not belong here. A null value fails when the Boolean is unboxed.
        switch (variableId) {
            case 27:
                setIsEditplanHide((Boolean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setIsEditplanHide(boolean IsEditplanHide) {
        // The field is written before the dirty bit is set, so a rebind triggered by the bit reads
        // the new value.
        this.mIsEditplanHide = IsEditplanHide;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public boolean getIsEditplanHide() {
        return this.mIsEditplanHide;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isEditplanHide = this.mIsEditplanHide;
        int isEditplanHideJavacodeTvEdentVISIBLETvEdentGONE = 0;
        // Example: setIsEditplanHide(true) sets bit 1, 3 & 1 is nonzero, and the value becomes 8
        // (View.GONE), so tvEdit is hidden; false gives 0 (View.VISIBLE). After invalidateAll, bit
        // 2 takes the same path.
        if ((3 & dirtyFlags) != 0) {
            if ((3 & dirtyFlags) != 0) {
                if (isEditplanHide) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (isEditplanHide) {
                isEditplanHideJavacodeTvEdentVISIBLETvEdentGONE = 8;
            } else {
                isEditplanHideJavacodeTvEdentVISIBLETvEdentGONE = 0;
            }
        }
        if ((3 & dirtyFlags) != 0) {
            this.tvEdit.setVisibility(isEditplanHideJavacodeTvEdentVISIBLETvEdentGONE);
        }
        // A stub that has not been inflated has a null binding and is skipped; inflated ones have
        // their pending bindings run now, in step with this one.
        if (this.ShareArticle.getBinding() != null) {
            executeBindingsOn(this.ShareArticle.getBinding());
        }
        if (this.ShareBasketPlanPlan.getBinding() != null) {
            executeBindingsOn(this.ShareBasketPlanPlan.getBinding());
        }
        if (this.ShareFootballPlan.getBinding() != null) {
            executeBindingsOn(this.ShareFootballPlan.getBinding());
        }
        if (this.send3d.getBinding() != null) {
            executeBindingsOn(this.send3d.getBinding());
        }
        if (this.send3dZhixuan.getBinding() != null) {
            executeBindingsOn(this.send3dZhixuan.getBinding());
        }
        if (this.sendCircle.getBinding() != null) {
            executeBindingsOn(this.sendCircle.getBinding());
        }
        if (this.sendSsq.getBinding() != null) {
            executeBindingsOn(this.sendSsq.getBinding());
        }
    }

    public static ActivitySendMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding that matches this layout id.
        return (ActivitySendMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_send_main, root, attachToRoot, bindingComponent);
    }

    public static ActivitySendMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind, which checks the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_send_main, null, false), bindingComponent);
    }

    public static ActivitySendMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this exact tag is rejected with a RuntimeException that names the tag
        // found.
        if ("layout/activity_send_main_0".equals(view.getTag())) {
            return new ActivitySendMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
