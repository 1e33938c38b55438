/*
 * Binds a layout whose root is a SlidingTabLayout and applies one color to it; the layout has no
 * variables. The constructor maps the root, clears its tag and calls invalidateAll, which sets the
 * single dirty bit and schedules a rebind. executeBindings then takes and clears that bit and
 * passes the view, with the value resolved from R.color.TabTextSelect, to
 * CircleLotteryPlanFragment.setColor. Nothing but another invalidateAll sets the bit again, so the
 * call happens once per invalidation.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.fragments.CircleLotteryPlanFragment;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;

public class TabIndicatorLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final SlidingTabLayout slidingTabs;

    /**
     * Only bit 0x1 is used; it marks the color as needing to be applied. The initial -1 is
     * overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public TabIndicatorLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is a single slot, and slot 0 holds the root SlidingTabLayout, exposed as
        // slidingTabs.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.slidingTabs = (SlidingTabLayout) bindings[0];
        this.slidingTabs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This sets rather than ORs, so repeated calls before a pass still produce only one
            // setColor call.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids are accepted, so every call returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when invalidateAll has set bit 0x1. The color resource is resolved through
        // slidingTabs at that moment, then handed on.
        if ((dirtyFlags & 0x1L) != 0) {

            CircleLotteryPlanFragment.setColor(this.slidingTabs, getColorFromResource(slidingTabs, R.color.TabTextSelect));
        }
    }

    public static TabIndicatorLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TabIndicatorLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                    DataBindingComponent bindingComponent) {
        return (TabIndicatorLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.tab_indicator_layout, root, attachToRoot, bindingComponent);
    }

    public static TabIndicatorLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TabIndicatorLayoutBinding inflate(LayoutInflater inflater,
                                                    DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.tab_indicator_layout, null, false), bindingComponent);
    }

    public static TabIndicatorLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TabIndicatorLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws
        // RuntimeException.
        if (!"layout/tab_indicator_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabIndicatorLayoutBinding(bindingComponent, view);
    }
}
