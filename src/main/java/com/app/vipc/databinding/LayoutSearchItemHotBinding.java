/*
 * Binds two nullable strings to the left and right TextViews of a layout_search_item_hot row. Each
 * string has its own dirty bit, so changing one rewrites only its own view. setText1 and setText2
 * raise their bits and request a rebind, and executeBindings snapshots and clears all flags under
 * the lock, then updates each view whose mask matches. invalidateAll uses a third bit that both
 * masks include, which forces both views to be written on the first pass after construction.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class LayoutSearchItemHotBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView keyLeft;

    @NonNull
    public final TextView keyRight;

    @NonNull
    private final LinearLayout mRootLayout;

    @Nullable
    private String mText2;

    @Nullable
    private String mText1;

    /**
     * Bit 1 is text2, bit 2 is text1 and bit 4 is full invalidation. The order does not follow the
     * field names, so the masks in executeBindings must be read against these setters.
     */
    private long mDirtyFlags = -1;

    public LayoutSearchItemHotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // The two TextViews and the root are all found by binding tag, in slots 0 to 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.keyLeft = (TextView) bindings[1];
        this.keyLeft.setTag(null);

        this.keyRight = (TextView) bindings[2];
        this.keyRight.setTag(null);

        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 4 lies outside both single-text bits, and it alone selects both views in
            // executeBindings.
            mDirtyFlags = 4L;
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

        // Id 69 feeds text1 and id 71 feeds text2, the same ids the setters pass to
        // notifyPropertyChanged. Unknown ids return false, and values that are not Strings throw
        // ClassCastException at the cast.
        switch (variableId) {

            case 69: {
                setText1((String) variable);
                variableSet = true;

                break;
            }
            case 71: {
                setText2((String) variable);
                variableSet = true;

                break;
            }
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setText2(@Nullable String Text2) {

        this.mText2 = Text2;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Nullable
    public String getText2() {
        return mText2;
    }

    public void setText1(@Nullable String Text1) {

        this.mText1 = Text1;

        synchronized (this) {
            // text1 owns bit 2, not bit 1.
            mDirtyFlags |= 2L;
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

        String text2 = mText2;
        String text1 = mText1;

        // Mask 6 means text1 or full invalidation. Example: after only setText2 the flags are 1.
        // Since 1 & 6 is 0, keyLeft keeps its text, while 1 & 5 is 1, so keyRight is rewritten.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.keyLeft, text1);
        }

        if ((dirtyFlags & 5L) != 0L) {
            // Mask 5 means text2 or full invalidation. After invalidateAll the flags are 4, which
            // satisfies both masks.
            TextViewBindingAdapter.setText(this.keyRight, text2);
        }
    }

    @NonNull
    public static LayoutSearchItemHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSearchItemHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        return DataBindingUtil.<LayoutSearchItemHotBinding>inflate(inflater, R.layout.layout_search_item_hot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSearchItemHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSearchItemHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_search_item_hot, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutSearchItemHotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSearchItemHotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view fails here, with its actual
        // tag in the message.
        if (!"layout/layout_search_item_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSearchItemHotBinding(bindingComponent, view);
    }
}
