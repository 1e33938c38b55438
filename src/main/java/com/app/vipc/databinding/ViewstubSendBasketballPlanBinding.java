/*
 * Binds a RelativeLayout root that holds one included bet-display child layout, and forwards a
 * single Games value to that child. setInfo stores the value, sets bit 1 in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the mask, then passes info on when bit 1 or
 * the full-refresh bit 2 is set. The static inflate and bind methods create instances after a tag
 * check.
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

public class ViewstubSendBasketballPlanBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Private, so outside code cannot reach the included child; it receives data only through
     * setInfo here.
     */
    private final ItemJclqBetDisplayBinding betDisplayBinding;
    /**
     * Bit 1 means info changed and bit 2 means full refresh; guarded by synchronized (this).
     */
    private long mDirtyFlags;
    private CircleBasePostItemInfo.Games mInfo;
    public final RelativeLayout planRoot;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(2);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_jclq_bet_display"}, new int[]{1}, new int[]{R.layout.item_jclq_bet_display});
        sViewsWithIds = null;
    }

    public ViewstubSendBasketballPlanBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Two slots: 0 the root RelativeLayout and 1 the included child binding.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.betDisplayBinding = (ItemJclqBetDisplayBinding) bindings[1];
        setContainedBinding(this.betDisplayBinding);
        this.planRoot = (RelativeLayout) bindings[0];
        this.planRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 2 and invalidates the child, so the next pass resends info even
     * if it never changed.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.betDisplayBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while this mask is non-zero or while the child still has work pending.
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
     * Only variable id 24 is accepted; any other id returns false.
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
     * Stores the value before marking it dirty. Repeated calls before one rebind send only the
     * last value.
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
     * Nothing here is observed, so no field change ever marks this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroing the mask under the same lock keeps a concurrent setInfo for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CircleBasePostItemInfo.Games info = this.mInfo;
        // 3 is 1|2. A mask of 1 from setInfo or 2 from invalidateAll both pass the test, and so
        // does a null info.
        if ((dirtyFlags & 3) != 0) {
            this.betDisplayBinding.setInfo(info);
        }
        // Runs the child's own pending bindings after info has been handed to it.
        executeBindingsOn(this.betDisplayBinding);
    }

    public static ViewstubSendBasketballPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSendBasketballPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewstubSendBasketballPlanBinding) DataBindingUtil.inflate(inflater, R.layout.viewstub_send_basketball_plan, root, attachToRoot, bindingComponent);
    }

    public static ViewstubSendBasketballPlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSendBasketballPlanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.viewstub_send_basketball_plan, null, false), bindingComponent);
    }

    public static ViewstubSendBasketballPlanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSendBasketballPlanBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes this throw RuntimeException.
        if ("layout/viewstub_send_basketball_plan_0".equals(view.getTag())) {
            return new ViewstubSendBasketballPlanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
