/*
 * Binds the live-lobby fragment layout: a root LinearLayout holding an included tab-indicator
 * layout and a ViewPager. The constructor maps the inflated views into slots, registers the
 * indicator's binding as a contained child, and marks everything dirty. The static inflate and
 * bind methods create instances, and bind rejects views whose tag does not name this layout. The
 * binding has no variables of its own, so a rebind pass only clears its flags and runs the
 * indicator's pending bindings.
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

public class FragmentLiveLobbyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TabIndicatorLayoutBinding indicator;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final ViewPager viewPager;

    static {
        // Three slots: 0 is the root layout, 1 the included indicator binding, 2 the ViewPager;
        // the include is declared under the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"tab_indicator_layout"}, new int[]{1}, new int[]{R.layout.tab_indicator_layout});
        sViewsWithIds = new SparseIntArray();
        // Maps the ViewPager's resource id to slot 2 so mapBindings can place it even though no
        // expression binds it.
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public FragmentLiveLobbyBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the count of observed local fields; the indicator is the single
        // one, with local field id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.indicator = (TabIndicatorLayoutBinding) bindings[1];
        // Registers the child so that its changes reach onFieldChange with local field id 0.
        setContainedBinding(this.indicator);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the views are mapped.
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        // Must stay after the field assignments above, because invalidateAll calls into indicator
        // and would fail on a null field.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means invalidate all; it overwrites the -1 set in the constructor and any
            // pending bit 1.
            this.mDirtyFlags = 2;
        }
        this.indicator.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the own flags, so a dirty child still reports pending work even when this
        // binding is clean.
        if (this.indicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIndicator((TabIndicatorLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIndicator(TabIndicatorLayoutBinding indicator, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 records that the indicator's field 0 changed; other field ids are
                    // ignored and report no change.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during the pass sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.indicator);
    }

    public static FragmentLiveLobbyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveLobbyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentLiveLobbyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_live_lobby, root, attachToRoot, bindingComponent);
    }

    public static FragmentLiveLobbyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveLobbyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the layout tag check
        // applies.
        return bind(inflater.inflate(R.layout.fragment_live_lobby, null, false), bindingComponent);
    }

    public static FragmentLiveLobbyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveLobbyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag gives null here, so equals is false and the exception message ends in
        // "null".
        if ("layout/fragment_live_lobby_0".equals(view.getTag())) {
            return new FragmentLiveLobbyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
