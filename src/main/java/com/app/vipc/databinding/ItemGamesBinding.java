/*
 * Binds one list-item layout to a NavigationInfo. The inflate and bind factories build the binding
 * from the layout's views, and setData stores the item and marks it dirty. executeBindings later
 * copies the item's cycle, feature and name strings into three TextViews. A long bitmask, guarded
 * by synchronizing on the binding, carries pending changes from the setters to executeBindings,
 * which snapshots and clears it before reading mData. The ImageView is only exposed as a field;
 * nothing here writes to it.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.NavigationInfo;

import com.app.vipc.R;

public class ItemGamesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView Icon;
    public final RelativeLayout root;
    public final TextView tvCycle;
    public final TextView tvDescription;
    public final TextView tvTitle;
    private NavigationInfo mData;
    /**
     * Bit 1 marks a new mData and bit 2 a full invalidation; zero means the views already match
     * the data.
     */
    private long mDirtyFlags;

    public ItemGamesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit until invalidateAll, called at the end of the constructor, narrows it
        // to the full-invalidation bit.
        this.mDirtyFlags = -1;
        // Five slots: 0 is the root, 1 to 3 are the text views found through binding tags, and 4
        // is the ImageView found by its id through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.Icon = (ImageView) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        // Binding tags are cleared once the views are mapped, so the root no longer carries the
        // layout tag that bind checks.
        this.root.setTag(null);
        this.tvCycle = (TextView) bindings[3];
        this.tvCycle.setTag(null);
        this.tvDescription = (TextView) bindings[2];
        this.tvDescription.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ImageView has no binding expression, so it is located by its R.id and stored in slot
        // 4.
        sViewsWithIds.put(R.id.Icon, 4);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * 13 is the same id setData reports through notifyPropertyChanged; any other id returns false,
     * telling the caller the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 13:
                setData((NavigationInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(NavigationInfo Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public NavigationInfo getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String tvCycleValue = null;
        String tvDescriptionValue = null;
        String tvTitleValue = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NavigationInfo data = this.mData;
        // Mask 3 means setData or invalidateAll has run since the last pass. With a null item the
        // three strings stay null, so the text views are set to null text rather than keeping an
        // earlier item's values.
        if (!((dirtyFlags & 3) == 0 || data == null)) {
            tvDescriptionValue = data.getFeature();
            tvCycleValue = data.getCycle();
            tvTitleValue = data.getName();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvCycle, tvCycleValue);
            TextViewBindingAdapter.setText(this.tvDescription, tvDescriptionValue);
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleValue);
        }
    }

    public static ItemGamesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGamesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemGamesBinding) DataBindingUtil.inflate(inflater, R.layout.item_games, root, attachToRoot, bindingComponent);
    }

    public static ItemGamesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, then goes through bind so the root tag is still
     * checked.
     */
    public static ItemGamesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_games, null, false), bindingComponent);
    }

    public static ItemGamesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGamesBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root carries this tag only until a binding is built, because the constructor
        // clears it; a second bind on the same view therefore throws.
        if ("layout/item_games_0".equals(view.getTag())) {
            return new ItemGamesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
