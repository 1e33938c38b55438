/*
 * Binds one nullable string to a search-history row from layout_search_item_history. The string
 * becomes both the text of itemHistory and the tag of itemHistoryDelete. setText1 raises a dirty
 * bit and requests a rebind, and executeBindings later snapshots and clears the flags and writes
 * both views in one step. The static inflate and bind methods create instances after checking the
 * root view's tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class LayoutSearchItemHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView itemHistory;

    @NonNull
    public final ImageView itemHistoryDelete;

    @NonNull
    private final LinearLayout mRootLayout;

    @Nullable
    private String mText1;

    /**
     * Bit 1 marks a changed text1 and bit 2 a full invalidation. The constructor's invalidateAll
     * replaces the -1 start value with 2.
     */
    private long mDirtyFlags = -1;

    public LayoutSearchItemHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // All three views carry binding tags, so the id table is null and mapBindings fills slots
        // 0 to 2 from the tags.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.itemHistory = (TextView) bindings[1];
        this.itemHistory.setTag(null);

        this.itemHistoryDelete = (ImageView) bindings[2];
        // The binding tag has to be cleared here, because executeBindings later reuses this view's
        // tag to hold the entry's text.
        this.itemHistoryDelete.setTag(null);

        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Overwrites any pending text bit with the full-invalidation bit. Bit 2 alone still
            // passes the mask 3, so the text is rewritten anyway.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        final boolean variableSet;

        switch (variableId) {

            // Only id 69 is accepted. Its value is cast to String, so any other type throws
            // ClassCastException, and every other id returns false.
            case 69: {
                setText1((String) variable);
                variableSet = true;

                break;
            }
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setText1(@Nullable String Text1) {

        this.mText1 = Text1;

        // The bit is raised under the lock that executeBindings uses, so a call made during a pass
        // is not lost but is handled by the next pass.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Nullable
    public String getText1() {
        return mText1;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String text1 = mText1;

        // Mask 3 covers both bits, so either a setText1 call (flags 1) or invalidateAll (flags 2)
        // updates the row. A null text1 is passed through unchanged, both to the TextView and as a
        // null tag.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.itemHistory, text1);
            // Code that holds only the delete icon can read the row's text back from its tag.
            this.itemHistoryDelete.setTag(text1);
        }
    }

    @NonNull
    public static LayoutSearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        return DataBindingUtil.<LayoutSearchItemHistoryBinding>inflate(inflater, R.layout.layout_search_item_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_search_item_history, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutSearchItemHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSearchItemHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view fails here, and its actual
        // tag goes into the exception message.
        if (!"layout/layout_search_item_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSearchItemHistoryBinding(bindingComponent, view);
    }
}
