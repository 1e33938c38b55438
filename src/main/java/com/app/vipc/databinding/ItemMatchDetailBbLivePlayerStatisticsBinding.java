/*
 * Shows one player's statistics row, with name, play time, shoot, rebound, help attack, foul and
 * score each as text in its own TextView. A view from the
 * item_match_detail_bb_live_player_statistics layout is checked by bind and wrapped by the
 * constructor. setPlayer stores a PlayerStatEntity, raises dirty bit 0x1 and requests a rebind,
 * and executeBindings later reads the entity's strings and writes them out. Two displayed values
 * are built from fields: play time gets a trailing apostrophe, and shoot joins shootHit and shoot
 * with a hyphen. mDirtyFlags, guarded by the binding's monitor, is the state shared by the setter,
 * invalidateAll and executeBindings.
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
import android.widget.TextView;

import cn.pririrex.www.entities.MatchDetailBbLiveInfo;

import com.app.vipc.R;

public class ItemMatchDetailBbLivePlayerStatisticsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new player entity and bit 0x2 a full refresh; the initial -1 is replaced by
     * 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mContainer;
    private final TextView mFoulText;
    private final TextView mHelpAttackText;
    private final TextView mPlayTimeText;
    private final TextView mPlayerNameText;
    private final TextView mReboundText;
    private final TextView mScoreText;
    private final TextView mShootText;
    private MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity mPlayer;

    public ItemMatchDetailBbLivePlayerStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight tagged views come back at fixed indexes: 0 container, 1 player name, 2 play time,
        // 3 shoot, 4 rebound, 5 help attack, 6 foul, 7 score.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        mContainer = (LinearLayout) bindings[0];
        mContainer.setTag(null);
        mFoulText = (TextView) bindings[6];
        mFoulText.setTag(null);
        mHelpAttackText = (TextView) bindings[5];
        mHelpAttackText.setTag(null);
        mPlayTimeText = (TextView) bindings[2];
        mPlayTimeText.setTag(null);
        mPlayerNameText = (TextView) bindings[1];
        mPlayerNameText.setTag(null);
        mReboundText = (TextView) bindings[4];
        mReboundText.setTag(null);
        mScoreText = (TextView) bindings[7];
        mScoreText.setTag(null);
        mShootText = (TextView) bindings[3];
        mShootText.setTag(null);
        setRootTag(root);
        // A full refresh is queued at once, so a row with no player set still gets its text
        // written on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending 0x1 bit, because the full-refresh bit alone makes
            // every view be rewritten.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a rebind has been asked for but executeBindings has not yet
            // cleared it.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 50 is accepted, matching the id setPlayer notifies; other ids
            // return false, and an object of the wrong type throws ClassCastException at the cast.
            case 50 :
                setPlayer((MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Records the entity and schedules a rebind; the text views change later in executeBindings,
     * not here.
     */
    public void setPlayer(MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity Player) {
        this.mPlayer = Player;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity getPlayer() {
        return mPlayer;
    }

    /**
     * No observable fields are registered, so field changes are never handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock: a setPlayer call that arrives while the views are
        // being written sets a new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerStatFoul = null;
        java.lang.String playerStatHelpAttack = null;
        // Read once into a local so every statistic shown in this pass comes from the same entity.
        cn.pririrex.www.entities.MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity Player = mPlayer;
        java.lang.String playerStatRebound = null;
        java.lang.String playerStatPlayTime = null;
        java.lang.String playerPlayerStatPlayer = null;
        java.lang.String playerStatScore = null;
        java.lang.String playerStatShootHit = null;
        java.lang.String playerStatShoot = null;
        java.lang.String playerStatPlayerStatPlayTime = null;

        // The reads and the writes share this one block, so a new player or a full refresh updates
        // all seven views together.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null player every string stays null; the single-field views then get null
            // text.
            if (Player != null) {
                // read player.foul
                playerStatFoul = Player.getFoul();
                // read player.helpAttack
                playerStatHelpAttack = Player.getHelpAttack();
                // read player.playTime
                playerStatPlayTime = Player.getPlayTime();
                // read player.player
                playerPlayerStatPlayer = Player.getPlayer();
                // read player.rebound
                playerStatRebound = Player.getRebound();
                // read player.score
                playerStatScore = Player.getScore();
                // read player.shootHit
                playerStatShootHit = Player.getShootHit();
                // read player.shoot
                playerStatShoot = Player.getShoot();
            }
            // read player.playTime + "'"
            playerStatPlayerStatPlayTime = (playerStatPlayTime) + ("'");

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mFoulText, playerStatFoul);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mHelpAttackText, playerStatHelpAttack);
            // Play time always has the apostrophe suffix: 35 becomes 35', and a null entity gives
            // the text null' because Java string concatenation prints null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPlayTimeText, playerStatPlayerStatPlayTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPlayerNameText, playerPlayerStatPlayer);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mReboundText, playerStatRebound);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mScoreText, playerStatScore);
            // Shoot text is shootHit, a hyphen, then shoot: 6 and 14 give 6-14, and a null entity
            // gives null-null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mShootText, ((playerStatShootHit) + ("-")) + (playerStatShoot));
        }
    }

    /**
     * Inflates item_match_detail_bb_live_player_statistics into root using the default binding
     * component.
     */
    public static ItemMatchDetailBbLivePlayerStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMatchDetailBbLivePlayerStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMatchDetailBbLivePlayerStatisticsBinding>inflate(inflater, R.layout.item_match_detail_bb_live_player_statistics, root, attachToRoot, bindingComponent);
    }

    public static ItemMatchDetailBbLivePlayerStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and routes through bind, so the root tag is still verified.
     */
    public static ItemMatchDetailBbLivePlayerStatisticsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_match_detail_bb_live_player_statistics, null, false), bindingComponent);
    }

    public static ItemMatchDetailBbLivePlayerStatisticsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMatchDetailBbLivePlayerStatisticsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout string is accepted; anything else throws
        // RuntimeException showing the tag it found.
        if (!"layout/item_match_detail_bb_live_player_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMatchDetailBbLivePlayerStatisticsBinding(bindingComponent, view);
    }

}
