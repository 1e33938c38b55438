/*
 * Binds one row layout to a CircleBasePostItemInfo.Games entry plus a status string. Each setter
 * stores its value and sets its own dirty bit, and executeBindings reads those bits to decide what
 * to recompute. When the entry changes or everything is invalidated, it rebuilds the match, team
 * and odds texts from the entry's getters. When any bit is set, including after a status-only
 * change, it reapplies odds styling and the score view through static helpers on
 * MyCirclePlanRecyclerViewAdapter, passing selections, bonus strings and the status. Flags are
 * read and cleared under the binding's lock before any view is touched.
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
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;

import com.app.vipc.R;

import java.util.List;

public class ItemJclqBetDisplayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView JCLose;
    public final TextView JCWin;
    public final TextView away;
    public final TextView dxfLarge;
    public final TextView dxfSmall;
    public final TextView host;
    public final TextView lose;
    public final TextView matchInfo;
    private final LinearLayout rootLayout;
    public final TextView vs;
    public final TextView win;
    private CircleBasePostItemInfo.Games mInfo;
    private String mStatus;
    /**
     * Bit 1 is mStatus, bit 2 is mInfo and bit 4 is a full invalidation; in executeBindings mask 6
     * means entry or everything, and mask 7 means any change.
     */
    private long mDirtyFlags;

    public ItemJclqBetDisplayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eleven slots, all found through binding tags because sViewsWithIds is null; slot 0 is
        // the root LinearLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.JCLose = (TextView) bindings[7];
        // The six option views get a fixed tag, "1" or "2", instead of a cleared one. Each pair
        // (JCWin/JCLose, dxfLarge/dxfSmall, win/lose) holds one of each value.
        this.JCLose.setTag("2");
        this.JCWin = (TextView) bindings[8];
        this.JCWin.setTag("1");
        this.away = (TextView) bindings[2];
        this.away.setTag(null);
        this.dxfLarge = (TextView) bindings[9];
        this.dxfLarge.setTag("1");
        this.dxfSmall = (TextView) bindings[10];
        this.dxfSmall.setTag("2");
        this.host = (TextView) bindings[4];
        this.host.setTag(null);
        this.lose = (TextView) bindings[5];
        this.lose.setTag("2");
        this.matchInfo = (TextView) bindings[1];
        this.matchInfo.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vs = (TextView) bindings[3];
        this.vs.setTag(null);
        this.win = (TextView) bindings[6];
        this.win.setTag("1");
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidation bit is set here; setStatus and setInfo OR their own bits
            // on top of it.
            this.mDirtyFlags = 4;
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
     * Ids 24 and 65 match the ids the setters report through notifyPropertyChanged; any other id
     * returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 24:
                setInfo((CircleBasePostItemInfo.Games) variable);
                break;
            case 65:
                setStatus((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 1 only, so the next pass skips rebuilding texts and reruns just the styling calls
     * under mask 7.
     */
    public void setStatus(String Status) {
        this.mStatus = Status;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public String getStatus() {
        return this.mStatus;
    }

    public void setInfo(CircleBasePostItemInfo.Games Info) {
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Games getInfo() {
        return this.mInfo;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String status = this.mStatus;
        CircleBasePostItemInfo.Games info = this.mInfo;
        // Primitives default to 0 and references to null, so any value not reached, because info,
        // a list or the bonus is null, reaches the views as that default.
        double concede = 0.0d;
        String homeTeam = null;
        String guestTeam = null;
        String displayMatchTime = null;
        String league = null;
        String displayIssue = null;
        List<Double> dxfOdds = null;
        List<Double> rfsfOdds = null;
        List<Double> sfOdds = null;
        double dxfBase = 0.0d;
        Double dxfOdds0 = null;
        Double dxfOdds1 = null;
        Double rfsfOdds0 = null;
        Double rfsfOdds1 = null;
        Double sfOdds0 = null;
        Double sfOdds1 = null;
        String matchInfoText = null;
        String dxfLargeText = null;
        String dxfSmallText = null;
        String rfsfWinText = null;
        String rfsfLoseText = null;
        String sfWinText = null;
        String sfLoseText = null;
        CircleBasePostItemInfo.Bonus bonus = null;
        int guestScore = 0;
        int homeScore = 0;
        List<String> rfsf = null;
        List<String> sf = null;
        List<String> dxf = null;
        String bonusDxf = null;
        String bonusSf = null;
        String bonusRfsf = null;
        if ((7 & dirtyFlags) != 0) {
            // Text inputs depend only on the entry, so they are read only when bit 2 or 4 is set.
            // A status-only pass leaves them null, which is harmless because the setText calls
            // below are gated by the same mask 6.
            if ((6 & dirtyFlags) != 0) {
                if (info != null) {
                    concede = info.getConcede();
                    homeTeam = info.getHomeTeam();
                    displayMatchTime = info.getDisplayMatchTime();
                    league = info.getLeague();
                    displayIssue = info.getDisplayIssue();
                    dxfOdds = info.getDxfOdds();
                    rfsfOdds = info.getRfsfOdds();
                    sfOdds = info.getSfOdds();
                    dxfBase = info.getDxfBase();
                    guestTeam = info.getGuestTeam();
                }
                if (dxfOdds != null) {
                    // getFromList returns null instead of throwing when the index is past the end
                    // of the list, so a one-element odds list leaves the second value null.
                    dxfOdds0 = getFromList(dxfOdds, 0);
                    dxfOdds1 = getFromList(dxfOdds, 1);
                }
                if (rfsfOdds != null) {
                    // The second rfsf odds feeds the win text and the first feeds the lose text;
                    // the sf odds below use the same order.
                    rfsfOdds1 = getFromList(rfsfOdds, 1);
                    rfsfOdds0 = getFromList(rfsfOdds, 0);
                }
                if (sfOdds != null) {
                    sfOdds0 = getFromList(sfOdds, 0);
                    sfOdds1 = getFromList(sfOdds, 1);
                }
                matchInfoText = new StringBuilder().append(league).append("\n").append(displayIssue).append("\n")
                        .append(displayMatchTime).toString();
                // Example: dxfOdds [1.85, 1.90] with dxfBase 210.5 give "大1.85\n总分210.5" here and
                // "小1.9\n总分210.5" below.
                dxfLargeText = new StringBuilder().append("大").append(dxfOdds0).append("\n").append("总分")
                        .append(dxfBase).toString();
                dxfSmallText = new StringBuilder().append("小").append(dxfOdds1).append("\n").append("总分")
                        .append(dxfBase).toString();
                rfsfWinText = new StringBuilder().append("胜").append(rfsfOdds1).toString();
                rfsfLoseText = new StringBuilder().append("负").append(rfsfOdds0).toString();
                sfLoseText = new StringBuilder().append("负").append(sfOdds0).toString();
                sfWinText = new StringBuilder().append("胜").append(sfOdds1).toString();
            }
            // These values feed the styling calls gated by mask 7, so they are re-read on every
            // pass, including one triggered only by setStatus.
            if (info != null) {
                bonus = info.getBonus();
                guestScore = info.getGuestScore();
                rfsf = info.getRfsf();
                sf = info.getSf();
                homeScore = info.getHomeScore();
                dxf = info.getDxf();
            }
            // A null bonus leaves all three bonus strings null for the styling calls.
            if (bonus != null) {
                bonusDxf = bonus.getDxf();
                bonusSf = bonus.getSf();
                bonusRfsf = bonus.getRfsf();
            }
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.JCLose, rfsfLoseText);
            TextViewBindingAdapter.setText(this.JCWin, rfsfWinText);
            TextViewBindingAdapter.setText(this.away, guestTeam);
            TextViewBindingAdapter.setText(this.dxfLarge, dxfLargeText);
            TextViewBindingAdapter.setText(this.dxfSmall, dxfSmallText);
            // The host name is not set with setText; it is passed with the concede value and the
            // constant 1 to the adapter helper.
            MyCirclePlanRecyclerViewAdapter.setTextColor(this.host, homeTeam, concede, 1);
            TextViewBindingAdapter.setText(this.lose, sfLoseText);
            TextViewBindingAdapter.setText(this.matchInfo, matchInfoText);
            TextViewBindingAdapter.setText(this.win, sfWinText);
        }
        // Runs whenever any bit is set, so a status change alone restyles every option view and
        // the score view using the unchanged entry data. Each pair shares one selection list and
        // bonus string: rfsf for JCWin/JCLose, dxf for dxfLarge/dxfSmall, and sf for win/lose.
        if ((7 & dirtyFlags) != 0) {
            MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.JCLose, rfsf, status, bonusRfsf);
            MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.JCWin, rfsf, status, bonusRfsf);
            MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.dxfLarge, dxf, status, bonusDxf);
            MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.dxfSmall, dxf, status, bonusDxf);
            MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.lose, sf, status, bonusSf);
            MyCirclePlanRecyclerViewAdapter.setGoalTextView(this.vs, guestScore, homeScore, status);
            MyCirclePlanRecyclerViewAdapter.setOddsStyle(this.win, sf, status, bonusSf);
        }
    }

    public static ItemJclqBetDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemJclqBetDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemJclqBetDisplayBinding) DataBindingUtil.inflate(inflater, R.layout.item_jclq_bet_display, root, attachToRoot, bindingComponent);
    }

    public static ItemJclqBetDisplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, then validates the root tag through bind.
     */
    public static ItemJclqBetDisplayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_jclq_bet_display, null, false), bindingComponent);
    }

    public static ItemJclqBetDisplayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemJclqBetDisplayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this root tag, so the check succeeds only once per inflated view.
        if ("layout/item_jclq_bet_display_0".equals(view.getTag())) {
            return new ItemJclqBetDisplayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
