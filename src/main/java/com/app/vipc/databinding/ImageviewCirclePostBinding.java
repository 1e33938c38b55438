/*
 * Binds a single ImageView to an image URL and a post item. setImageUrl and setChat mark dirty
 * bits and request a rebind, while setIndex and setPlaceHolder only store their values.
 * executeBindings makes the image visible when a URL is present and invisible otherwise. It then
 * passes the view, the post, the URL and a placeholder drawable read from a resource to
 * Common.setViewTag. The static inflate and bind methods create instances after checking the root
 * view's layout tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

public class ImageviewCirclePostBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * There are no includes and no id-mapped views; the root ImageView is the only binding slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView imageView9;
    // variables
    private int mIndex;
    private String mImageUrl;
    private android.graphics.drawable.Drawable mPlaceHolder;
    private CircleBasePostItemInfo mChat;
    /**
     * The bits are 0x2 imageUrl, 0x8 chat and 0x10 full refresh; 0x20 and 0x40 only appear on the
     * local copy in executeBindings. The field starts at -1, and the constructor's invalidateAll
     * sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ImageviewCirclePostBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.imageView9 = (android.widget.ImageView) bindings[0];
        this.imageView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            case 23 :
                // The Integer is unboxed into setIndex, so a null value throws
                // NullPointerException.
                setIndex((Integer) variable);
                break;
            case 22 :
                setImageUrl((String) variable);
                break;
            case 49 :
                setPlaceHolder((android.graphics.drawable.Drawable) variable);
                break;
            case 8 :
                setChat((CircleBasePostItemInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores only: no dirty bit, no notification and no rebind.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
    }
    public int getIndex() {
        return mIndex;
    }
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public String getImageUrl() {
        return mImageUrl;
    }
    /**
     * Stores only. executeBindings does not read mPlaceHolder; it loads its placeholder from a
     * drawable resource instead.
     */
    public void setPlaceHolder(android.graphics.drawable.Drawable PlaceHolder) {
        this.mPlaceHolder = PlaceHolder;
    }
    public android.graphics.drawable.Drawable getPlaceHolder() {
        return mPlaceHolder;
    }
    public void setChat(CircleBasePostItemInfo Chat) {
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public CircleBasePostItemInfo getChat() {
        return mChat;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Dirty bits are snapshotted and cleared under the lock, so a setter racing with this
            // pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        CircleBasePostItemInfo chat = mChat;
        int imageViewVisibility = 0;
        // 0x1a is imageUrl | chat | full refresh, the union of every input this method reacts to.
        if ((dirtyFlags & 0x1aL) != 0) {
            // Visibility depends only on the URL, so it is recomputed for 0x2 or 0x10, not for a
            // chat change alone.
            if ((dirtyFlags & 0x12L) != 0) {
                // read imageUrl != null
                boolean hasImageUrl = (imageUrl) != (null);
                // Marks the branch on the local flags: 0x40 for a URL, 0x20 for null.
                if((dirtyFlags & 0x12L) != 0) {
                    if(hasImageUrl) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read imageUrl != null ? View.VISIBLE : View.INVISIBLE
                imageViewVisibility = ((hasImageUrl) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // INVISIBLE rather than GONE keeps the view's space in the layout when the URL is null.
        // This step is skipped when only chat changed, since imageViewVisibility would still hold
        // its default of 0 (VISIBLE).
        if ((dirtyFlags & 0x12L) != 0) {
            this.imageView9.setVisibility(imageViewVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs on any of the three bits, using R.drawable.news_image_place_holder resolved
            // against this view as the placeholder. Example: setChat alone gives 0x8, which skips
            // the visibility step above but still reaches this call.
            Common.setViewTag(this.imageView9, chat, imageUrl, getDrawableFromResource(this.imageView9, R.drawable.news_image_place_holder));
        }
    }
    public static ImageviewCirclePostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ImageviewCirclePostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ImageviewCirclePostBinding>inflate(inflater, R.layout.imageview_circle_post, root, attachToRoot, bindingComponent);
    }
    public static ImageviewCirclePostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ImageviewCirclePostBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and routes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.imageview_circle_post, null, false), bindingComponent);
    }
    public static ImageviewCirclePostBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ImageviewCirclePostBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root's tag, possibly null, is not this layout's tag.
        if (!"layout/imageview_circle_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageviewCirclePostBinding(bindingComponent, view);
    }
}
