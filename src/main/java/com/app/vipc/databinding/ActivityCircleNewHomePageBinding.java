/*
 * Binds the circle home page layout to three variables (a new-fans count, a CircleUserInfo and an
 * isMySheet flag) plus an included tab indicator. Each setter stores its value, sets its own dirty
 * bit (0x1, 0x2 or 0x4) and requests a rebind, while invalidateAll sets 0x8 instead.
 * executeBindings then copies and clears the flags and recomputes only the values whose inputs are
 * dirty. It writes them to the fans and interest counters, the avatar image, the new-fans icon
 * visibility and the toolbar background, and then rebinds the tab indicator.
 */
package com.app.vipc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.vipc.BR;
import com.app.vipc.R;

public class ActivityCircleNewHomePageBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: the coordinator root is 0 and the app bar is 1. The include
        // declared inside the app bar takes slot 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"tab_indicator_layout"},
            new int[] {7},
            new int[] {com.app.vipc.R.layout.tab_indicator_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ViewPager is found by its id alone and lands in slot 8.
        sViewsWithIds.put(com.app.vipc.R.id.viewpager, 8);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.TextView fans;
    @NonNull
    public final android.widget.TextView focus;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinator;
    @NonNull
    private final com.app.vipc.databinding.TabIndicatorLayoutBinding tabIndicator;
    @NonNull
    private final android.widget.ImageView newFansIcon;
    @NonNull
    public final cn.pririrex.www.views.CircleImageView personalHeadPortrait;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;
    // variables
    private int mNewFans;
    /**
     * Null is allowed: the counters then show "--" and a null avatar url is passed to the image
     * loader.
     */
    @Nullable
    private cn.pririrex.www.entities.CircleUserInfo mUserInfo;
    private boolean mIsMySheet;

    public ActivityCircleNewHomePageBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.fans = (android.widget.TextView) bindings[3];
        this.fans.setTag(null);
        this.focus = (android.widget.TextView) bindings[6];
        this.focus.setTag(null);
        this.coordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.tabIndicator = (com.app.vipc.databinding.TabIndicatorLayoutBinding) bindings[7];
        setContainedBinding(this.tabIndicator);
        this.newFansIcon = (android.widget.ImageView) bindings[4];
        this.newFansIcon.setTag(null);
        this.personalHeadPortrait = (cn.pririrex.www.views.CircleImageView) bindings[5];
        this.personalHeadPortrait.setTag(null);
        this.toolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[2];
        this.toolbarLayout.setTag(null);
        this.viewpager = (android.support.v4.view.ViewPager) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) marks a full rebind. Every mask tested in executeBindings includes
                // it, so all views are recomputed, and it alone triggers the placeholder drawable
                // on the avatar.
                mDirtyFlags = 0x8L;
        }
        tabIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and drops to false only in the default branch, so the return value tells
        // the caller whether the id belongs to this layout.
        boolean variableSet = true;
        switch(variableId) {
            case BR.newFans :
                setNewFans((Integer) variable);
                break;
            case BR.userInfo :
                setUserInfo((cn.pririrex.www.entities.CircleUserInfo) variable);
                break;
            case BR.isMySheet :
                setIsMySheet((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNewFans(int NewFans) {
        this.mNewFans = NewFans;
        synchronized(this) {
            // Bit 0 feeds only the new-fans icon visibility. notifyPropertyChanged then lets
            // outside listeners on this binding see the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newFans);
        super.requestRebind();
    }
    public int getNewFans() {
        return mNewFans;
    }
    public void setUserInfo(@Nullable cn.pririrex.www.entities.CircleUserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 1 marks the two counters and the avatar for recomputation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Nullable
    public cn.pririrex.www.entities.CircleUserInfo getUserInfo() {
        return mUserInfo;
    }
    public void setIsMySheet(boolean IsMySheet) {
        this.mIsMySheet = IsMySheet;
        synchronized(this) {
            // Bit 2 marks only the toolbar background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isMySheet);
        super.requestRebind();
    }
    public boolean getIsMySheet() {
        return mIsMySheet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. Setters called during this pass set
        // fresh bits that cause another pass. The local copy also gains the derived bits 4 to 11,
        // which never reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean newFansJavaLangIntegerValueInt0 = false;
        cn.pririrex.www.entities.CircleUserInfo userInfo = mUserInfo;
        int userInfoJavaLangObjectIntegerValueIntUserInfoGetFa = 0;
        java.lang.String userInfoFansCountStr = null;
        boolean userInfoJavaLangObjectNullUserInfo = false;
        int toolbarLayoutJavaLangObjectIntegerValueIsMySheetColorRedColorToolbarLayoutGetColorToolbarLayoutGetResourcesGetColorRedColorToolbarLayoutGetResourcesGetColor = 0;
        boolean isMySheet = mIsMySheet;
        java.lang.String userInfoInterestCountStr = null;
        java.lang.String avatar = null;
        int userInfoJavaLangObjectIntegerValueUserInfoGetInterestCount = 0;
        int newFansJavaLangIntegerValueNewFansInt4Int0NewFansVISIBLEInvisible = 0;
        java.lang.String focusText = null;
        int newFans = mNewFans;
        java.lang.String fansText = null;

        // Mask 0x9 means newFans changed or a full rebind was requested. Example: newFans 3 fails
        // the zero test, sets bit 10 and yields View.VISIBLE. newFans 0 sets bit 11 and yields
        // View.INVISIBLE, which keeps the icon's space in the layout.
        if ((dirtyFlags & 0x9L) != 0) {
            newFansJavaLangIntegerValueInt0 = (newFans) == (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(newFansJavaLangIntegerValueInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read newFansJavaLangIntegerValueNewFansInt4Int0NewFansVISIBLEInvisible
            newFansJavaLangIntegerValueNewFansInt4Int0NewFansVISIBLEInvisible = ((newFansJavaLangIntegerValueInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Mask 0xa means userInfo changed or a full rebind was requested. A non-null userInfo sets
        // bits 5 and 9, which unlock the two count reads below. A null one sets bits 4 and 8
        // instead, so those reads are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            userInfoJavaLangObjectNullUserInfo = (userInfo) != (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(userInfoJavaLangObjectNullUserInfo) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }


            // read avatar
            avatar = ((userInfo == null) ? (null) : (userInfo.getAvatar()));
        }
        // Mask 0xc means isMySheet changed or a full rebind was requested. True picks @color/red
        // and false picks @color/purpleBg2, each resolved through the toolbar's resources.
        if ((dirtyFlags & 0xcL) != 0) {
            if(isMySheet) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }

                if(isMySheet) {
                    toolbarLayoutJavaLangObjectIntegerValueIsMySheetColorRedColorToolbarLayoutGetColorToolbarLayoutGetResourcesGetColorRedColorToolbarLayoutGetResourcesGetColor = getColorFromResource(toolbarLayout, R.color.red);
                }
                else {
                    toolbarLayoutJavaLangObjectIntegerValueIsMySheetColorRedColorToolbarLayoutGetColorToolbarLayoutGetResourcesGetColorRedColorToolbarLayoutGetResourcesGetColor = getColorFromResource(toolbarLayout, R.color.purpleBg2);
                }
        }
        // This block is reached only when userInfo was non-null in the 0xa block, because only
        // that branch sets bit 9. For example, an interest count of 12 becomes the string "12".
        if ((dirtyFlags & 0x200L) != 0) {
            if (userInfo != null) {
                // read userInfoJavaLangObjectIntegerValueUserInfoGetInterestCount
                userInfoJavaLangObjectIntegerValueUserInfoGetInterestCount = (userInfo.getInterestCount());
            }
            userInfoInterestCountStr = userInfoJavaLangObjectIntegerValueUserInfoGetInterestCount + "";
        }
        // The same rule applies to the fans count, through bit 5.
        if ((dirtyFlags & 0x20L) != 0) {
            if (userInfo != null) {
                // read userInfoJavaLangObjectIntegerValueIntUserInfoGetFa
                userInfoJavaLangObjectIntegerValueIntUserInfoGetFa = (userInfo.getFansCount());
            }
            userInfoFansCountStr = userInfoJavaLangObjectIntegerValueIntUserInfoGetFa + "";
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // counts fall back to "--" while no user info is bound
            fansText = userInfoJavaLangObjectNullUserInfo ? userInfoFansCountStr : "--";
            focusText = userInfoJavaLangObjectNullUserInfo ? userInfoInterestCountStr : "--";
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Both counters come from the single userInfo snapshot taken at the start of this
            // pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fans, fansText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.focus, focusText);
            // Passes the avatar url, possibly null, to Common.imageLoader together with the
            // placeholder drawable.
            cn.pririrex.www.utils.Common.imageLoader(this.personalHeadPortrait, avatar, getDrawableFromResource(personalHeadPortrait, R.drawable.new_avatar_place_holder));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.newFansIcon.setVisibility(newFansJavaLangIntegerValueNewFansInt4Int0NewFansVISIBLEInvisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full rebind, after the loader call above in the same pass, and sets
            // the placeholder directly on the view.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.personalHeadPortrait, getDrawableFromResource(personalHeadPortrait, R.drawable.new_avatar_place_holder));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The resolved color int is wrapped in a drawable because setBackground takes a
            // Drawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbarLayout, android.databinding.adapters.Converters.convertColorToDrawable(toolbarLayoutJavaLangObjectIntegerValueIsMySheetColorRedColorToolbarLayoutGetColorToolbarLayoutGetResourcesGetColorRedColorToolbarLayoutGetResourcesGetColor));
        }
        // The included tab indicator is rebound last, after this layout's own views.
        executeBindingsOn(tabIndicator);
    }
    public static ActivityCircleNewHomePageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag names this layout is accepted; any other view causes a
        // RuntimeException.
        if (!"layout/activity_circle_new_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCircleNewHomePageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newFans
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): isMySheet
        flag 3 (0x8L): null
        flag 4 (0x10L): userInfo != null ? userInfo.fansCount + "" : "--"
        flag 5 (0x20L): userInfo != null ? userInfo.fansCount + "" : "--"
        flag 6 (0x40L): isMySheet ? @color/red : @color/purpleBg2
        flag 7 (0x80L): isMySheet ? @color/red : @color/purpleBg2
        flag 8 (0x100L): userInfo != null ? userInfo.interestCount + "" : "--"
        flag 9 (0x200L): userInfo != null ? userInfo.interestCount + "" : "--"
        flag 10 (0x400L): newFans == 0 ? View.INVISIBLE : View.VISIBLE
        flag 11 (0x800L): newFans == 0 ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
