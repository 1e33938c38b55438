/*
 * Wraps one recommendation row layout that has no bound variables. The constructor collects the
 * root layout and five child views into public fields, which callers fill in themselves. The
 * binding cycle still runs, but executeBindings has nothing to apply and only clears the pending
 * flag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class ItemReccommendLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each of the five child views is located by id into slots 1 to 5, while the root takes slot 0
     * and is the only view whose tag is cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivNewsImage, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tag, 3);
        sViewsWithIds.put(R.id.tvCommentCount, 4);
        sViewsWithIds.put(R.id.view_1, 5);
    }
    // views
    public final android.widget.RelativeLayout itemDetailNews;
    public final android.widget.ImageView ivNewsImage;
    public final android.widget.ImageView tag;
    public final android.widget.TextView tvCommentCount;
    public final android.widget.TextView tvTitle;
    public final android.view.View view1;

    public ItemReccommendLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots cover indexes 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemDetailNews = (android.widget.RelativeLayout) bindings[0];
        this.itemDetailNews.setTag(null);
        this.ivNewsImage = (android.widget.ImageView) bindings[1];
        this.tag = (android.widget.ImageView) bindings[3];
        this.tvCommentCount = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.view1 = (android.view.View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it is used just to mark a pending bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids exist for this layout, so every id is rejected.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemReccommendLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReccommendLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemReccommendLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_reccommend_layout, root,
                attachToRoot, bindingComponent);
    }

    public static ItemReccommendLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReccommendLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, then the root's tag is checked by bind.
        return bind(inflater.inflate(R.layout.item_reccommend_layout, null, false), bindingComponent);
    }

    public static ItemReccommendLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReccommendLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root that lacks this layout's marker tag, including one with a null tag, makes bind
        // throw instead of building the binding.
        if (!"layout/item_reccommend_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReccommendLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
