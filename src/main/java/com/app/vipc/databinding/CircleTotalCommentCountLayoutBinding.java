/*
 * Binds a layout that shows one comment total. An int passed to setCommentCount or setVariable is
 * stored, marks dirty bit 1 and requests a rebind; invalidateAll marks bit 2 instead.
 * executeBindings takes a snapshot of the bits and clears them under the object lock, then writes
 * the count as text into the CommentCount TextView. Instances are built through the static inflate
 * and bind methods, and bind refuses any view whose tag does not match this layout.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class CircleTotalCommentCountLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView CommentCount;
    public final FrameLayout bar;
    private int mCommentCount;
    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to 2.
     */
    private long mDirtyFlags = -1;

    public CircleTotalCommentCountLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the two tagged views into slots: 0 is the FrameLayout root and 1 is the
        // TextView. Both lookup tables are null because nothing is included and no view is found
        // by id alone.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.CommentCount = (TextView) bindings[1];
        this.CommentCount.setTag(null);
        this.bar = (FrameLayout) bindings[0];
        this.bar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped, but bit 2 alone still
            // makes executeBindings rewrite the text from mCommentCount.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 11:
                // Any other id returns false so the caller knows this binding does not own it. A
                // non-Integer value throws on the cast, and null throws on unboxing.
                setCommentCount(((Integer) variable).intValue());
                return true;
            default:
                return false;
        }
    }

    public void setCommentCount(int CommentCount) {
        // The value is stored outside the lock and only the flag update is synchronized, so
        // executeBindings reads whichever count was written last.
        this.mCommentCount = CommentCount;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public int getCommentCount() {
        return this.mCommentCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String CommentCountJavaLangStringValueOf;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing happen in one locked block, so a setter that runs after this
            // point leaves bit 1 set for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        int CommentCount = this.mCommentCount;
        CommentCountJavaLangStringValueOf = null;
        // Mask 3 covers both the count bit and the invalidate-all bit. For example, a count of 42
        // with flags 1 becomes the text "42".
        if ((dirtyFlags & 3) != 0) {
            CommentCountJavaLangStringValueOf = String.valueOf(CommentCount);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.CommentCount, CommentCountJavaLangStringValueOf);
        }
    }

    public static CircleTotalCommentCountLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CircleTotalCommentCountLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CircleTotalCommentCountLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.circle_total_comment_count_layout, root, attachToRoot, bindingComponent);
    }

    public static CircleTotalCommentCountLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CircleTotalCommentCountLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.circle_total_comment_count_layout, null, false), bindingComponent);
    }

    public static CircleTotalCommentCountLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CircleTotalCommentCountLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag; a view with another tag or no tag throws.
        if ("layout/circle_total_comment_count_layout_0".equals(view.getTag())) {
            return new CircleTotalCommentCountLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
