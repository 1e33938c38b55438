/*
 * Binds one recommended-follow row to a single info object. The constructor collects six views,
 * all found by their layout tags, and schedules a full bind. setInfo stores the object, sets bit
 * 0x1 and requests a rebind. executeBindings then reads avatar, nickname, recommendation text and
 * user title from info, and writes them into the views together with the expert badge visibility
 * and the button's tag. A null info or a null user title leaves the strings null and hides the
 * badge.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class ItemRecommendAttentionBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is located by id; all six are tagged in the layout and have their tags cleared in
     * the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final cn.pririrex.www.views.CircleImageView HeadPortrait;
    public final android.widget.TextView myAttentionButton;
    public final android.widget.TextView myAttentionExpert;
    public final android.widget.RelativeLayout myAttentionLayout;
    public final android.widget.TextView myAttentionNickname;
    public final android.widget.TextView myAttentionRecommend;
    // variables
    private cn.pririrex.www.entities.CircleRecommendFocusInfo mInfo;

    public ItemRecommendAttentionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.HeadPortrait = (cn.pririrex.www.views.CircleImageView) bindings[1];
        this.HeadPortrait.setTag(null);
        this.myAttentionButton = (android.widget.TextView) bindings[5];
        this.myAttentionButton.setTag(null);
        this.myAttentionExpert = (android.widget.TextView) bindings[4];
        this.myAttentionExpert.setTag(null);
        this.myAttentionLayout = (android.widget.RelativeLayout) bindings[0];
        this.myAttentionLayout.setTag(null);
        this.myAttentionNickname = (android.widget.TextView) bindings[2];
        this.myAttentionNickname.setTag(null);
        this.myAttentionRecommend = (android.widget.TextView) bindings[3];
        this.myAttentionRecommend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 acts as the full-refresh bit and falls inside the 0x3 mask, so the first
                // pass writes every view.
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

    /**
     * Only id 24 is accepted and it is cast to the info type, so a value of another type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (24 == variableId) {
                setInfo((cn.pririrex.www.entities.CircleRecommendFocusInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies observers with id 24 before scheduling the rebind; passing null is
     * allowed and clears the row.
     */
    public void setInfo(cn.pririrex.www.entities.CircleRecommendFocusInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleRecommendFocusInfo getInfo() {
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
            mDirtyFlags = 0;
        }
        boolean infoUserTitleIsExpert = false;
        java.lang.String infoAvatar = null;
        java.lang.String infoRecommendInfo = null;
        java.lang.String infoNickname = null;
        int infoUserTitleExpertViewVISIBLEViewGONE = 0;
        cn.pririrex.www.entities.CircleRecommendFocusInfo info = mInfo;
        cn.pririrex.www.entities.CircleBasePostItemInfo.UserTitle infoUserTitle = null;

        // The mask 0x3 combines the info bit 0x1 with the full-refresh bit 0x2, so either one
        // reloads every field below.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null info, all four locals keep their null defaults, and the title check
            // below is skipped.
            if (info != null) {
                // read info.avatar
                infoAvatar = info.getAvatar();
                // read info.recommendInfo
                infoRecommendInfo = info.getRecommendInfo();
                // read info.nickname
                infoNickname = info.getNickname();
                // read info.userTitle
                infoUserTitle = info.getUserTitle();
            }


            // A missing user title leaves infoUserTitleIsExpert false, so the badge is hidden
            // rather than the call failing. For example, isExpert() true gives VISIBLE, while
            // false or no title gives GONE.
            if (infoUserTitle != null) {
                // read info.userTitle.isExpert()
                infoUserTitleIsExpert = infoUserTitle.isExpert();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoUserTitleIsExpert) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read info.userTitle.isExpert() ? View.VISIBLE : View.GONE
                infoUserTitleExpertViewVISIBLEViewGONE = ((infoUserTitleIsExpert) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is looked up on every info change and passed together with
            // info and the avatar string.
            cn.pririrex.www.utils.Common.setViewTag(this.HeadPortrait, info, infoAvatar, getDrawableFromResource(HeadPortrait, R.drawable.new_avatar_place_holder));
            // The button's tag is rewritten on each info change, so it always holds the info
            // currently shown in this row, or null.
            this.myAttentionButton.setTag(info);
            this.myAttentionExpert.setVisibility(infoUserTitleExpertViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.myAttentionNickname, infoNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.myAttentionRecommend, infoRecommendInfo);
        }
    }

    public static ItemRecommendAttentionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecommendAttentionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemRecommendAttentionBinding) DataBindingUtil.inflate(inflater, R.layout.item_recommend_attention,
                root, attachToRoot, bindingComponent);
    }

    public static ItemRecommendAttentionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecommendAttentionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_recommend_attention, null, false), bindingComponent);
    }

    public static ItemRecommendAttentionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecommendAttentionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; otherwise a RuntimeException
        // reports the tag it found.
        if (!"layout/item_recommend_attention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecommendAttentionBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
        flag 2 (0x4L): info.userTitle.isExpert() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): info.userTitle.isExpert() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
