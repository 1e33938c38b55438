/*
 * Binds a layout whose root is a single TextView, exposed as tvHeader, with no variables or
 * expressions. Construction maps the root, clears its tag and marks the binding dirty.
 * executeBindings only clears that flag, because there is nothing to set. Static inflate and bind
 * methods create the binding, and bind checks the root's layout tag first.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.vipc.R;

public class LayoutLiveLobbyHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    public final TextView tvHeader;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutLiveLobbyHeaderBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = mapBindings(bindingComponent, root, 1, LayoutLiveLobbyHeaderBinding.sIncludes, LayoutLiveLobbyHeaderBinding.sViewsWithIds);
        // With no includes and no views carrying ids, mapBindings returns one slot holding the
        // root, which is the TextView itself.
        this.tvHeader = (TextView) mapBindings[0];
        (this.tvHeader).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because the only work a pass does is clear it.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    public boolean setVariable(final int n, final Object o) {
        return false;
    }

    /**
     * No observable fields are bound, so no field change triggers a rebind.
     */
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings report false after a pass.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static LayoutLiveLobbyHeaderBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil attaches the inflated root to viewGroup only when b is true.
     */
    public static LayoutLiveLobbyHeaderBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.<LayoutLiveLobbyHeaderBinding>inflate(layoutInflater, R.layout.layout_live_lobby_header, viewGroup, b, dataBindingComponent);
    }

    public static LayoutLiveLobbyHeaderBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLiveLobbyHeaderBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(layoutInflater.inflate(R.layout.layout_live_lobby_header, null, false), dataBindingComponent);
    }

    public static LayoutLiveLobbyHeaderBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLiveLobbyHeaderBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // A view whose tag does not name this layout is rejected with a RuntimeException before
        // construction.
        if (!"layout/layout_live_lobby_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLiveLobbyHeaderBinding(dataBindingComponent, view);
    }
}
