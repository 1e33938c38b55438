/*
 * Binds the circle match summary layout: a root LinearLayout, an included tab indicator binding
 * and a ViewPager. The static tables tell mapBindings where the include and the id-only view sit
 * in the bindings array. The constructor pulls the views out, registers the include as a contained
 * binding and calls invalidateAll. The binding has no variables of its own, so executeBindings
 * only forwards a rebind to the tab indicator.
 */
package com.app.vipc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityCircleMatchSummaryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at 0, the included tab indicator at 1 and the ViewPager
        // at 2. The include is declared under the root, at index 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"tab_indicator_layout"},
            new int[] {1},
            new int[] {com.app.vipc.R.layout.tab_indicator_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ViewPager is found by its resource id only, so its slot 2 is registered here.
        sViewsWithIds.put(com.app.vipc.R.id.viewPager, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout layoutCircleSummary;
    @NonNull
    private final com.app.vipc.databinding.TabIndicatorLayoutBinding tabIndicator;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    public ActivityCircleMatchSummaryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutCircleSummary = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root view; setRootTag below then ties the root to
        // this binding.
        this.layoutCircleSummary.setTag(null);
        this.tabIndicator = (com.app.vipc.databinding.TabIndicatorLayoutBinding) bindings[1];
        setContainedBinding(this.tabIndicator);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists here, so a full invalidation sets just that bit. Any nonzero
                // value makes hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        // The included bar is invalidated too, so both layouts rebind on the next pass.
        tabIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this one, even when this
        // binding's own flags are clear.
        if (tabIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // No variable ids are declared for this layout, so every id, including unknown ones,
            // is rejected by returning false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so a change that arrives during this pass
        // survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(tabIndicator);
    }

    @NonNull
    public static ActivityCircleMatchSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCircleMatchSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCircleMatchSummaryBinding>inflate(inflater, com.app.vipc.R.layout.activity_circle_match_summary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCircleMatchSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCircleMatchSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.app.vipc.R.layout.activity_circle_match_summary, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCircleMatchSummaryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCircleMatchSummaryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout tags its root with this string. A view from any other layout is rejected with
        // a RuntimeException instead of being cast.
        if (!"layout/activity_circle_match_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCircleMatchSummaryBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
