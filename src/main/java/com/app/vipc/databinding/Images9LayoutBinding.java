/*
 * Binds a RelativeLayout holding an image-count TextView and three view stubs to a post item and a
 * separate integer count. Setters record a dirty bit and request a rebind. executeBindings derives
 * the image list size from the post and shows the root only when that list is non-empty. It shows
 * the count text only when the list has more than three images and the integer count is zero.
 * After updating its own views, it runs the pending bindings of whichever stubs have been
 * inflated. The static inflate and bind methods create instances after checking the root view's
 * layout tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

import java.util.List;

public class Images9LayoutBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps the three stub ids to binding slots 2 to 4. Slots 0 and 1 (the root and the count text)
     * are found by tag, which gives the five slots passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.images, 2);
        sViewsWithIds.put(R.id.images2, 3);
        sViewsWithIds.put(R.id.images3, 4);
    }
    // views
    public final android.widget.TextView ImageCount;
    public final android.widget.RelativeLayout ImagesLayout;
    public final android.databinding.ViewStubProxy images;
    public final android.databinding.ViewStubProxy images2;
    public final android.databinding.ViewStubProxy images3;
    // variables
    private CircleBasePostItemInfo mChat;
    private int mImageCount;
    /**
     * The input bits are 0x1 chat, 0x2 imageCount and 0x4 full refresh. Higher bits, 0x8 to 0x100,
     * are only set on the local copy in executeBindings to record which way each condition went.
     */
    private long mDirtyFlags = -1L;

    public Images9LayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ImageCount = (android.widget.TextView) bindings[1];
        this.ImageCount.setTag(null);
        this.ImagesLayout = (android.widget.RelativeLayout) bindings[0];
        this.ImagesLayout.setTag(null);
        // Each stub is wrapped so its layout can be inflated later. setContainingBinding links the
        // proxy to this binding, so a stub binding created on inflation is tied back to it.
        this.images = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]);
        this.images.setContainingBinding(this);
        this.images2 = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[3]);
        this.images2.setContainingBinding(this);
        this.images3 = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[4]);
        this.images3.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes every check below (0x5 and 0x7), which forces all views to be
                // recomputed.
                mDirtyFlags = 0x4L;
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
            case 8 :
                setChat((CircleBasePostItemInfo) variable);
                break;
            case 21 :
                // The Integer is unboxed for setImageCount, so a null value here throws
                // NullPointerException.
                setImageCount((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setChat(CircleBasePostItemInfo Chat) {
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public CircleBasePostItemInfo getChat() {
        return mChat;
    }
    public void setImageCount(int ImageCount) {
        this.mImageCount = ImageCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public int getImageCount() {
        return mImageCount;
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
        CircleBasePostItemInfo chat = mChat;
        int imageCount = mImageCount;
        // Locals start at the values used when chat or its list is missing: size 0, visibility 0
        // (VISIBLE) and both flags false.
        List<CircleBasePostItemInfo.Images> chatImages = null;
        int imagesSize = 0;
        java.lang.String imageCountText = null;
        int imagesLayoutVisibility = 0;
        boolean moreThanThreeImages = false;
        boolean imageCountZero = false;
        int imageCountVisibility = 0;

        // 0x7 means any input changed. The list is re-read from chat even when only imageCount
        // changed, because the count view's visibility below depends on its size. A null chat or
        // null list leaves the size at 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if (chat != null) {
                // read chat.images
                chatImages = chat.getImages();
            }
            if (chatImages != null) {
                // read chat.images.size()
                imagesSize = chatImages.size();
            }
            // The text and the root visibility depend on chat alone, so they are recomputed only
            // for 0x1 or 0x4. Example: five images give the number 5 followed by the suffix, and
            // hasImages makes the root VISIBLE. An empty or missing list makes the root GONE.
            if ((dirtyFlags & 0x5L) != 0) {
                // read (chat.images.size()) + ("图")
                imageCountText = (imagesSize) + ("图");

                // read chat.images.size() > 0
                boolean hasImages = (imagesSize) > (0);
                // Records in the local flags which way hasImages went: 0x40 for true, 0x20 for
                // false.
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasImages) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read chat.images.size() > 0 ? VISIBLE : GONE
                imagesLayoutVisibility = ((hasImages) ? (View.VISIBLE) : (View.GONE));
            }
            // read chat.images.size() > 3
            moreThanThreeImages = (imagesSize) > (3);
            // Sets 0x100 when there are more than three images, which gates the imageCount test
            // below; 0x80 marks three or fewer.
            if((dirtyFlags & 0x7L) != 0) {
                if(moreThanThreeImages) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // imageCount is compared only when there are more than three images; otherwise
        // imageCountZero stays false.
        if ((dirtyFlags & 0x100L) != 0) {
            // read imageCount == 0
            imageCountZero = (imageCount) == (0);
        }

        // The count text is shown only if both conditions hold. Example: six images with
        // imageCount 0 give VISIBLE. Six images with imageCount 2, or three images with any count,
        // give GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            // read chat.images.size() > 3 ? imageCount == 0 : false
            boolean showImageCount = ((moreThanThreeImages)?(imageCountZero):(false));
            if((dirtyFlags & 0x7L) != 0) {
                if(showImageCount) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read chat.images.size() > 3 ? imageCount == 0 : false ? VISIBLE : GONE
            imageCountVisibility = ((showImageCount)?(View.VISIBLE):(View.GONE));
        }
        // Applied only for chat or full-refresh changes, matching where these values were
        // computed. Under 0x2 alone the locals would still hold their defaults and would blank the
        // text and reset the root visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ImageCount, imageCountText);
            this.ImagesLayout.setVisibility(imagesLayoutVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.ImageCount.setVisibility(imageCountVisibility);
        }
        // Runs pending bindings on each stub only once it has been inflated and holds a binding;
        // an uninflated stub is skipped.
        if (images.getBinding() != null) {
            executeBindingsOn(images.getBinding());
        }
        if (images2.getBinding() != null) {
            executeBindingsOn(images2.getBinding());
        }
        if (images3.getBinding() != null) {
            executeBindingsOn(images3.getBinding());
        }
    }
    public static Images9LayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static Images9LayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Images9LayoutBinding>inflate(inflater, R.layout.images_9_layout, root, attachToRoot, bindingComponent);
    }
    public static Images9LayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static Images9LayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes through bind for the tag check.
        return bind(inflater.inflate(R.layout.images_9_layout, null, false), bindingComponent);
    }
    public static Images9LayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static Images9LayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the expected layout tag, including a null tag, raises RuntimeException
        // before any cast.
        if (!"layout/images_9_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Images9LayoutBinding(bindingComponent, view);
    }
}
