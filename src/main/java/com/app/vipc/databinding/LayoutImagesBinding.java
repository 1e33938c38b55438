/*
 * Binds a row of three copies of the imageview_circle_post layout, inside a LinearLayout, to one
 * post object and three list positions. Each setter stores its value, sets one dirty bit and
 * schedules a rebind. executeBindings then snapshots the bits and takes the image at each position
 * from the post's image list. It turns that image's key into a thumbnail address and pushes the
 * post, the address and a fixed index 0, 1 or 2 into the matching child binding. The child
 * bindings run at the end of that method, so their views change in the same pass.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

import java.util.List;

public class LayoutImagesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private CircleBasePostItemInfo mChat;
    /**
     * Dirty bits are 0x1 for pos, 0x2 for chat, 0x4 for pos2, 0x8 for pos3 and 0x10 for full
     * invalidation. executeBindings also sets bits 0x20 to 0x400 on its local copy to record, for
     * each slot, whether the key was present.
     */
    private long mDirtyFlags;
    private int mPos;
    private int mPos2;
    private int mPos3;
    /**
     * Child bindings for the three image slots, held at mapBindings slots 1, 2 and 3 and given
     * index 0, 1 and 2.
     */
    private final ImageviewCirclePostBinding mboundView01;
    private final LinearLayout mboundView1;
    private final ImageviewCirclePostBinding mboundView11;
    private final ImageviewCirclePostBinding mboundView21;

    static {
        // The three includes sit under view 0, the root, at binding slots 1 to 3. No other view
        // carries an id, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        LayoutImagesBinding.sIncludes.setIncludes(0, new String[]{
                "imageview_circle_post",
                "imageview_circle_post",
                "imageview_circle_post",
        }, new int[]{
                1,
                2,
                3,
        }, new int[]{
                R.layout.imageview_circle_post,
                R.layout.imageview_circle_post,
                R.layout.imageview_circle_post,
        });
        sViewsWithIds = null;
    }

    public LayoutImagesBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root LinearLayout and slots 1 to 3 are the included bindings, in the order
        // given to setIncludes.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 4, LayoutImagesBinding.sIncludes, LayoutImagesBinding.sViewsWithIds);
        this.mboundView01 = (ImageviewCirclePostBinding) mapBindings[1];
        this.setContainedBinding(this.mboundView01);
        this.mboundView1 = (LinearLayout) mapBindings[0];
        (this.mboundView1).setTag(null);
        this.mboundView11 = (ImageviewCirclePostBinding) mapBindings[2];
        this.setContainedBinding(this.mboundView11);
        this.mboundView21 = (ImageviewCirclePostBinding) mapBindings[3];
        this.setContainedBinding(this.mboundView21);
        this.setRootTag(root);
        // Starting fully dirty makes the first executeBindings set every child value, including
        // the fixed indices.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough, because every mask tested in executeBindings includes 0x10, so
            // every branch runs. The children keep their own dirty state, so they are invalidated
            // as well.
            this.mDirtyFlags = 16L;
        }
        this.mboundView01.invalidateAll();
        this.mboundView11.invalidateAll();
        this.mboundView21.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in any child also counts, because executeBindings flushes the children as
        // part of this binding.
        if (!this.mboundView01.hasPendingBindings() && !this.mboundView11.hasPendingBindings() && !this.mboundView21.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                break;
            }
            case 51: {
                this.setPos((Integer) o);
                break;
            }
            case 52: {
                this.setPos2((Integer) o);
                break;
            }
            case 53: {
                this.setPos3((Integer) o);
                break;
            }
            case 8: {
                this.setChat((CircleBasePostItemInfo) o);
                break;
            }
        }
        return b;
    }

    /**
     * Bit 0x2 feeds every slot, because all three images come from this post's list. The field is
     * written before the lock and the flag under it.
     */
    public void setChat(final CircleBasePostItemInfo mChat) {
        this.mChat = mChat;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    public CircleBasePostItemInfo getChat() {
        return this.mChat;
    }

    /**
     * Bit 0x1 reruns only the first slot's lookup, through mask 0x13.
     */
    public void setPos(final int mPos) {
        this.mPos = mPos;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(51);
        super.requestRebind();
    }

    public int getPos() {
        return this.mPos;
    }

    /**
     * Bit 0x4 reruns only the second slot, through mask 0x16.
     */
    public void setPos2(final int mPos2) {
        this.mPos2 = mPos2;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    public int getPos2() {
        return this.mPos2;
    }

    /**
     * Bit 0x8 reruns only the third slot, through mask 0x1A.
     */
    public void setPos3(final int mPos3) {
        this.mPos3 = mPos3;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    public int getPos3() {
        return this.mPos3;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Copying and clearing under the lock means a setter called during binding marks a new
        // pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        List<CircleBasePostItemInfo.Images> images = null;
        int mPos = this.mPos;
        CircleBasePostItemInfo circleBasePostItemInfo = this.mChat;
        int pos2 = this.mPos2;
        int pos3 = this.mPos3;
        CircleBasePostItemInfo.Images image = null;
        CircleBasePostItemInfo.Images image2 = null;
        CircleBasePostItemInfo.Images image3 = null;
        String key = null;
        String key2 = null;
        String key3 = null;
        boolean keyNull = false;
        boolean key2Null = false;
        boolean key3Null = false;
        String thumbnailUrl = null;
        String thumbnailUrl2 = null;
        String thumbnailUrl3 = null;
        String imageUrl = null;
        String imageUrl2 = null;
        String imageUrl3 = null;
        // Each mask combines a slot's own bit with 0x2 (chat) and 0x10 (all): 0x13 for slot one,
        // 0x16 for slot two and 0x1A for slot three. 0x1F covers any of them, so the image list is
        // read once for all slots.
        if ((0x1FL & mDirtyFlags) != 0x0L) {
            if (circleBasePostItemInfo != null) {
                images = circleBasePostItemInfo.getImages();
            }
            if ((0x13L & mDirtyFlags) != 0x0L) {
                if (images != null) {
                    // getFromList yields null for an out-of-range position, so a short or empty
                    // list leaves key null.
                    image = getFromList(images, mPos);
                }
                if (image != null) {
                    key = image.getKey();
                }
                keyNull = key == null;
                // 0x100 / 0x80 record whether the first key is missing
                if ((0x13L & mDirtyFlags) != 0x0L) {
                    if (keyNull) {
                        mDirtyFlags |= 0x100L;
                    } else {
                        mDirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // 0x16 lies inside 0x1F, so images has already been read whenever this branch runs.
        if ((0x16L & mDirtyFlags) != 0x0L) {
            if (images != null) {
                image2 = getFromList(images, pos2);
            }
            if (image2 != null) {
                key2 = image2.getKey();
            }
            key2Null = key2 == null;
            if ((0x16L & mDirtyFlags) != 0x0L) {
                if (key2Null) {
                    mDirtyFlags |= 0x400L;
                } else {
                    mDirtyFlags |= 0x200L;
                }
            }
        }
        if ((0x1AL & mDirtyFlags) != 0x0L) {
            if (images != null) {
                image3 = getFromList(images, pos3);
            }
            if (image3 != null) {
                key3 = image3.getKey();
            }
            key3Null = key3 == null;
            if ((0x1AL & mDirtyFlags) != 0x0L) {
                if (key3Null) {
                    mDirtyFlags |= 0x40L;
                } else {
                    mDirtyFlags |= 0x20L;
                }
            }
        }
        // Present keys get the low-quality thumbnail suffix
        if ((0x80L & mDirtyFlags) != 0x0L) {
            // For example, key "abc" gives "abc?imageView2/0/q/20".
            thumbnailUrl = key + "?imageView2/0/q/20";
        }
        if ((0x20L & mDirtyFlags) != 0x0L) {
            thumbnailUrl3 = key3 + "?imageView2/0/q/20";
        }
        if ((0x200L & mDirtyFlags) != 0x0L) {
            thumbnailUrl2 = key2 + "?imageView2/0/q/20";
        }
        // A missing key passes null to the child, instead of the string "null" plus the suffix
        // that concatenation would produce.
        if ((0x1AL & mDirtyFlags) != 0x0L) {
            if (key3Null) {
                imageUrl3 = key3;
            } else {
                imageUrl3 = thumbnailUrl3;
            }
        }
        if ((0x13L & mDirtyFlags) != 0x0L) {
            if (keyNull) {
                imageUrl = key;
            } else {
                imageUrl = thumbnailUrl;
            }
        }
        if ((0x16L & mDirtyFlags) != 0x0L) {
            if (key2Null) {
                imageUrl2 = key2;
            } else {
                imageUrl2 = thumbnailUrl2;
            }
        }
        // Only a post change or a full invalidation resends the post to all three children.
        if ((0x12L & mDirtyFlags) != 0x0L) {
            this.mboundView01.setChat(circleBasePostItemInfo);
            this.mboundView11.setChat(circleBasePostItemInfo);
            this.mboundView21.setChat(circleBasePostItemInfo);
        }
        if ((0x13L & mDirtyFlags) != 0x0L) {
            this.mboundView01.setImageUrl(imageUrl);
        }
        // The indices are constant, so they are sent only on full invalidation.
        if ((0x10L & mDirtyFlags) != 0x0L) {
            this.mboundView01.setIndex(0);
            this.mboundView11.setIndex(1);
            this.mboundView21.setIndex(2);
        }
        if ((0x16L & mDirtyFlags) != 0x0L) {
            this.mboundView11.setImageUrl(imageUrl2);
        }
        if ((0x1AL & mDirtyFlags) != 0x0L) {
            this.mboundView21.setImageUrl(imageUrl3);
        }
        // Running the children's pending bindings now updates the whole row in this pass.
        this.executeBindingsOn(this.mboundView01);
        this.executeBindingsOn(this.mboundView11);
        this.executeBindingsOn(this.mboundView21);
    }

    public static LayoutImagesBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutImagesBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil attaches the inflated root to viewGroup only when b is true.
        return DataBindingUtil.<LayoutImagesBinding>inflate(layoutInflater, R.layout.layout_images, viewGroup, b, dataBindingComponent);
    }

    public static LayoutImagesBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutImagesBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(layoutInflater.inflate(R.layout.layout_images, null, false), dataBindingComponent);
    }

    public static LayoutImagesBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutImagesBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // The root's layout tag must match this layout, otherwise a RuntimeException is thrown
        // before any binding is built.
        if (!"layout/layout_images_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutImagesBinding(dataBindingComponent, view);
    }
}
