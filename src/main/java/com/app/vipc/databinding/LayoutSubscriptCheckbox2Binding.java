/*
 * Binds a SubscribeArticlesInfo.RecommendSubItem to a layout with two top-level views, a CheckBox
 * and a CircleImageView avatar. setInfo raises a dirty bit and requests a rebind. executeBindings
 * then reads the item's selected state and avatar and sets the check state. It stores the item as
 * the CheckBox tag, passes the CheckBox and item to SubscriptRecyclerViewAdapter.setSubscriptText,
 * and loads the avatar through Common.imageLoader with a placeholder. The inflate methods hand
 * creation to DataBindingUtil with the layout_subscript_checkbox2 resource.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.pririrex.www.adapters.SubscriptRecyclerViewAdapter;
import cn.pririrex.www.entities.SubscribeArticlesInfo;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayoutSubscriptCheckbox2Binding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    private final CircleImageView mAvatar;

    @Nullable
    private SubscribeArticlesInfo.RecommendSubItem mInfo;

    /**
     * Bit 1 marks a new item and bit 2 a full invalidation. The constructor's invalidateAll sets
     * the flags to 2, so the first pass writes every view.
     */
    private long mDirtyFlags = -1;

    /**
     * The layout has more than one top-level view, so this constructor takes an array of roots and
     * hands the first one to the superclass as its root.
     */
    public LayoutSubscriptCheckbox2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        super(bindingComponent, roots[0], 0);

        // The roots are scanned by their binding tags: the CheckBox lands in slot 0 and the avatar
        // in slot 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds);

        this.checkBox = (CheckBox) bindings[0];
        this.checkBox.setTag(null);

        this.mAvatar = (CircleImageView) bindings[1];
        this.mAvatar.setTag(null);

        // Registers this binding on the roots, so that it can be found again from them.
        setRootTag(roots);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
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

            // Id 24 takes the item through a cast, so any other type throws ClassCastException.
            // Any other id returns false.
            case 24: {
                setInfo((SubscribeArticlesInfo.RecommendSubItem) variable);
                variableSet = true;

                break;
            }
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setInfo(@Nullable SubscribeArticlesInfo.RecommendSubItem Info) {

        this.mInfo = Info;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public SubscribeArticlesInfo.RecommendSubItem getInfo() {
        return mInfo;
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

        boolean infoSelected = false;
        String infoAvatar = null;
        SubscribeArticlesInfo.RecommendSubItem info = mInfo;

        if ((dirtyFlags & 3L) != 0L) {

            // A null item leaves the defaults in place: an unchecked box and a null avatar
            // address. The image loader then receives null along with the placeholder drawable.
            if (info != null) {
                infoSelected = info.getSelected();
                infoAvatar = info.getAvatar();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, infoSelected);
            // This tag can hold the item because the binding tag was cleared in the constructor. A
            // null item sets a null tag.
            this.checkBox.setTag(info);
            SubscriptRecyclerViewAdapter.setSubscriptText(this.checkBox, info);
            // The placeholder is looked up from resources on each pass and handed to the loader
            // together with the avatar address.
            Common.imageLoader(this.mAvatar, infoAvatar, getDrawableFromResource(this.mAvatar, R.drawable.new_avatar_place_holder));
        }
    }

    @NonNull
    public static LayoutSubscriptCheckbox2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSubscriptCheckbox2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        // This overload accepts a null component. The three-argument overload above passes in the
        // default component.
        return DataBindingUtil.<LayoutSubscriptCheckbox2Binding>inflate(inflater, R.layout.layout_subscript_checkbox2, root, attachToRoot, bindingComponent);
    }
}
