/*
 * Holds the views of the item_trend_top_numbers layout and copies one string into its text view. A
 * caller gets an instance through inflate or bind, then calls setData or setVariable with id 13.
 * Each setter sets a dirty bit and requests a rebind, and executeBindings later reads and clears
 * the bits and writes the text. The bits are shared state guarded by synchronizing on the
 * instance, so a setter and the rebind pass can run on different threads without losing a change.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class ItemTrendTopNumbersBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout relativeLayout;
    public final TextView tvContent;
    public final View vLine3;
    public final View vLine4;
    private String mData;
    private final LinearLayout mboundView0;
    /**
     * Bit 1 marks a new data value and bit 2 marks a full refresh from invalidateAll; zero means
     * nothing is pending.
     */
    private long mDirtyFlags;

    public ItemTrendTopNumbersBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The slot count of 5 covers indices 0–4: tagged views fill 0 and 1, and sViewsWithIds
        // places the three id-only views at 2, 3 and 4.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, ItemTrendTopNumbersBinding.sIncludes, ItemTrendTopNumbersBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag on views that receive bound values; the id-only views keep their
        // tags.
        this.mboundView0.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[3];
        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);
        this.vLine3 = (View) bindings[2];
        this.vLine4 = (View) bindings[4];
        this.setRootTag(root);
        // Replaces the initial -1 with the full-refresh bit, so the first pass writes the text
        // even if setData is never called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 2 alone already makes executeBindings rewrite
            // every bound view.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        switch (variableId) {
            // Unknown ids return false instead of throwing; a value that is not a String fails the
            // cast with ClassCastException.
            case 13: {
                this.setData((String) variable);
                return handled;
            }
            default: {
                handled = false;
                break;
            }
        }
        return handled;
    }

    public void setData(final String Data) {
        this.mData = Data;
        synchronized (this) {
            // OR keeps an earlier pending full-refresh bit, so a flags value of 2 becomes 3 rather
            // than 1.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    public String getData() {
        return this.mData;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a setter running meanwhile sets its bit
            // for the next pass instead of having it wiped.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final String Data = this.mData;
        // Mask 0x3 fires on either bit, for example flags 1 after setData or 2 after
        // invalidateAll; a null mData writes null text.
        if ((mDirtyFlags & 0x3) != 0x0) {
            TextViewBindingAdapter.setText(this.tvContent, Data);
        }
    }

    public static ItemTrendTopNumbersBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrendTopNumbersBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (ItemTrendTopNumbersBinding) DataBindingUtil.inflate(inflater, R.layout.item_trend_top_numbers, root, attachToRoot, bindingComponent);
    }

    public static ItemTrendTopNumbersBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrendTopNumbersBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag is still checked.
        return bind(inflater.inflate(R.layout.item_trend_top_numbers, null, false), bindingComponent);
    }

    public static ItemTrendTopNumbersBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrendTopNumbersBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so a view from another layout raises
        // RuntimeException instead of being cast to the wrong views.
        if (!"layout/item_trend_top_numbers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTrendTopNumbersBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        ItemTrendTopNumbersBinding.sViewsWithIds.put(R.id.v_line3, 2);
        ItemTrendTopNumbersBinding.sViewsWithIds.put(R.id.relative_layout, 3);
        ItemTrendTopNumbersBinding.sViewsWithIds.put(R.id.v_line4, 4);
    }
}
