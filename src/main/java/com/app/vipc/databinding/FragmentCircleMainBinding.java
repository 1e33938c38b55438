/*
 * Binds a screen whose LinearLayout root holds an included tab indicator layout and a ViewPager.
 * It has no variables and no observed fields, so its own dirty bit only records that an invalidate
 * is pending. All view updates happen in the included tab indicator binding, and invalidateAll,
 * hasPendingBindings and executeBindings each forward to it.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.vipc.R;

public class FragmentCircleMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The tab indicator is included under root slot 0 and lands in slot 1. The ViewPager has
        // only an id, so it is found by id and placed in slot 2.
        sIncludes.setIncludes(0, new String[]{"tab_indicator_layout"}, new int[]{1}, new int[]{R.layout.tab_indicator_layout});
        sViewsWithIds.put(R.id.circle_main_viewPager, 2);
    }

    public final ViewPager circleMainViewPager;

    /**
     * Holds the included tab indicator's child binding from slot 1; the root LinearLayout sits in
     * slot 0 as mboundView01.
     */
    private final TabIndicatorLayoutBinding mboundView0;

    private final LinearLayout mboundView01;

    private long mDirtyFlags = -1;

    public FragmentCircleMainBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local field slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.circleMainViewPager = (ViewPager) bindings[2];
        this.mboundView0 = (TabIndicatorLayoutBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag here; it keeps the binding marked as pending until
            // executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending here, so a rebind of this binding still
        // reaches the child.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing here is what lets hasPendingBindings return false once the child has also
            // finished its work.
            this.mDirtyFlags = 0;
        }
        // Runs the tab indicator's pending bindings on every pass, whatever this binding's own
        // flags were.
        executeBindingsOn(this.mboundView0);
    }

    public static FragmentCircleMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCircleMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentCircleMainBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_circle_main, root, attachToRoot, bindingComponent);
    }

    public static FragmentCircleMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCircleMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_circle_main, null, false), bindingComponent);
    }

    public static FragmentCircleMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCircleMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws.
        if ("layout/fragment_circle_main_0".equals(view.getTag())) {
            return new FragmentCircleMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
