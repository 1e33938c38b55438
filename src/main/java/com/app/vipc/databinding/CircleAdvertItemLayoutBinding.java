/*
 * Binds one AdvertInfo to an advert list item: a text view and an image for the content, plus a
 * nested CircleAdvertHeaderBinding for the avatar, nickname and post time. Setting info marks this
 * binding dirty. executeBindings then reads info.content, fills the text and image, stores the
 * info as the root layout's tag, and hands the same info to the header binding before running the
 * header's own pass synchronously. invalidateAll and hasPendingBindings both cascade into the
 * header, so the parent counts as pending whenever the child is.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

public class CircleAdvertItemLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout circleAdvertLayout;
    public final TextView content;
    private final CircleAdvertHeaderBinding headerBinding;
    private final ImageView contentImage;
    private AdvertInfo mInfo;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include table has four slots, like the bindings array. The header layout is included
        // under the root view at index 0, and its binding object lands in slot 3.
        sIncludes.setIncludes(0, new String[]{"circle_advert_header"}, new int[]{3},
                new int[]{R.layout.circle_advert_header});
        sViewsWithIds = null;
    }

    public CircleAdvertItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.circleAdvertLayout = (LinearLayout) bindings[0];
        this.circleAdvertLayout.setTag(null);
        this.content = (TextView) bindings[1];
        this.content.setTag(null);
        // Slot 3 holds a binding rather than a view; registering it as contained ties the header
        // to this binding's lifecycle.
        this.headerBinding = (CircleAdvertHeaderBinding) bindings[3];
        setContainedBinding(this.headerBinding);
        this.contentImage = (ImageView) bindings[2];
        this.contentImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit and 0x1 the info bit, and both fall under the 0x3
            // mask in executeBindings.
            mDirtyFlags = 2;
        }
        // Invalidating the header as well makes its views get rewritten on the next pass even when
        // info is unchanged.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header can become dirty on its own, for example when its setInfo is called directly,
        // so both bindings must be checked.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // This uses the same variable id 24 as the header. One setVariable(24, info) call
            // reaches this binding, which then forwards the value to the header itself.
            case 24:
                setInfo((AdvertInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(AdvertInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public AdvertInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a concurrent setInfo triggers another pass
            // instead of being wiped before it is seen.
            mDirtyFlags = 0;
        }
        String infoContentImage = null;
        AdvertInfo.Content infoContent = null;
        String infoContentText = null;
        AdvertInfo info = mInfo;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null info or content, the text and image URL stay null; the loader then
            // receives a null URL together with the default background drawable.
            if (info != null) {
                // read info.content
                infoContent = info.getContent();
            }

            if (infoContent != null) {
                // read info.content.text
                infoContentText = infoContent.getText();
                // read info.content.image
                infoContentImage = infoContent.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Stores the whole AdvertInfo, possibly null, on the root layout so that code holding
            // only that view can recover the item with getTag.
            this.circleAdvertLayout.setTag(info);
            TextViewBindingAdapter.setText(this.content, infoContentText);
            // The header's setInfo only flags it dirty and requests a rebind; the
            // executeBindingsOn call below is what writes the header views during this same pass.
            this.headerBinding.setInfo(info);
            Common.imageLoader(this.contentImage, infoContentImage, getDrawableFromResource(this.contentImage, R.drawable.default_background));
        }
        // This runs outside the dirty check, so the header still flushes changes made to it
        // directly even when this binding had nothing new.
        executeBindingsOn(headerBinding);
    }

    public static CircleAdvertItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CircleAdvertItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                        DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CircleAdvertItemLayoutBinding>inflate(inflater, R.layout.circle_advert_item_layout, root, attachToRoot, bindingComponent);
    }

    public static CircleAdvertItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CircleAdvertItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.circle_advert_item_layout, null, false), bindingComponent);
    }

    public static CircleAdvertItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CircleAdvertItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from circle_advert_item_layout, and also a root already
        // bound, because the constructor cleared its tag.
        if (!"layout/circle_advert_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleAdvertItemLayoutBinding(bindingComponent, view);
    }
}
