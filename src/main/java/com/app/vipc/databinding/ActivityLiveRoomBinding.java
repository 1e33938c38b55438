/*
 * Binds a live-room screen layout to a LiveMatchInfo. It wraps the inflated views, caches them and
 * three nested bindings (two ImageTvBinding team slots and one TabIndicatorLayoutBinding), and on
 * each rebind fills the header, both team slots, score, time and status from the match. Setting
 * info or calling invalidateAll marks bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock, decides which team sits left or right
 * and which drawables apply, pushes the values into the views and then runs the nested bindings.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.activities.LiveRoomActivity;
import cn.pririrex.www.adapters.LiveLobbyTabAdapter;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LiveModelInfo;
import cn.pririrex.www.video.LandLayoutVideo;

import com.app.vipc.R;

public class ActivityLiveRoomBinding extends ViewDataBinding {
    /**
     * Header (index 2) includes two image_tv layouts at binding slots 7 and 8, and content (index
     * 6) includes one tab_indicator_layout at slot 9. 13 is the total slot count that mapBindings
     * fills.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    /**
     * Maps view ids to slots 10–12 so mapBindings also finds tvMatchDate, viewPager and
     * detailPlayer, which are located by id.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout activityDetailPlayer;
    public final LinearLayout content;
    public final LandLayoutVideo detailPlayer;
    public final RelativeLayout header;
    public final TabIndicatorLayoutBinding indicator;
    private LiveMatchInfo mInfo;
    /**
     * Pending-work bits: 1, 2 and 4 for the left slot, right slot and indicator, 8 for info, 16
     * for invalidateAll. Higher bits are only set on a local copy inside executeBindings. All
     * access goes through synchronized(this).
     */
    private long mDirtyFlags;
    public final ImageTvBinding leftImageTv;
    private final RelativeLayout mboundView1;
    public final ImageTvBinding rightImageTv;
    public final TextView tvBf;
    public final TextView tvIssues;
    public final TextView tvMatchDate;
    public final TextView tvStatus;
    public final ViewPager viewPager;

    static {
        sIncludes.setIncludes(2, new String[]{"image_tv", "image_tv"}, new int[]{7, 8}, new int[]{R.layout.image_tv, R.layout.image_tv});
        sIncludes.setIncludes(6, new String[]{"tab_indicator_layout"}, new int[]{9}, new int[]{R.layout.tab_indicator_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_match_date, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
        sViewsWithIds.put(R.id.detail_player, 12);
    }

    public ActivityLiveRoomBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 matches the three nested bindings that onFieldChange watches as local fields 0–2.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // Slot numbers follow the static block (0 root, 1–6 tagged views, 7–9 includes, 10–12 id
        // views), and each cast below relies on that numbering.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.activityDetailPlayer = (FrameLayout) bindings[0];
        // Tags on bound views are cleared after lookup. Views at slots 10–12 were found by id and
        // are left untouched.
        this.activityDetailPlayer.setTag(null);
        this.content = (LinearLayout) bindings[6];
        this.content.setTag(null);
        this.detailPlayer = (LandLayoutVideo) bindings[12];
        this.header = (RelativeLayout) bindings[2];
        this.header.setTag(null);
        this.indicator = (TabIndicatorLayoutBinding) bindings[9];
        // Registering the nested binding ties it to this one, so it is invalidated, checked and
        // executed together with this binding.
        setContainedBinding(this.indicator);
        this.leftImageTv = (ImageTvBinding) bindings[7];
        setContainedBinding(this.leftImageTv);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rightImageTv = (ImageTvBinding) bindings[8];
        setContainedBinding(this.rightImageTv);
        this.tvBf = (TextView) bindings[3];
        this.tvBf.setTag(null);
        this.tvIssues = (TextView) bindings[5];
        this.tvIssues.setTag(null);
        this.tvMatchDate = (TextView) bindings[10];
        this.tvStatus = (TextView) bindings[4];
        this.tvStatus.setTag(null);
        this.viewPager = (ViewPager) bindings[11];
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 16 alone is enough, because every info-dependent step
            // tests the 0x18 mask, which includes it.
            this.mDirtyFlags = 16;
        }
        // Nested bindings are invalidated too, so they also redraw fully on the next pass.
        this.leftImageTv.invalidateAll();
        this.rightImageTv.invalidateAll();
        this.indicator.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding or any nested one still has work. Nested bindings are only
     * asked when this binding's own flags are zero.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.leftImageTv.hasPendingBindings()) {
            if (!this.rightImageTv.hasPendingBindings()) {
                return this.indicator.hasPendingBindings();
            }
        }
        return true;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        // 24 is the id this binding uses for info. Any other id returns false to tell the caller
        // the variable was not handled here.
        case 24:
            setInfo((LiveMatchInfo) variable);
            return true;
        default:
            return false;
        }
    }

    public void setInfo( LiveMatchInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            this.mDirtyFlags |= 8;
        }
        // Notifies property 24, the same id setVariable accepts, then schedules executeBindings.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public LiveMatchInfo getInfo() {
        return this.mInfo;
    }

    /**
     * Local field ids 0–2 are the left slot, right slot and indicator. A nested change with
     * fieldId 0 sets that child's dirty bit (1, 2 or 4) and returns true so a rebind follows. Any
     * other field id is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return onChangeLeftImageTv((ImageTvBinding) object, fieldId);
        case 1:
            return onChangeRightImageTv((ImageTvBinding) object, fieldId);
        case 2:
            return onChangeIndicator((TabIndicatorLayoutBinding) object, fieldId);
        default:
            return false;
        }
    }

    /**
     * Sets bit 1 for a fieldId 0 change in the left slot and reports it handled. Other field ids
     * return false.
     */
    private boolean onChangeLeftImageTv( ImageTvBinding LeftImageTv, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        default:
            return false;
        }
    }

    /**
     * Same pattern as the left slot, using bit 2.
     */
    private boolean onChangeRightImageTv( ImageTvBinding RightImageTv, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        default:
            return false;
        }
    }

    /**
     * Same pattern for the tab indicator, using bit 4.
     */
    private boolean onChangeIndicator( TabIndicatorLayoutBinding Indicator, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        default:
            return false;
        }
    }

    /**
     * Works in stages. It snapshots the flags, works out orientation and sport, adds local bits
     * naming which model values and placeholders are needed, reads those values and assigns them
     * to the left or right slot. Views are only written when info or a full invalidation is
     * pending (mask 0x18). Bits 1, 2 or 4 alone only cause the nested bindings to run.
     */
    protected void executeBindings() {
        long dirtyFlags;
        Drawable basketballAwayOrHomePlaceHolder = null;
        String homeRank = null;
        String rightRank = null;
        Drawable rightPlaceHolder = null;
        Drawable iconRight = null;
        Drawable basketballHomeOrAwayPlaceHolder = null;
        String guestRank = null;
        String rightImageUrl = null;
        boolean football = false;
        String guestName = null;
        boolean notHome = false;
        String leftName = null;
        String homeLogo = null;
        LiveModelInfo model = null;
        String guestLogo = null;
        Drawable leftPlaceHolder = null;
        String type = null;
        String leftImageUrl = null;
        Drawable iconLeft = null;
        // Read once, so the whole pass uses one info object even if setInfo runs meanwhile.
        LiveMatchInfo info = this.mInfo;
        String rightName = null;
        String leftRank = null;
        Drawable bg = null;
        String homeName = null;
        // The flags are taken and cleared under the lock, so any change arriving during this pass
        // sets fresh bits for the next rebind.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Left and right slots swap teams depending on LiveLobbyTabAdapter.isHome(info)
        if ((0x18L & dirtyFlags) != 0) {
            boolean home = LiveLobbyTabAdapter.isHome(info);
            if (info != null) {
                type = info.getType();
            }
            // notHome true swaps the slots: the guest side shows on the left and the home side on
            // the right.
            if (!home) {
                notHome = true;
            } else {
                notHome = false;
            }
            if ((0x80000L & dirtyFlags) != 0) {
                if (notHome) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((0x18L & dirtyFlags) != 0) {
                if (notHome) {
                    // The two bit sets are disjoint, one per orientation. Each model read below
                    // tests a pair holding one bit from each set, so it runs in either case.
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000L | 0x10000L | 0x40000L | 0x400000L | 0x1000000L
                            | 0x4000000L | 0x10000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L | 0x8000L | 0x20000L | 0x200000L | 0x800000L
                            | 0x2000000L | 0x8000000L;
                }
            }
            if ((0x200L & dirtyFlags) != 0) {
                if (notHome) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if (type != null) {
                // With a null type, football stays false and basketball drawables are chosen.
                football = type.equals("football");
            }
            if ((0x18L & dirtyFlags) != 0) {
                if (football) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x100000L | 0x40000000L;
                } else {
                    // Only non-football types get 0x200 and 0x80000, which gate loading the
                    // basketball placeholders further down.
                    dirtyFlags = dirtyFlags | 0x200L | 0x80000L | 0x20000000L;
                }
            }
            // Example: isHome false gives iconRight the home icon and iconLeft the away icon.
            // isHome true reverses both.
            if (notHome) {
                iconRight = getDrawableFromResource(getRoot(), R.drawable.live_home_bottom_icon);
            } else {
                iconRight = getDrawableFromResource(getRoot(), R.drawable.live_away_bottom_icon);
            }
            if (notHome) {
                iconLeft = getDrawableFromResource(getRoot(), R.drawable.live_away_bottom_icon);
            } else {
                iconLeft = getDrawableFromResource(getRoot(), R.drawable.live_home_bottom_icon);
            }
            if (football) {
                // The background is resolved against the header view, which receives it below.
                bg = getDrawableFromResource(this.header, R.drawable.live_football_bg);
            } else {
                bg = getDrawableFromResource(this.header, R.drawable.live_basketball_bg);
            }
        }
        // Set only for non-football types. It feeds the left slot: the away placeholder when
        // notHome, the home placeholder otherwise.
        if ((0x80000L & dirtyFlags) != 0) {
            if (notHome) {
                basketballAwayOrHomePlaceHolder = getDrawableFromResource(getRoot(), R.drawable.basketball_away_club_placeholder);
            } else {
                basketballAwayOrHomePlaceHolder = getDrawableFromResource(getRoot(), R.drawable.basketball_home_club_placeholder);
            }
        }
        // The right-slot counterpart: the home placeholder when notHome, the away placeholder
        // otherwise.
        if ((0x200L & dirtyFlags) != 0) {
            if (notHome) {
                basketballHomeOrAwayPlaceHolder = getDrawableFromResource(getRoot(), R.drawable.basketball_home_club_placeholder);
            } else {
                basketballHomeOrAwayPlaceHolder = getDrawableFromResource(getRoot(), R.drawable.basketball_away_club_placeholder);
            }
        }
        // This mask is the union of both orientation sets, so the model is read whenever 0x18 is
        // pending. With a null info or model, every name, logo and rank stays null and is pushed
        // as null.
        if ((0x1e678180L & dirtyFlags) != 0) {
            if (info != null) {
                model = info.getModel();
            }
            if ((0x8000100L & dirtyFlags) != 0) {
                if (model != null) {
                    homeRank = model.getHomeRank();
                }
            }
            if ((0x10000080L & dirtyFlags) != 0) {
                if (model != null) {
                    guestRank = model.getGuestRank();
                }
            }
            if ((0x2040000L & dirtyFlags) != 0) {
                if (model != null) {
                    guestName = model.getGuest();
                }
            }
            if ((0x210000L & dirtyFlags) != 0) {
                if (model != null) {
                    homeLogo = model.getHomeLogo();
                }
            }
            if ((0x408000L & dirtyFlags) != 0) {
                if (model != null) {
                    guestLogo = model.getGuestLogo();
                }
            }
            if ((0x4020000L & dirtyFlags) != 0) {
                if (model != null) {
                    homeName = model.getHome();
                }
            }
        }
        // Example: with notHome true, the left slot gets guestName, guestLogo and guestRank, and
        // the right slot gets the home values. With notHome false the sides reverse.
        if ((0x18L & dirtyFlags) != 0) {
            if (notHome) {
                rightRank = homeRank;
            } else {
                rightRank = guestRank;
            }
            if (football) {
                // Football uses fixed soccer placeholders. Other types use the basketball drawable
                // chosen above for that side.
                rightPlaceHolder = getDrawableFromResource(getRoot(), R.drawable.soccer_away_club_placeholder);
            } else {
                rightPlaceHolder = basketballHomeOrAwayPlaceHolder;
            }
            if (notHome) {
                rightImageUrl = homeLogo;
            } else {
                rightImageUrl = guestLogo;
            }
            if (notHome) {
                leftName = guestName;
            } else {
                leftName = homeName;
            }
            if (football) {
                leftPlaceHolder = getDrawableFromResource(getRoot(), R.drawable.soccer_home_club_placeholder);
            } else {
                leftPlaceHolder = basketballAwayOrHomePlaceHolder;
            }
            if (notHome) {
                leftImageUrl = guestLogo;
            } else {
                leftImageUrl = homeLogo;
            }
            if (notHome) {
                rightName = homeName;
            } else {
                rightName = guestName;
            }
            if (notHome) {
                leftRank = guestRank;
            } else {
                leftRank = homeRank;
            }
        }
        if ((0x18L & dirtyFlags) != 0) {
            // The nested bindings receive these values as variables and draw them in their own
            // executeBindings, which runs at the end of this method.
            ViewBindingAdapter.setBackground(this.header, bg);
            this.leftImageTv.setBottomIconLeft(iconLeft);
            this.leftImageTv.setImageUrl(leftImageUrl);
            this.leftImageTv.setName(leftName);
            this.leftImageTv.setPlaceHolder(leftPlaceHolder);
            this.leftImageTv.setRank(leftRank);
            this.rightImageTv.setBottomIconRight(iconRight);
            this.rightImageTv.setImageUrl(rightImageUrl);
            this.rightImageTv.setName(rightName);
            this.rightImageTv.setPlaceHolder(rightPlaceHolder);
            this.rightImageTv.setRank(rightRank);
            // The "-- : --" text is handed to setBf along with info. How it is used is up to
            // setBf.
            LiveLobbyTabAdapter.setBf(this.tvBf, info, "-- : --");
            LiveRoomActivity.setLiveRoomTime(this.tvIssues, info);
            LiveRoomActivity.setLiveRoomState(this.tvStatus, info);
        }
        // Nested bindings run last, after their variables are set, so they render this pass's
        // values.
        executeBindingsOn(this.leftImageTv);
        executeBindingsOn(this.rightImageTv);
        executeBindingsOn(this.indicator);
    }

    public static ActivityLiveRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveRoomBinding inflate( LayoutInflater inflater,  ViewGroup root, boolean attachToRoot,  DataBindingComponent bindingComponent) {
        return (ActivityLiveRoomBinding) DataBindingUtil.inflate(inflater, R.layout.activity_live_room, root, attachToRoot, bindingComponent);
    }

    public static ActivityLiveRoomBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveRoomBinding inflate( LayoutInflater inflater,  DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_live_room, null, false), bindingComponent);
    }

    public static ActivityLiveRoomBinding bind( View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveRoomBinding bind( View view,  DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view, including one with a
        // null tag, throws.
        if ("layout/activity_live_room_0".equals(view.getTag())) {
            return new ActivityLiveRoomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
