/*
 * Binds an advert view: when the AdvertInfo variable changes, or on a full rebind, it reads the
 * button logo from the info's content and passes it to Common.imageLoader2 for the image view.
 * setInfo stores the value, sets bit 0x1 in the shared mDirtyFlags under the object's lock and
 * schedules a rebind, and executeBindings takes and clears the bits before binding. The static
 * inflate and bind methods build an instance from the layout_advert_text layout after checking the
 * root's tag, and the constructor maps the four views and forces a first full binding.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

public class LayoutAdvertTextBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // divider and bottomThree are located by id only and are never written by the bindings.
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.bottomThree, 3);
    }

    // views
    public final TextView bottomThree;
    public final View divider;
    public final ImageView iv;
    public final FrameLayout layoutAdvert;
    // variables
    private AdvertInfo mInfo;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the mask 0x3 used in executeBindings contains it, so
                // the next pass reloads the image even if setInfo was never called.
                mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only id 24 is accepted; any other id returns false and changes nothing, and a non-AdvertInfo
     * value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 24 :
                setInfo((AdvertInfo) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field is written before bit 0x1 is set, so a pass that sees the bit reads the new info;
     * a null info is accepted and results in a null logo being loaded.
     */
    public void setInfo(AdvertInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public AdvertInfo getInfo() {
        return this.mInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step lets a setInfo made during the pass
        // schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdvertInfo.Content infoGetContent = null;
        String infoGetContentGetBtnLogo = null;
        AdvertInfo info = mInfo;

        // The logo is read through two null checks: a null info or a null content leaves the logo
        // null, and that null is still handed to the image loader.
        if ((dirtyFlags & 0x3L) != 0) {

                if (info != null) {
                    // read info.getContent()
                    infoGetContent = info.getContent();
                }

                if (infoGetContent != null) {
                    // read info.getContent().getBtnLogo()
                    infoGetContentGetBtnLogo = infoGetContent.getBtnLogo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // info.getContent().getBtnLogo()
                Common.imageLoader2(this.iv, infoGetContentGetBtnLogo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutAdvertTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots are filled: layoutAdvert at 0, iv at 1, divider at 2 and bottomThree at 3,
        // the last two through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bottomThree = (TextView) bindings[3];
        this.divider = (View) bindings[2];
        this.iv = (ImageView) bindings[1];
        this.iv.setTag(null);
        this.layoutAdvert = (FrameLayout) bindings[0];
        this.layoutAdvert.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 so the first pass always loads the image.
        invalidateAll();
    }

    public static LayoutAdvertTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAdvertTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutAdvertTextBinding>inflate(inflater, R.layout.layout_advert_text, root, attachToRoot, bindingComponent);
    }
    public static LayoutAdvertTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAdvertTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_advert_text, null, false), bindingComponent);
    }
    public static LayoutAdvertTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAdvertTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, throwing rather than binding
        // views from another layout.
        if (!"layout/layout_advert_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAdvertTextBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
