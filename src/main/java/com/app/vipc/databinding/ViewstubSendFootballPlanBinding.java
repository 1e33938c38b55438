/*
 * Binds a RelativeLayout root that holds one included bet-display child layout, and forwards a
 * single Games value into it. setInfo records the value, sets bit 1 in mDirtyFlags and requests a
 * rebind. executeBindings takes and zeroes the mask under a lock, then passes info to the child
 * when bit 1 or the full-refresh bit 2 is set. Instances come from the static inflate and bind
 * methods, which check the root tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

public class ViewstubSendFootballPlanBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Private, so the included child can only be fed through setInfo on this binding.
     */
    private final ItemJczqBetDisplayBinding betDisplayBinding;
    /**
     * Bit 1 means info changed and bit 2 means full refresh; always accessed inside synchronized
     * (this).
     */
    private long mDirtyFlags;
    private CircleBasePostItemInfo.Games mInfo;
    public final RelativeLayout planRoot;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(2);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_jczq_bet_display"}, new int[]{1}, new int[]{R.layout.item_jczq_bet_display});
        sViewsWithIds = null;
    }

    public ViewstubSendFootballPlanBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no local fields are observed, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Two slots: 0 the root RelativeLayout and 1 the included child binding.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.betDisplayBinding = (ItemJczqBetDisplayBinding) bindings[1];
        setContainedBinding(this.betDisplayBinding);
        this.planRoot = (RelativeLayout) bindings[0];
        this.planRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 2 rather than OR-ing it, and invalidates the child as well, so the next pass rebinds
     * everything.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.betDisplayBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this mask is non-zero or if the child has pending work of its own.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.betDisplayBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts only variable id 24; every other id returns false, leaving nothing changed.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 24:
                setInfo((CircleBasePostItemInfo.Games) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Value first, then bit 1. Several calls before a rebind result in one pass with the last
     * value.
     */
    public void setInfo(CircleBasePostItemInfo.Games Info) {
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Games getInfo() {
        return this.mInfo;
    }

    /**
     * With no cases, every local field id falls to the default and reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroing inside the same lock means a setInfo that runs during this pass is picked up
            // by the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CircleBasePostItemInfo.Games info = this.mInfo;
        // 3 is 1|2. For example, a mask of 2 after invalidateAll gives 2&3=2, so info is resent
        // even though it never changed.
        if ((dirtyFlags & 3) != 0) {
            this.betDisplayBinding.setInfo(info);
        }
        // Runs the child's pending bindings once it has received the current info.
        executeBindingsOn(this.betDisplayBinding);
    }

    public static ViewstubSendFootballPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSendFootballPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewstubSendFootballPlanBinding) DataBindingUtil.inflate(inflater, R.layout.viewstub_send_football_plan, root, attachToRoot, bindingComponent);
    }

    public static ViewstubSendFootballPlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSendFootballPlanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the result still passes through the tag
        // check.
        return bind(inflater.inflate(R.layout.viewstub_send_football_plan, null, false), bindingComponent);
    }

    public static ViewstubSendFootballPlanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSendFootballPlanBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException instead of returning a binding.
        if ("layout/viewstub_send_football_plan_0".equals(view.getTag())) {
            return new ViewstubSendFootballPlanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
