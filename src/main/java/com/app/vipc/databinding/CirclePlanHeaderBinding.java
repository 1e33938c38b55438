/*
 * Binds a post-author header layout to a CircleBasePostItemInfo and a header-visibility flag. Each
 * setter stores its value, marks a dirty bit and requests a rebind. executeBindings later reads
 * and clears those bits under a lock, derives texts, drawables and visibilities, and pushes them
 * into the ten views the constructor collected. Bit 0x1 marks info, 0x2 the header flag and 0x4 a
 * full refresh; higher bits are set during a pass only to decide which branch-dependent values
 * must be computed. Instances come from the static inflate and bind factories.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CirclePlanHeaderBinding extends ViewDataBinding {
    
    /**
     * Both tables are null, so mapBindings gets no included layouts and no id lookup table, and
     * every view slot below comes from the tagged layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final CircleImageView HeadPortrait;
    public final TextView NickName;
    public final TextView bgTag;
    public final TextView expert;
    /**
     * Root of the layout; its visibility follows mHeaderVisible, so hiding the header hides every
     * other view with it.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.ImageView mboundView6;
    public final TextView postTime;
    public final ImageView rankTag;
    public final TextView tvRank;
    // variables
    private cn.pririrex.www.entities.CircleBasePostItemInfo mInfo;
    /**
     * Starts false, so the first pass after the constructor gives the root visibility 8 (GONE)
     * until setHeaderVisible(true) is called.
     */
    private boolean mHeaderVisible;

    public CirclePlanHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 is the number of view slots, and the indices 0 to 9 used below must match the
        // layout's bound views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.HeadPortrait = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.HeadPortrait.setTag(null);
        this.NickName = (android.widget.TextView) bindings[3];
        this.NickName.setTag(null);
        this.bgTag = (android.widget.TextView) bindings[9];
        this.bgTag.setTag(null);
        this.expert = (android.widget.TextView) bindings[5];
        this.expert.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.postTime = (android.widget.TextView) bindings[4];
        this.postTime.setTag(null);
        this.rankTag = (ImageView) bindings[8];
        this.rankTag.setTag(null);
        this.tvRank = (android.widget.TextView) bindings[7];
        this.tvRank.setTag(null);
        // The fields must be assigned before invalidateAll, because the rebind it schedules writes
        // into every one of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value; 0x4 passes both
                // the 0x5 and 0x6 tests in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 full-refresh bit, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller knows the variable is not part of this layout;
        // for id 18, a null value throws NullPointerException when the Boolean is unboxed.
        switch(variableId) {
                case 18 :
                    setHeaderVisible((Boolean) variable);
                    return true;
                case 24 :
                    setInfo((cn.pririrex.www.entities.CircleBasePostItemInfo) variable);
                    return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the info object never trigger a
        // rebind; callers must call setInfo again.
        return false;
    }

    public void setInfo(cn.pririrex.www.entities.CircleBasePostItemInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // The bit is ORed so a pending header change (0x2) is not lost when info changes
            // before the rebind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleBasePostItemInfo getInfo() {
        return mInfo;
    }
    public void setHeaderVisible(boolean HeaderVisible) {
        this.mHeaderVisible = HeaderVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public boolean getHeaderVisible() {
        return mHeaderVisible;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets a setter called during this pass set a
            // fresh bit and schedule another rebind instead of being overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.pririrex.www.entities.CircleBasePostItemInfo.Title infoUserTitleTitle = null;
        boolean infoUserTitleTitleRankingInt0 = false;
        java.lang.String infoUserTitleCombo = null;
        java.lang.String infoPostTime = null;
        java.lang.String infoAvatar = null;
        java.lang.String infoUserTitleIsAdminText = null;
        android.graphics.drawable.Drawable infoUserTitleRankingInt2RankTagSilverBronze = null;
        java.lang.String infoUserTitleBluemaster = null;
        int infoUserTitleTitleRanking = 0;
        java.lang.String infoUserTitleComboOrBluemaster = null;
        boolean infoUserTitleComboNull = false;
        java.lang.String infoNickname = null;
        int bgTagVisibility = 0;
        android.graphics.drawable.Drawable bgTagBackground = null;
        int rankTagVisibility = 0;
        boolean infoUserTitleIsExpert = false;
        int infoIsTopInt0Int4 = 0;
        boolean infoUserTitleRankingInt3 = false;
        java.lang.String infoWinImage = null;
        boolean infoUserTitleComboNotNull = false;
        boolean infoUserTitleIsAdmin = false;
        boolean infoUserTitleRankingInt1 = false;
        boolean infoUserTitleBluemasterNotNull = false;
        cn.pririrex.www.entities.CircleBasePostItemInfo info = mInfo;
        int headerVisibleInt0Int8 = 0;
        android.graphics.drawable.Drawable infoUserTitleRankingRankTagGoldSilverBronze = null;
        boolean headerVisible = mHeaderVisible;
        java.lang.String infoUserTitleIsExpertExpertAdmin = null;
        cn.pririrex.www.entities.CircleBasePostItemInfo.UserTitle infoUserTitle = null;
        boolean infoIsTop = false;

        // Runs for an info change or a full refresh; with a null info every derived value keeps
        // its default, for example isTop false, so mboundView1 gets 4 (INVISIBLE).
        if ((dirtyFlags & 0x5L) != 0) {
            if(info != null) {
                infoPostTime = info.getPostTime();
                infoAvatar = info.getAvatar();
                infoNickname = info.getNickname();
                infoWinImage = info.getWinImage();
                infoUserTitle = info.getUserTitle();
                infoIsTop = info.isTop();
            }
            if((dirtyFlags & 0x5L) != 0) {
                // These high bits record which branch was taken so later blocks compute only the
                // values that branch needs.
                if(infoIsTop) { dirtyFlags |= 0x40000L; } else { dirtyFlags |= 0x20000L; }
            }
            // 0 is VISIBLE and 4 is INVISIBLE, so the pinned marker keeps its space when hidden.
            if (infoIsTop) { infoIsTopInt0Int4 = 0; } else { infoIsTopInt0Int4 = 4; }
            if(infoUserTitle != null) {
                infoUserTitleTitle = infoUserTitle.getTitle();
                infoUserTitleCombo = infoUserTitle.getCombo();
                infoUserTitleIsExpert = infoUserTitle.isExpert();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoUserTitleIsExpert) { dirtyFlags |= 0x4000000L; } else { dirtyFlags |= 0x2000000L; }
            }
            if(infoUserTitleTitle != null) {
                infoUserTitleTitleRanking = infoUserTitleTitle.getRanking();
            }
            // A null combo covers a null userTitle too, which sends the text to the bluemaster
            // fallback and the background to bluemaster_bg.
            infoUserTitleComboNull = infoUserTitleCombo == null;
            infoUserTitleComboNotNull = infoUserTitleCombo != null;
            if((dirtyFlags & 0x5L) != 0) {
                if(infoUserTitleComboNull) { dirtyFlags |= 0x400L; } else { dirtyFlags |= 0x200L; }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoUserTitleComboNotNull) { dirtyFlags |= 0x100L | 0x4000L; } else { dirtyFlags |= 0x80L | 0x2000L; }
            }
            // Ranking defaults to 0 when the title is missing, which later hides the medal.
            infoUserTitleRankingInt3 = infoUserTitleTitleRanking > 3;
            infoUserTitleRankingInt1 = infoUserTitleTitleRanking == 1;
            if(infoUserTitleComboNotNull) {
                bgTagBackground = getDrawableFromResource(bgTag, R.drawable.win_count_tag);
            } else {
                bgTagBackground = getDrawableFromResource(bgTag, R.drawable.bluemaster_bg);
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoUserTitleRankingInt3) { dirtyFlags |= 0x100000L; } else { dirtyFlags |= 0x80000L; }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoUserTitleRankingInt1) { dirtyFlags |= 0x1000000L; } else { dirtyFlags |= 0x800000L; }
            }
        }
        // 0x6 catches a header-flag change or a full refresh; 8 is GONE, so a hidden header takes
        // no space.
        if((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(headerVisible) { dirtyFlags |= 0x400000L; } else { dirtyFlags |= 0x200000L; }
            }
            if(headerVisible) { headerVisibleInt0Int8 = 0; } else { headerVisibleInt0Int8 = 8; }
        }
        // 0x80000 is set only when ranking is 3 or less, so the zero check is skipped when the
        // medal is already hidden for a high rank.
        if ((dirtyFlags & 0x80000L) != 0) {
            infoUserTitleTitleRankingInt0 = infoUserTitleTitleRanking == 0;
        }
        // 0x400 and 0x80 are both set only when combo is null, so bluemaster is read only when it
        // is needed as the fallback.
        if ((dirtyFlags & 0x480L) != 0) {
            if(infoUserTitle != null) {
                infoUserTitleBluemaster = infoUserTitle.getBluemaster();
            }
            if ((dirtyFlags & 0x80L) != 0) {
                infoUserTitleBluemasterNotNull = infoUserTitleBluemaster != null;
            }
        }
        // 0x2000000 marks a non-expert, so the admin text is derived only when it could be shown.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if(infoUserTitle != null) {
                infoUserTitleIsAdmin = infoUserTitle.isAdmin();
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                if(infoUserTitleIsAdmin) { dirtyFlags |= 0x10L; } else { dirtyFlags |= 0x8L; }
            }
            if(infoUserTitleIsAdmin) {
                // A fixed label string, used as the expert text only when the user is an admin but
                // not an expert; otherwise the text is empty.
                infoUserTitleIsAdminText = " \u7ba1\u7406\u5458";
            } else {
                infoUserTitleIsAdminText = "";
            }
        }
        // 0x800000 marks ranking other than 1, so silver or bronze is loaded only when gold does
        // not apply.
        if ((dirtyFlags & 0x800000L) != 0) {
            boolean infoUserTitleRankingInt2 = infoUserTitleTitleRanking == 2;
            if ((dirtyFlags & 0x800000L) != 0) {
                if(infoUserTitleRankingInt2) { dirtyFlags |= 0x40L; } else { dirtyFlags |= 0x20L; }
            }
            // Ranking 2 gives silver; any other value reaching here, such as 3 or 7, gives bronze.
            // For 7 the medal is loaded but rankTag is set INVISIBLE.
            if(infoUserTitleRankingInt2) {
                infoUserTitleRankingInt2RankTagSilverBronze = getDrawableFromResource(rankTag, R.drawable.silver);
            } else {
                infoUserTitleRankingInt2RankTagSilverBronze = getDrawableFromResource(rankTag, R.drawable.bronze);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // a badge is shown when there is a combo or a bluemaster title
            boolean showBgTag;
            if(infoUserTitleComboNotNull) {
                showBgTag = true;
            } else {
                showBgTag = infoUserTitleBluemasterNotNull;
            }
            // Example: combo null and bluemaster present shows the bluemaster text on
            // bluemaster_bg; combo present shows the combo on win_count_tag.
            if(infoUserTitleComboNull) {
                infoUserTitleComboOrBluemaster = infoUserTitleBluemaster;
            } else {
                infoUserTitleComboOrBluemaster = infoUserTitleCombo;
            }
            // the rank medal is hidden for no ranking or a ranking beyond third
            boolean hideRankTag;
            if(infoUserTitleRankingInt3) {
                hideRankTag = true;
            } else {
                // Only reached for ranking 0 to 3, where the earlier zero check has run; ranking 0
                // hides the medal and rankings 1 to 3 show it.
                hideRankTag = infoUserTitleTitleRankingInt0;
            }
            // Ranking 1 gives gold; for example ranking 2 falls through to the silver drawable
            // chosen above.
            if(infoUserTitleRankingInt1) {
                infoUserTitleRankingRankTagGoldSilverBronze = getDrawableFromResource(rankTag, R.drawable.gold);
            } else {
                infoUserTitleRankingRankTagGoldSilverBronze = infoUserTitleRankingInt2RankTagSilverBronze;
            }
            // Expert takes priority: an expert who is also an admin shows only the fixed expert
            // label.
            if(infoUserTitleIsExpert) {
                infoUserTitleIsExpertExpertAdmin = " \u7279\u7ea6\u4e13\u5bb6";
            } else {
                infoUserTitleIsExpertExpertAdmin = infoUserTitleIsAdminText;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(showBgTag) { dirtyFlags |= 0x1000L; } else { dirtyFlags |= 0x800L; }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(hideRankTag) { dirtyFlags |= 0x10000L; } else { dirtyFlags |= 0x8000L; }
            }
            // Both hidden cases use 4 (INVISIBLE) rather than GONE, so neighbouring views keep
            // their positions.
            if(showBgTag) { bgTagVisibility = 0; } else { bgTagVisibility = 4; }
            if(hideRankTag) { rankTagVisibility = 4; } else { rankTagVisibility = 0; }
        }
        // All info-driven views are written together, so a null info clears the texts, hides the
        // badge, medal and pinned marker, and passes nulls to the image helpers.
        if ((dirtyFlags & 0x5L) != 0) {
            // The whole info object, the avatar string and the placeholder drawable are passed to
            // Common.setViewTag.
            Common.setViewTag(this.HeadPortrait, info, infoAvatar,
                    getDrawableFromResource(HeadPortrait, R.drawable.new_avatar_place_holder));
            TextViewBindingAdapter.setText(this.NickName, infoNickname);
            ViewBindingAdapter.setBackground(this.bgTag, bgTagBackground);
            TextViewBindingAdapter.setText(this.bgTag, infoUserTitleComboOrBluemaster);
            this.bgTag.setVisibility(bgTagVisibility);
            TextViewBindingAdapter.setText(this.expert, infoUserTitleIsExpertExpertAdmin);
            this.mboundView1.setVisibility(infoIsTopInt0Int4);
            Common.imageLoader(this.mboundView6, infoWinImage);
            TextViewBindingAdapter.setText(this.postTime, infoPostTime);
            ImageViewBindingAdapter.setImageDrawable(this.rankTag, infoUserTitleRankingRankTagGoldSilverBronze);
            this.rankTag.setVisibility(rankTagVisibility);
            // tvRank gets no value here; its colour is set from the whole info object by the
            // adapter's static helper.
            MyCirclePlanRecyclerViewAdapter.setTextColor(this.tvRank, info);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Written only when the header flag changed or on a full refresh, so an info-only
            // change leaves root visibility alone.
            this.mboundView0.setVisibility(headerVisibleInt0Int8);
        }
    }

    public static CirclePlanHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CirclePlanHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (CirclePlanHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.circle_plan_header, root,
                attachToRoot, bindingComponent);
    }

    public static CirclePlanHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CirclePlanHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return bind(inflater.inflate(R.layout.circle_plan_header, null, false), bindingComponent);
    }

    public static CirclePlanHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CirclePlanHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies this layout; a view from any other layout, or with no tag,
        // causes a RuntimeException instead of a mismatched cast later.
        if (!"layout/circle_plan_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclePlanHeaderBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): headerVisible
        flag 2 (0x4L): null
    flag mapping end*/
}
