/*
 * Binds one RecommendSubItem to a three-view row: a root FrameLayout, a checkbox and a circular
 * avatar image. setInfo or setVariable marks dirty bits and requests a rebind. executeBindings
 * then snapshots and clears the bits and, in a single pass, writes the selection state, the tag,
 * the text and the avatar. bind checks the root tag before the constructor maps the views.
 */
package com.app.vipc.databinding;

import android.databinding.ViewDataBinding;

import com.app.vipc.R;

public class LayoutMySubscriptItemBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout itemRoot;
    /**
     * Only the checkbox is public; the root and the avatar are reachable only inside this class.
     */
    public final android.widget.CheckBox checkBox;
    private final de.hdodenhof.circleimageview.CircleImageView avatar;
    // variables
    private cn.pririrex.www.entities.SubscribeArticlesInfo.RecommendSubItem mInfo;
    // bit 0x1: info changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public LayoutMySubscriptItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Three tagged views are mapped: the root in slot 0, the checkbox in slot 1 and the avatar
        // in slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.itemRoot = (android.widget.FrameLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 forces a full pass, because executeBindings tests the mask 0x3.
            mDirtyFlags = 0x2L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 24 is the only id accepted here; any other id returns false.
            case 24 :
                setInfo((cn.pririrex.www.entities.SubscribeArticlesInfo.RecommendSubItem) variable);
                return true;
        }
        return false;
    }

    public void setInfo(cn.pririrex.www.entities.SubscribeArticlesInfo.RecommendSubItem Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        // The rebind reads mInfo when it runs, so the last item set before the pass is the one
        // bound.
        super.requestRebind();
    }
    public cn.pririrex.www.entities.SubscribeArticlesInfo.RecommendSubItem getInfo() {
        return mInfo;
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
            // Clearing the flags under the lock means a setInfo during this pass schedules another
            // pass instead of being dropped.
            mDirtyFlags = 0;
        }
        boolean infoSelected = false;
        java.lang.String infoAvatar = null;
        cn.pririrex.www.entities.SubscribeArticlesInfo.RecommendSubItem info = mInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null info the checkbox is unchecked and the image loader gets a null URL
                // along with the placeholder.
                if (info != null) {
                    // read info.selected
                    infoSelected = info.getSelected();
                    // read info.avatar
                    infoAvatar = info.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setChecked runs before setSubscriptText, so the text helper sees the checkbox
            // already in the item's selected state.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, infoSelected);
            // Re-tags the checkbox with the bound item, reusing the tag cleared in the
            // constructor, so checkBox.getTag() returns the current item.
            this.checkBox.setTag(info);
            cn.pririrex.www.adapters.SubscriptRecyclerViewAdapter.setSubscriptText(this.checkBox, info);
            // The placeholder drawable is fetched again on every bind.
            cn.pririrex.www.utils.Common.imageLoader(this.avatar, infoAvatar, getDrawableFromResource(avatar, R.drawable.new_avatar_place_holder));
        }
    }


    public static LayoutMySubscriptItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMySubscriptItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutMySubscriptItemBinding>inflate(inflater, R.layout.layout_my_subscript_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutMySubscriptItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMySubscriptItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_my_subscript_item, null, false), bindingComponent);
    }
    public static LayoutMySubscriptItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMySubscriptItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view not tagged as this layout's root.
        if (!"layout/layout_my_subscript_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMySubscriptItemBinding(bindingComponent, view);
    }
}
