/*
 * Shows one NavigationInfo entry as a list row: title, introduction, a rating parsed from the
 * score's overall string, and an enter button whose style depends on the row position. The inputs
 * setData and setPosition each own a dirty bit (1 and 2), and invalidateAll owns bit 4. This lets
 * executeBindings refresh the text and rating separately from the button style. Both setters
 * notify with their own id and request a rebind, and the pass then reads and clears the bits under
 * the instance lock.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.NavigationInfo;

import com.app.vipc.R;

public class ItemWebsitesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public final ImageView Icon;
    private NavigationInfo mData;
    /**
     * Defaults to 0, so until setPosition is called the button is styled as highlighted.
     */
    private int mPosition;
    private final RelativeLayout mboundView0;
    public final RatingBar rbHeaderRatingBar;
    public final RelativeLayout root;
    public final TextView tvDescription;
    public final TextView tvEnterWebsite;
    public final TextView tvTitle;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The 0x5 and 0x6 masks in executeBindings each pair one input bit with the full-refresh bit
     * 4.
     */
    private long mDirtyFlags;

    public ItemWebsitesBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots: tagged views take 0–4, and the id-only root and Icon take 5 and 6.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ItemWebsitesBinding.sIncludes, ItemWebsitesBinding.sViewsWithIds);
        this.Icon = (ImageView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbHeaderRatingBar = (RatingBar) bindings[2];
        this.rbHeaderRatingBar.setTag(null);
        this.root = (RelativeLayout) bindings[5];
        this.tvDescription = (TextView) bindings[3];
        this.tvDescription.setTag(null);
        this.tvEnterWebsite = (TextView) bindings[4];
        this.tvEnterWebsite.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone matches both the 0x5 and the 0x6 mask, so a full refresh rewrites every
            // bound view.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        switch (variableId) {
            // break leads to the final return, where handled is still true for ids 13 and 54.
            case 13: {
                this.setData((NavigationInfo) variable);
                break;
            }
            case 54: {
                // The Integer is unboxed for the int setter, so a null position throws
                // NullPointerException.
                this.setPosition((Integer) variable);
                break;
            }
            default: {
                handled = false;
                break;
            }
        }
        return handled;
    }

    public void setData(final NavigationInfo Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    public NavigationInfo getData() {
        return this.mData;
    }

    public void setPosition(final int Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Kept apart from the data bit so that a position change restyles only the button.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(54);
        super.requestRebind();
    }

    public int getPosition() {
        return this.mPosition;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NavigationInfo.Score score = null;
        float rating = 0.0f;
        String name = null;
        String introduction = null;
        NavigationInfo mData = this.mData;
        int mPosition = this.mPosition;
        String overall = null;
        Drawable enterBackground = null;
        int enterTextColor = 0;
        // Runs for a data change or a full refresh; title, introduction and rating are all derived
        // from mData here.
        if ((mDirtyFlags & 0x5) != 0x0) {
            if (mData != null) {
                score = mData.getScore();
                name = mData.getName();
                introduction = mData.getIntroduction();
            }
            // Null data or a null score leaves overall null, and the rating stays 0.
            if (score != null) {
                overall = score.getOverall();
            }
            if (overall != null) {
                try {
                    // Example: overall "3.5" gives 3.5f; a non-numeric string throws
                    // NumberFormatException, which is caught and gives 0.
                    rating = DynamicUtil.safeUnbox(Float.valueOf(overall));
                } catch (NumberFormatException e) {
                    rating = 0.0f;
                }
            }
        }
        if ((mDirtyFlags & 0x6) != 0x0) {
            // the first two entries are highlighted
            boolean highlighted = false;
            // Positions 0 and 1, and any negative value, count as highlighted; position 2, for
            // example, gets website_white and the WebsitesDescription colour.
            if (mPosition < 2) {
                highlighted = true;
            }
            if ((mDirtyFlags & 0x6) != 0x0) {
                if (highlighted) {
                    mDirtyFlags |= 0x10;
                    mDirtyFlags |= 0x40;
                }
                else {
                    mDirtyFlags |= 0x8;
                    mDirtyFlags |= 0x20;
                }
            }
            if (highlighted) {
                // A highlighted button gets the red background with white text; any other gets the
                // white background with the description colour.
                enterBackground = this.getDrawableFromResource(this.tvEnterWebsite, R.drawable.website_red);
            }
            else {
                enterBackground = this.getDrawableFromResource(this.tvEnterWebsite, R.drawable.website_white);
            }
            if (highlighted) {
                enterTextColor = this.getColorFromResource(this.tvEnterWebsite, R.color.White);
            }
            else {
                enterTextColor = this.getColorFromResource(this.tvEnterWebsite, R.color.WebsitesDescription);
            }
        }
        // Example: after only setPosition the flags are 2, and 2 & 0x5 = 0, so title, introduction
        // and rating keep their earlier values.
        if ((mDirtyFlags & 0x5) != 0x0) {
            RatingBarBindingAdapter.setRating(this.rbHeaderRatingBar, rating);
            TextViewBindingAdapter.setText(this.tvDescription, introduction);
            TextViewBindingAdapter.setText(this.tvTitle, name);
        }
        // The background and text colour are always written together, so the button never mixes
        // two styles.
        if ((mDirtyFlags & 0x6) != 0x0) {
            ViewBindingAdapter.setBackground(this.tvEnterWebsite, enterBackground);
            this.tvEnterWebsite.setTextColor(enterTextColor);
        }
    }

    public static ItemWebsitesBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWebsitesBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (ItemWebsitesBinding) DataBindingUtil.inflate(inflater, R.layout.item_websites, root, attachToRoot, bindingComponent);
    }

    public static ItemWebsitesBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWebsitesBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag is still verified.
        return bind(inflater.inflate(R.layout.item_websites, null, false), bindingComponent);
    }

    public static ItemWebsitesBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWebsitesBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view raises RuntimeException instead of
        // being bound.
        if (!"layout/item_websites_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWebsitesBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ItemWebsitesBinding.sViewsWithIds.put(R.id.root, 5);
        ItemWebsitesBinding.sViewsWithIds.put(R.id.Icon, 6);
    }
}
