/*
 * Binds the views of the live-room layout to fields and keeps one label in step with a
 * LiveMatchInfo. The constructor uses mapBindings to fill a 12-slot array from the view tree,
 * driven by the two static tables, then calls invalidateAll so the first pass binds everything.
 * setInfo and changes reported by the included indicator set dirty bits and request a rebind.
 * executeBindings later takes and clears those bits under the lock, rewrites the label only when
 * the info or the full-invalidate bit is set, and always runs the included indicator binding. The
 * static inflate and bind helpers build an instance from the layout resource or from an already
 * inflated view.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LiveModelInfo;
import cn.pririrex.www.video.LandLayoutVideo;

import com.app.vipc.R;

public class ActivityLiveRoomDigitBinding extends ViewDataBinding {
    /**
     * The size 12 matches the slot count passed to mapBindings; slot 3 (content) hosts the
     * included tab_indicator_layout, and its binding lands in slot 4.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    /**
     * Maps view ids to slots 5 to 11 for views that are located by id rather than by a binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout activityDetailPlayer;
    public final LinearLayout content;
    public final LandLayoutVideo detailPlayer;
    public final LinearLayout header;
    public final TabIndicatorLayoutBinding indicator;
    private LiveMatchInfo mInfo;
    /**
     * Bit 1 means the indicator changed, bit 2 means info was set, and bit 4 means invalidate
     * everything. The start value -1 has every bit set until the constructor's invalidateAll
     * replaces it with 4.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final TextView tvDrawLabel;
    public final TextView tvHour;
    public final TextView tvMin;
    public final TextView tvOver;
    public final TextView tvSecond;
    public final ViewPager viewPager;

    static {
        sIncludes.setIncludes(3, new String[]{"tab_indicator_layout"}, new int[]{4}, new int[]{R.layout.tab_indicator_layout});
        sViewsWithIds.put(R.id.tv_over, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.tv_hour, 7);
        sViewsWithIds.put(R.id.tv_min, 8);
        sViewsWithIds.put(R.id.tv_second, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.detail_player, 11);
    }

    public ActivityLiveRoomDigitBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; field 0 is the indicator, which is
        // reported through onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.activityDetailPlayer = (FrameLayout) bindings[0];
        // Views in slots 0 to 3 were found by their binding tags, so those tags are cleared here.
        this.activityDetailPlayer.setTag((Object) null);
        this.content = (LinearLayout) bindings[3];
        this.content.setTag((Object) null);
        this.detailPlayer = (LandLayoutVideo) bindings[11];
        this.header = (LinearLayout) bindings[6];
        this.indicator = (TabIndicatorLayoutBinding) bindings[4];
        // Registers the included binding as a child, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.indicator);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag((Object) null);
        this.tvDrawLabel = (TextView) bindings[2];
        this.tvDrawLabel.setTag((Object) null);
        this.tvHour = (TextView) bindings[7];
        this.tvMin = (TextView) bindings[8];
        this.tvOver = (TextView) bindings[5];
        this.tvSecond = (TextView) bindings[9];
        this.viewPager = (ViewPager) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits 1 and 2 are replaced by 4. That loses
            // nothing, because mask 6 in executeBindings still covers the label.
            this.mDirtyFlags = 4;
        }
        // The included layout keeps its own dirty state, so it must be invalidated separately or
        // its views would stay stale.
        this.indicator.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean, so a pending change in the indicator alone
        // still reports true.
        return this.indicator.hasPendingBindings();
    }

    /**
     * Only id 24 is accepted, and a value of another type fails the cast with ClassCastException.
     * Any other id returns false, so the caller can tell that nothing was set.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 24:
                setInfo((LiveMatchInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setInfo(LiveMatchInfo Info) {
        // Only the flag update is guarded by the lock; the field itself is assigned outside it.
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public LiveMatchInfo getInfo() {
        return this.mInfo;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIndicator((TabIndicatorLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIndicator(TabIndicatorLayoutBinding Indicator, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other property id from the indicator is
        // ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together means a setInfo that arrives during this pass
            // sets a fresh bit and schedules another pass, so it is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String infoModelDisplayNameTvDrawLabe = null;
        LiveModelInfo infoModel = null;
        LiveMatchInfo Info = this.mInfo;
        // Mask 6 is the info bit 2 plus the invalidate bit 4, so an indicator change alone (bit 1)
        // skips the label. Example: right after construction the flags are 4, and 4 & 6 = 4 is
        // nonzero, so the label is written.
        if ((dirtyFlags & 6) != 0) {
            if (Info != null) {
                infoModel = Info.getModel();
            }
            if (infoModel != null) {
                infoModelDisplayNameTvDrawLabe = infoModel.getDisplayName();
            }
            // When info or its model is null the name stays null, and string concatenation then
            // gives the prefix followed by the text null.
            infoModelDisplayNameTvDrawLabe = "今日开奖: " + infoModelDisplayNameTvDrawLabe;
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.tvDrawLabel, infoModelDisplayNameTvDrawLabe);
        }
        // Runs on every pass whatever the flags are; the included binding checks its own dirty
        // state.
        executeBindingsOn(this.indicator);
    }

    public static ActivityLiveRoomDigitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveRoomDigitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the matching binding, attaching it to
        // root only when attachToRoot is true.
        return (ActivityLiveRoomDigitBinding) DataBindingUtil.inflate(inflater, R.layout.activity_live_room_digit, root, attachToRoot, bindingComponent);
    }

    public static ActivityLiveRoomDigitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveRoomDigitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag before building the binding.
        return bind(inflater.inflate(R.layout.activity_live_room_digit, null, false), bindingComponent);
    }

    public static ActivityLiveRoomDigitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveRoomDigitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that still carries this layout's tag is accepted. A view from another
        // layout, or one whose tag has already been cleared, throws.
        if ("layout/activity_live_room_digit_0".equals(view.getTag())) {
            return new ActivityLiveRoomDigitBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
