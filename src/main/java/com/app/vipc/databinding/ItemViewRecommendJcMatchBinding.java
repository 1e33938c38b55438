/*
 * Fills a match row from a MainTopNewsInfo.MatchEntity: league, info and live-status text, plus
 * the two team names in an order chosen by sport. setMatch stores the entity, sets dirty bit 1 and
 * requests a rebind. executeBindings then reads the entity's getters, works out whether the match
 * has started and whether it is basketball, and writes all bound text views and the live badge in
 * one pass. A null match clears every text, shows the grey badge and uses grey text. The two logos
 * are exposed as fields but are never written here.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

import cn.pririrex.www.entities.MainTopNewsInfo;

import com.app.vipc.R;

public class ItemViewRecommendJcMatchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView info;
    public final TextView league;
    public final ImageView leftTeamLogo;
    public final TextView liveText;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView5;
    private MainTopNewsInfo.MatchEntity mMatch;
    public final ImageView rightTeamLogo;
    /**
     * Bits 1 (new match) and 2 (full refresh) are the inputs; executeBindings adds higher bits to
     * its local copy only to decide which team getters to call.
     */
    private long mDirtyFlags;

    public ItemViewRecommendJcMatchBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots: tagged views occupy 0–5, and the two logos, found by id, land in 6 and 7.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ItemViewRecommendJcMatchBinding.sIncludes, ItemViewRecommendJcMatchBinding.sViewsWithIds);
        this.info = (TextView) bindings[3];
        this.info.setTag(null);
        this.league = (TextView) bindings[2];
        this.league.setTag(null);
        this.leftTeamLogo = (ImageView) bindings[6];
        this.liveText = (TextView) bindings[4];
        this.liveText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rightTeamLogo = (ImageView) bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
            // Only id 40 is handled; other ids return false, and a value that is not a MatchEntity
            // throws ClassCastException.
            case 40: {
                this.setMatch((MainTopNewsInfo.MatchEntity) variable);
                return handled;
            }
            default: {
                handled = false;
                break;
            }
        }
        return handled;
    }

    public void setMatch(final MainTopNewsInfo.MatchEntity Match) {
        this.mMatch = Match;
        synchronized (this) {
            // OR preserves a pending full refresh, so a flags value of 2 becomes 3.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    public MainTopNewsInfo.MatchEntity getMatch() {
        return this.mMatch;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copies and resets under the lock, so a concurrent setMatch is kept for the next
            // pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable liveTextBackground = null;
        String firstTeam = null;
        int liveTextColor = 0;
        String matchLeague = null;
        boolean basketBall = false;
        final MainTopNewsInfo.MatchEntity match = this.mMatch;
        String guest = null;
        String matchLiveText = null;
        int matchState = 0;
        String matchInfo = null;
        String home = null;
        String secondTeam = null;
        // Everything derived from the entity is recomputed when either input bit is set; otherwise
        // the locals keep their defaults and nothing is written.
        if ((mDirtyFlags & 0x3) != 0x0) {
            if (match != null) {
                matchLeague = match.getLeague();
                basketBall = match.isBasketBall();
                matchLiveText = match.getLiveText();
                matchState = match.getMatchState();
                matchInfo = match.getInfo();
            }
            boolean started = false;
            if ((mDirtyFlags & 0x3) != 0x0) {
                // Basketball adds 0x220 and other sports add 0x110. Each choice hits both masks
                // below (0x220 & 0x120 = 0x20, 0x220 & 0x210 = 0x200; 0x110 & 0x120 = 0x100, 0x110
                // & 0x210 = 0x10), so home and guest are both read for either sport.
                if (basketBall) {
                    mDirtyFlags |= 0x20;
                    mDirtyFlags |= 0x200;
                }
                else {
                    mDirtyFlags |= 0x10;
                    mDirtyFlags |= 0x100;
                }
            }
            // Any positive match state counts as started; zero or a negative value, including the
            // default 0 for a null match, counts as not started.
            if (matchState > 0) {
                started = true;
            }
            if ((mDirtyFlags & 0x3) != 0x0) {
                if (started) {
                    mDirtyFlags |= 0x8;
                    mDirtyFlags |= 0x80;
                }
                else {
                    mDirtyFlags |= 0x4;
                    mDirtyFlags |= 0x40;
                }
            }
            // Started matches get the red badge with white text, and all others get the grey badge
            // with grey text.
            if (started) {
                liveTextBackground = this.getDrawableFromResource(this.liveText, R.drawable.shape_recommend_match_status_red);
            }
            else {
                liveTextBackground = this.getDrawableFromResource(this.liveText, R.drawable.shape_recommend_match_status_grey);
            }
            if (started) {
                liveTextColor = this.getColorFromResource(this.liveText, R.color.White);
            }
            else {
                liveTextColor = this.getColorFromResource(this.liveText, R.color.textGrey);
            }
        }
        // The null check is needed because the mask can pass while match is null.
        if ((mDirtyFlags & 0x120) != 0x0 && match != null) {
            home = match.getHome();
        }
        if ((mDirtyFlags & 0x210) != 0x0 && match != null) {
            guest = match.getGuest();
        }
        if ((mDirtyFlags & 0x3) != 0x0) {
            // basketball lists the guest team first
            if (basketBall) {
                // Example: for a basketball match with home A and guest B, mboundView1 shows B and
                // mboundView5 shows A; for any other sport the row shows A then B.
                secondTeam = home;
            }
            else {
                secondTeam = guest;
            }
            if (basketBall) {
                firstTeam = guest;
            }
            else {
                firstTeam = home;
            }
        }
        // All seven writes share one condition, so the badge text, colour and background always
        // change together with the team names.
        if ((mDirtyFlags & 0x3) != 0x0) {
            TextViewBindingAdapter.setText(this.info, matchInfo);
            TextViewBindingAdapter.setText(this.league, matchLeague);
            TextViewBindingAdapter.setText(this.liveText, matchLiveText);
            this.liveText.setTextColor(liveTextColor);
            ViewBindingAdapter.setBackground(this.liveText, liveTextBackground);
            TextViewBindingAdapter.setText(this.mboundView1, firstTeam);
            TextViewBindingAdapter.setText(this.mboundView5, secondTeam);
        }
    }

    public static ItemViewRecommendJcMatchBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewRecommendJcMatchBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (ItemViewRecommendJcMatchBinding) DataBindingUtil.inflate(inflater, R.layout.item_view_recommend_jc_match, root, attachToRoot, bindingComponent);
    }

    public static ItemViewRecommendJcMatchBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewRecommendJcMatchBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes through bind, so the root tag is checked here as
        // well.
        return bind(inflater.inflate(R.layout.item_view_recommend_jc_match, null, false), bindingComponent);
    }

    public static ItemViewRecommendJcMatchBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewRecommendJcMatchBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view raises RuntimeException before the
        // cast of its children.
        if (!"layout/item_view_recommend_jc_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemViewRecommendJcMatchBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        ItemViewRecommendJcMatchBinding.sViewsWithIds.put(R.id.leftTeamLogo, 6);
        ItemViewRecommendJcMatchBinding.sViewsWithIds.put(R.id.rightTeamLogo, 7);
    }
}
