/*
 * Binds the sport-hot layout to a SportHotInfo. setHot stores the object, marks bit 1 dirty and
 * requests a rebind, while invalidateAll marks bit 2. When either bit is set, executeBindings
 * reads the left, right and bottom entries, writes their titles, about texts and tag into the text
 * views, and shows or hides each panel by whether its entry is null. The top row and the view in
 * slot 8 are hidden together only when the left and right entries are both missing. Views are
 * located purely by their binding tags, with no ids or includes.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.SportHotInfo;

import com.app.vipc.R;

public class ViewSportHotBinding extends ViewDataBinding {
    public final TextView bigTitle;
    public final TextView bigTitle1;
    public final RelativeLayout bottom1;
    public final RelativeLayout left1;
    private long mDirtyFlags;
    private SportHotInfo mHot;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView11;
    private final TextView mboundView4;
    private final TextView mboundView7;
    private final View mboundView8;
    public final RelativeLayout right1;
    public final TextView tag;

    /**
     * With neither includes nor an id map, mapBindings finds all twelve slots through the binding
     * tags on the views, and the constructor then clears those tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ViewSportHotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bigTitle = (TextView) bindings[3];
        this.bigTitle.setTag(null);
        this.bigTitle1 = (TextView) bindings[6];
        this.bigTitle1.setTag(null);
        this.bottom1 = (RelativeLayout) bindings[9];
        this.bottom1.setTag(null);
        this.left1 = (RelativeLayout) bindings[2];
        this.left1.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.right1 = (RelativeLayout) bindings[5];
        this.right1.setTag(null);
        this.tag = (TextView) bindings[10];
        this.tag.setTag(null);
        // Every bound view has its tag cleared, the root included, so a second bind on the same
        // view fails the tag check.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full recompute, because executeBindings tests bits 1 and 2 together
            // through the mask 3.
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
     * Only id 20 is accepted, and it is routed to setHot; a value that is not a SportHotInfo fails
     * the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 20:
                setHot((SportHotInfo) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Besides setting bit 1, this notifies listeners of property 20 before scheduling the rebind.
     * A null Hot is accepted and hides every panel on the next pass.
     */
    public void setHot(SportHotInfo Hot) {
        this.mHot = Hot;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public SportHotInfo getHot() {
        return this.mHot;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // right1About starts as null because the branch below assigns it only when the right entry
        // exists.
        String right1About = null;
        long dirtyFlags;
        SportHotInfo hot;
        String right1Title;
        SportHotInfo.HotEntity bottom1;
        SportHotInfo.HotEntity left1;
        SportHotInfo.HotEntity right1;
        boolean bottom1IsNull;
        boolean left1IsNull = false;
        boolean right1IsNull = false;
        String tag1;
        String bottom1Title;
        String left1Title;
        String left1About;
        int bottom1Visibility;
        int left1Visibility;
        int right1Visibility;
        int leftRightNullVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        hot = this.mHot;
        // Entries are read only when setHot or invalidateAll left a bit set. A null hot is treated
        // as all three entries missing.
        if ((3 & dirtyFlags) != 0) {
            if (hot != null) {
                bottom1 = hot.getBottom1();
                left1 = hot.getLeft1();
                right1 = hot.getRight1();
            } else {
                bottom1 = null;
                left1 = null;
                right1 = null;
            }
            if (bottom1 != null) {
                bottom1Title = bottom1.getTitle();
                tag1 = bottom1.getTag();
            } else {
                tag1 = null;
                bottom1Title = null;
            }
            if (bottom1 == null) {
                bottom1IsNull = true;
            } else {
                bottom1IsNull = false;
            }
            if (left1 == null) {
                left1IsNull = true;
            } else {
                left1IsNull = false;
            }
            if (right1 == null) {
                right1IsNull = true;
            } else {
                right1IsNull = false;
            }
            // The higher bits set in these blocks record which branch each null check took; only
            // the low two bits decide whether the views are written.
            if ((3 & dirtyFlags) != 0) {
                if (bottom1IsNull) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (left1IsNull) {
                    dirtyFlags = (dirtyFlags | 8) | 512;
                } else {
                    dirtyFlags = (dirtyFlags | 4) | 256;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (right1IsNull) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (left1 != null) {
                left1Title = left1.getTitle();
                left1About = left1.getAbout();
            } else {
                left1About = null;
                left1Title = null;
            }
            if (right1 != null) {
                right1About = right1.getAbout();
                right1Title = right1.getTitle();
            } else {
                right1Title = null;
            }
            // Visibility uses the View constants, where 8 is GONE and 0 is VISIBLE, so a missing
            // entry's panel takes no space. For example, left null with right and bottom present
            // gives left1 GONE and right1 and bottom1 VISIBLE.
            if (bottom1IsNull) {
                bottom1Visibility = 8;
            } else {
                bottom1Visibility = 0;
            }
            if (left1IsNull) {
                left1Visibility = 8;
            } else {
                left1Visibility = 0;
            }
            if (right1IsNull) {
                right1Visibility = 8;
            } else {
                right1Visibility = 0;
            }
        } else {
            // These defaults are never written, because the final block is gated on the same mask.
            bottom1Title = null;
            left1Title = null;
            left1About = null;
            right1Title = null;
            bottom1Visibility = 0;
            left1Visibility = 0;
            right1Visibility = 0;
            tag1 = null;
        }
        if ((3 & dirtyFlags) != 0) {
            // The top row is hidden only when both the left and the right entry are missing
            boolean leftAndRightNull = left1IsNull ? right1IsNull : false;
            if ((3 & dirtyFlags) != 0) {
                if (leftAndRightNull) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // This single value drives both the top row and slot 8's view, so they show and hide
            // together. With left null and right present, the row stays visible.
            if (leftAndRightNull) {
                leftRightNullVisibility = 8;
            } else {
                leftRightNullVisibility = 0;
            }
        } else {
            leftRightNullVisibility = 0;
        }
        // Views are written only on a pass that saw bit 1 or 2. A null title, about text or tag is
        // passed to its text view as null.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.bigTitle, left1Title);
            TextViewBindingAdapter.setText(this.bigTitle1, right1Title);
            // The this qualifier is required here because the locals bottom1, left1 and right1
            // hold the entities and shadow the panel fields.
            this.bottom1.setVisibility(bottom1Visibility);
            this.left1.setVisibility(left1Visibility);
            this.mboundView1.setVisibility(leftRightNullVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, bottom1Title);
            TextViewBindingAdapter.setText(this.mboundView4, left1About);
            TextViewBindingAdapter.setText(this.mboundView7, right1About);
            this.mboundView8.setVisibility(leftRightNullVisibility);
            this.right1.setVisibility(right1Visibility);
            TextViewBindingAdapter.setText(this.tag, tag1);
        }
    }

    public static ViewSportHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSportHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewSportHotBinding) DataBindingUtil.inflate(inflater, R.layout.view_sport_hot, root, attachToRoot, bindingComponent);
    }

    public static ViewSportHotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then validates the root tag through bind.
     */
    public static ViewSportHotBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_sport_hot, null, false), bindingComponent);
    }

    public static ViewSportHotBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSportHotBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound here whose tag was left null, raises
        // RuntimeException.
        if ("layout/view_sport_hot_0".equals(view.getTag())) {
            return new ViewSportHotBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
