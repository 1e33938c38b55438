/*
 * Fills one list row with the fields of an upcoming match: league, match time, guest, home and a
 * numeric separate value, each written as text into its own TextView. A view from the
 * item_match_detail_bb_history_future layout is checked by bind and wrapped by the constructor.
 * setFutureMatch then stores a FutureMatchEntity, raises a dirty bit and requests a rebind.
 * executeBindings later reads those bits, pulls the five values from the entity and pushes them
 * into the views. mDirtyFlags, guarded by synchronizing on the binding, is the state shared
 * between the setter, invalidateAll and executeBindings.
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

import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;

import com.app.vipc.R;

public class ItemMatchDetailBbHistoryFutureBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means the match entity changed and bit 0x2 means a full refresh was asked for;
     * executeBindings redraws when either is set. Starting at -1 keeps every bit set until the
     * constructor's invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mContainer;
    private final TextView mGuestText;
    private final TextView mHomeText;
    private final TextView mLeagueText;
    private final TextView mMatchTimeText;
    private final TextView mSeparateText;
    private MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity mFutureMatch;

    public ItemMatchDetailBbHistoryFutureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the six tagged views into an array whose indexes are fixed by the layout: 0 is
        // the root container, 1 league, 2 match time, 3 guest, 4 home, 5 separate.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        mContainer = (LinearLayout) bindings[0];
        mContainer.setTag(null);
        mGuestText = (TextView) bindings[3];
        mGuestText.setTag(null);
        mHomeText = (TextView) bindings[4];
        mHomeText.setTag(null);
        mLeagueText = (TextView) bindings[1];
        mLeagueText.setTag(null);
        mMatchTimeText = (TextView) bindings[2];
        mMatchTimeText.setTag(null);
        mSeparateText = (TextView) bindings[5];
        mSeparateText.setTag(null);
        // setRootTag ties the root view to this binding after the child views have had their tags
        // set to null.
        setRootTag(root);
        // Starts with a full refresh, so the views are filled once even if setFutureMatch is never
        // called; with no entity they show empty text and a separate value of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: bit 0x2 on its own already makes executeBindings
            // rewrite every view, so a pending 0x1 bit adds nothing.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any call to setFutureMatch or invalidateAll.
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
            // Only variable id 16 is handled, the same id setFutureMatch passes to
            // notifyPropertyChanged; any other id returns false so the caller knows nothing was
            // applied, and a value of the wrong type fails with ClassCastException at the cast.
            case 16 :
                setFutureMatch((MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Views do not change during this call; they are updated only when the requested rebind runs
     * executeBindings.
     */
    public void setFutureMatch(MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity FutureMatch) {
        this.mFutureMatch = FutureMatch;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity getFutureMatch() {
        return mFutureMatch;
    }

    /**
     * No observable fields are tracked, so every field-change notification is reported as
     * unhandled.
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
        // Copies and clears the flags under the lock, so a setter that runs while the views are
        // being written sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hisFutureMatchHome = null;
        // Separate is an int and is turned into text with String.valueOf: 3 is shown as 3, and a
        // null entity leaves it at 0, so 0 is shown.
        int hisFutureMatchSeparate = 0;
        java.lang.String hisFutureMatchMatchTime = null;
        java.lang.String hisFutureMatchLeague = null;
        // The field is read once into a local, so all five values come from the same entity even
        // if setFutureMatch replaces it during this pass.
        cn.pririrex.www.entities.MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity FutureMatch = mFutureMatch;
        java.lang.String hisFutureMatchGuest = null;
        java.lang.String javaLangStringHisFutureMatchSeparate = null;

        // Mask 0x3 covers both the entity bit and the full-refresh bit; with neither set, nothing
        // is read or written.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null entity the four strings stay null, and those nulls are passed on to
            // setText below.
            if (FutureMatch != null) {
                // read FutureMatch.home
                hisFutureMatchHome = FutureMatch.getHome();
                // read FutureMatch.separate
                hisFutureMatchSeparate = FutureMatch.getSeparate();
                // read FutureMatch.matchTime
                hisFutureMatchMatchTime = FutureMatch.getMatchTime();
                // read FutureMatch.league
                hisFutureMatchLeague = FutureMatch.getLeague();
                // read FutureMatch.guest
                hisFutureMatchGuest = FutureMatch.getGuest();
            }


            // read String.valueOf(FutureMatch.separate)
            javaLangStringHisFutureMatchSeparate = java.lang.String.valueOf(hisFutureMatchSeparate);
        }
        // Same mask as the read block, so the views are written exactly when their values were
        // just read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mGuestText, hisFutureMatchGuest);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mHomeText, hisFutureMatchHome);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mLeagueText, hisFutureMatchLeague);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mMatchTimeText, hisFutureMatchMatchTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mSeparateText, javaLangStringHisFutureMatchSeparate);
        }
    }

    /**
     * Inflates the item_match_detail_bb_history_future layout into root with the default binding
     * component.
     */
    public static ItemMatchDetailBbHistoryFutureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMatchDetailBbHistoryFutureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMatchDetailBbHistoryFutureBinding>inflate(inflater, R.layout.item_match_detail_bb_history_future, root, attachToRoot, bindingComponent);
    }

    public static ItemMatchDetailBbHistoryFutureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then goes through bind so the tag check still applies.
     */
    public static ItemMatchDetailBbHistoryFutureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_match_detail_bb_history_future, null, false), bindingComponent);
    }

    public static ItemMatchDetailBbHistoryFutureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMatchDetailBbHistoryFutureBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry exactly this tag string; a view from any other layout, or one
        // with no tag, throws RuntimeException naming the tag it found.
        if (!"layout/item_match_detail_bb_history_future_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMatchDetailBbHistoryFutureBinding(bindingComponent, view);
    }

}
