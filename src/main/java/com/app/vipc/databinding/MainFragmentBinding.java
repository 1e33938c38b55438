/*
 * Binds the main_fragment layout: a LinearLayout root holding an included tab_indicator_layout
 * binding and a ViewPager found by id. No variables can be set. This binding watches the included
 * indicator as observed field 0, turns a change there into dirty bit 0x1, and during
 * executeBindings runs the indicator's pending bindings. invalidateAll and hasPendingBindings also
 * cover the indicator.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class MainFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root is 0, the included indicator is 1 under the root, and
        // the ViewPager is 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"tab_indicator_layout"},
            new int[] {1},
            new int[] {R.layout.tab_indicator_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ViewPager, 2);
    }
    // views
    public final android.support.v4.view.ViewPager ViewPager;
    public final TabIndicatorLayoutBinding indicator;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1;

    public MainFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field. onFieldChange maps that local field id 0 to the
        // indicator.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ViewPager = (android.support.v4.view.ViewPager) bindings[2];
        this.indicator = (TabIndicatorLayoutBinding) bindings[1];
        // Makes the indicator a child of this binding, so its lifecycle follows this binding's.
        setContainedBinding(this.indicator);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout's layout tag is cleared here, before setRootTag attaches this
        // binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included indicator, so a full refresh reaches its bindings.
        indicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (indicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is rejected.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the indicator, and any other local field id returns false.
                return onChangeIndicator((TabIndicatorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndicator(TabIndicatorLayoutBinding Indicator, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the indicator sets bit 0x1 and returns true. Other field ids are
            // reported as not handled.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view here has its own expressions. Each pass just clears the flags and then runs
        // whatever the included indicator has pending.
        executeBindingsOn(indicator);
    }
    public static MainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MainFragmentBinding>inflate(inflater, R.layout.main_fragment, root, attachToRoot, bindingComponent);
    }
    public static MainFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MainFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the tag through bind.
        return bind(inflater.inflate(R.layout.main_fragment, null, false), bindingComponent);
    }
    public static MainFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MainFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view's tag must be exactly "layout/main_fragment_0", and anything else throws
        // RuntimeException.
        if (!"layout/main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainFragmentBinding(bindingComponent, view);
    }
}
