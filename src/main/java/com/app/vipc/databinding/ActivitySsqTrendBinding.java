/*
 * Connects the activity_ssq_trend layout to a ViewPager field and to the binding of an included
 * tab_indicator_layout. The layout has no variables of its own. invalidateAll and
 * hasPendingBindings pass through to the included binding, and executeBindings only clears its own
 * flags before running the included binding.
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

public class ActivitySsqTrendBinding extends ViewDataBinding {
    /**
     * Sized for the 3 binding slots; the static block records that the view in slot 0 includes
     * tab_indicator_layout, whose binding goes into slot 1.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    public final ViewPager circleMainViewPager;
    /**
     * -1 marks everything pending until the constructor calls invalidateAll, which sets the single
     * bit 1.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TabIndicatorLayoutBinding tabIndicatorLayout;

    static {
        sIncludes.setIncludes(0, new String[]{"tab_indicator_layout"}, new int[]{1}, new int[]{R.layout.tab_indicator_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_main_viewPager, 2);
    }

    public ActivitySsqTrendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.circleMainViewPager = (ViewPager) bindings[2];
        this.tabIndicatorLayout = (TabIndicatorLayoutBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.tabIndicatorLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The child is invalidated too, so a full rebind also refreshes the tab indicator.
        this.tabIndicatorLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock; the child is asked only after the lock is
            // released, and a pending child alone makes this return true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.tabIndicatorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is refused with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared but their value is not needed, since this binding sets nothing
            // itself.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the included binding on every pass, whatever the flags.
        executeBindingsOn(this.tabIndicatorLayout);
    }

    public static ActivitySsqTrendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySsqTrendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySsqTrendBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ssq_trend, root, attachToRoot, bindingComponent);
    }

    public static ActivitySsqTrendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySsqTrendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_ssq_trend, null, false), bindingComponent);
    }

    public static ActivitySsqTrendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySsqTrendBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view without this exact tag is rejected with a RuntimeException.
        if ("layout/activity_ssq_trend_0".equals(view.getTag())) {
            return new ActivitySsqTrendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
