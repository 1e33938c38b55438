/*
 * Binds a four-view layout (a root LinearLayout, an ImageView and two TextViews) to seven held
 * values, six of which drive the views. Each tracked setter stores its value, ORs one bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later snapshots and
 * clears those bits and reapplies only the views whose bits are set. invalidateAll sets a separate
 * bit that every check in executeBindings includes, so the first pass after construction fills all
 * views. Instances come from the static inflate and bind methods, which require the root view to
 * carry the expected layout tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

public class ImageTvBinding extends ViewDataBinding {
    
    /**
     * There are no included layouts and no id-mapped views, so mapBindings finds all four views by
     * their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout boundLayout;
    private final android.widget.ImageView boundImage;
    public final android.widget.TextView name;
    public final android.widget.TextView tvRank;
    // variables
    private String mImageUrl;
    private android.graphics.drawable.Drawable mPlaceHolder;
    private String mRank;
    private android.graphics.drawable.Drawable mBottomIconLeft;
    private android.graphics.drawable.Drawable mBottomIconRight;
    private String mName;
    private Boolean mIsHome;
    /**
     * Holds the values changed since the last executeBindings: 0x1 imageUrl, 0x2 placeHolder, 0x4
     * rank, 0x8 left icon, 0x10 right icon, 0x20 name and 0x80 full refresh. It starts at -1 (all
     * bits) and the constructor's invalidateAll resets it to 0x80. Read and write it only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ImageTvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the four tagged views into an array whose slots 0 to 3 are the root layout,
        // image, name and rank views; the casts below rely on that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.boundLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag has already served mapBindings, so it is cleared from the view.
        this.boundLayout.setTag(null);
        this.boundImage = (android.widget.ImageView) bindings[1];
        this.boundImage.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        this.tvRank = (android.widget.TextView) bindings[3];
        this.tvRank.setTag(null);
        // Marks the root as owned by this binding, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assignment overwrites rather than ORs. Any pending field bits are dropped, because
        // 0x80 alone makes every check in executeBindings pass.
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 22 :
                setImageUrl((String) variable);
                break;
            case 49 :
                setPlaceHolder((android.graphics.drawable.Drawable) variable);
                break;
            case 55 :
                setRank((String) variable);
                break;
            case 5 :
                setBottomIconLeft((android.graphics.drawable.Drawable) variable);
                break;
            case 6 :
                setBottomIconRight((android.graphics.drawable.Drawable) variable);
                break;
            case 45 :
                setName((String) variable);
                break;
            case 29 :
                setIsHome((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Each tracked setter follows the same order: store the field, set its dirty bit under the
     * lock, notify observers of that property id, then request a rebind. This way the new value is
     * in place when executeBindings runs.
     */
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public String getImageUrl() {
        return mImageUrl;
    }
    public void setPlaceHolder(android.graphics.drawable.Drawable PlaceHolder) {
        this.mPlaceHolder = PlaceHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public android.graphics.drawable.Drawable getPlaceHolder() {
        return mPlaceHolder;
    }
    public void setRank(String Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public String getRank() {
        return mRank;
    }
    public void setBottomIconLeft(android.graphics.drawable.Drawable BottomIconLeft) {
        this.mBottomIconLeft = BottomIconLeft;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public android.graphics.drawable.Drawable getBottomIconLeft() {
        return mBottomIconLeft;
    }
    public void setBottomIconRight(android.graphics.drawable.Drawable BottomIconRight) {
        this.mBottomIconRight = BottomIconRight;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public android.graphics.drawable.Drawable getBottomIconRight() {
        return mBottomIconRight;
    }
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public String getName() {
        return mName;
    }
    /**
     * Only stores the value: no dirty bit is set, no property change is sent and no rebind is
     * requested.
     */
    public void setIsHome(Boolean IsHome) {
        this.mIsHome = IsHome;
    }
    public Boolean getIsHome() {
        return mIsHome;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits in one locked step. A setter that runs during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every view below sees one consistent set of
        // values.
        java.lang.String imageUrl = mImageUrl;
        android.graphics.drawable.Drawable placeHolder = mPlaceHolder;
        java.lang.String rank = mRank;
        android.graphics.drawable.Drawable bottomIconLeft = mBottomIconLeft;
        android.graphics.drawable.Drawable bottomIconRight = mBottomIconRight;
        java.lang.String name = mName;

        // 0x83 is imageUrl | placeHolder | full refresh, so the image is reloaded when either
        // input changes. Example: after only setRank, dirtyFlags is 0x4, this test fails, and only
        // the rank text at the end is updated.
        if ((dirtyFlags & 0x83L) != 0) {
            Common.imageLoader(this.boundImage, imageUrl, placeHolder);
        }
        // 0xa0 is name (0x20) | full refresh (0x80).
        if ((dirtyFlags & 0xa0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
        }
        // 0x88 and 0x90 each pair one drawable bit with the full-refresh bit, so the left and
        // right compound icons of tvRank update independently.
        if ((dirtyFlags & 0x88L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvRank, bottomIconLeft);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvRank, bottomIconRight);
        }
        // 0x84 is rank (0x4) | full refresh, which refreshes the rank text only.
        if ((dirtyFlags & 0x84L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRank, rank);
        }
    }
    /**
     * Inflation overloads without a component fall back to the global default
     * DataBindingComponent.
     */
    public static ImageTvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ImageTvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ImageTvBinding>inflate(inflater, R.layout.image_tv, root, attachToRoot, bindingComponent);
    }
    public static ImageTvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and then goes through bind, so the tag check there applies.
     */
    public static ImageTvBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.image_tv, null, false), bindingComponent);
    }
    public static ImageTvBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ImageTvBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the expected layout tag, including a null tag. It
        // fails fast with a RuntimeException instead of casting mismatched views in the
        // constructor.
        if (!"layout/image_tv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageTvBinding(bindingComponent, view);
    }
}
