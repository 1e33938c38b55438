/*
 * Binds one match entry to a row of eleven views: team names, a three-line match info block, two
 * rows of three odds texts (the spf row win/draw/lose and the rqspf row JCWin/JCDraw/JCLose), and
 * the score view vs. setStatus and setInfo store a value, set its dirty bit and request a rebind.
 * executeBindings later takes and clears the flags, and then writes the views. The plain texts are
 * rewritten only when info changed or a full rebind is pending. The odds styling and the score run
 * on any pending bit, because they also depend on status. Instances are built through inflate or
 * bind, and bind first checks the root view's layout tag.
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

public class ItemJczqBetDisplayBinding extends ViewDataBinding {

    /**
     * Both are null, so mapBindings is given no included layouts and no views to look up only by
     * id.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView JCDraw;
    public final TextView JCLose;
    public final TextView JCWin;
    public final TextView away;
    public final TextView draw;
    public final TextView host;
    public final TextView lose;
    public final TextView matchInfo;
    private final LinearLayout mboundView0;
    public final TextView vs;
    public final TextView win;
    // variables
    private  String mStatus;
    private  CircleBasePostItemInfo.Games mInfo;
    // 0x1 status, 0x2 info, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemJczqBetDisplayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 11 is the number of bound views, and indices 0 to 10 are each cast below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.JCDraw = (TextView) bindings[9];
        // The six odds views keep a string tag: "3" on JCWin and win, "1" on both draw views and
        // "0" on both lose views. Every other view, including the root, has its tag set to null.
        this.JCDraw.setTag("1");
        this.JCLose = (TextView) bindings[10];
        this.JCLose.setTag("0");
        this.JCWin = (TextView) bindings[8];
        this.JCWin.setTag("3");
        this.away = (TextView) bindings[4];
        this.away.setTag(null);
        this.draw = (TextView) bindings[6];
        this.draw.setTag("1");
        this.host = (TextView) bindings[2];
        this.host.setTag(null);
        this.lose = (TextView) bindings[7];
        this.lose.setTag("0");
        this.matchInfo = (TextView) bindings[1];
        this.matchInfo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vs = (TextView) bindings[3];
        this.vs.setTag(null);
        this.win = (TextView) bindings[5];
        this.win.setTag("3");
        // Records this binding on the root view, then queues the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing any pending status or info bits with 0x4.
            // Both masks used in executeBindings (0x7 and 0x6) include 0x4, so every view gets
            // written.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter call until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 65 goes to setStatus and id 24 to setInfo, and any other id returns false. A value of
        // the wrong type makes the cast throw ClassCastException.
        switch (variableId) {
            case 65:
                setStatus((String) variable);
                break;
            case 24:
                setInfo((CircleBasePostItemInfo.Games) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A status change alone sets only bit 0x1, so the next pass redoes styling and score but
     * leaves the texts as they are.
     */
    public void setStatus(String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public String getStatus() {
        return mStatus;
    }
    /**
     * Sets bit 0x2, which makes the next pass recompute every info-derived text as well as the
     * styling.
     */
    public void setInfo(CircleBasePostItemInfo.Games Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.Games getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs after this point
        // sets its bit again and is picked up by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String statusString = mStatus;
        CircleBasePostItemInfo.Games info = mInfo;
        List<String> infoRqspf = null;
        List<String> infoSpf = null;
        String infoBonusSpf = null;
        String infoBonusRqspf = null;
        CircleBasePostItemInfo.Bonus infoBonus = null;
        List<Double> infoRqspfOdds = null;
        List<Double> infoSpfOdds = null;
        Double infoRqspfOdds0 = null;
        Double infoRqspfOdds1 = null;
        Double infoRqspfOdds2 = null;
        Double infoSpfOdds0 = null;
        Double infoSpfOdds1 = null;
        Double infoSpfOdds2 = null;
        String rqspfWinText = null;
        String rqspfDrawText = null;
        String rqspfLoseText = null;
        String spfWinText = null;
        String spfDrawText = null;
        String spfLoseText = null;
        double infoConcede = 0.0;
        int infoConcedeInt = 0;
        String infoHomeTeam = null;
        String infoGuestTeam = null;
        int infoHomeGoal = 0;
        int infoGuestGoal = 0;
        String infoDisplayMatchTime = null;
        String infoLeague = null;
        String infoDisplayIssue = null;
        String matchInfoText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after setStatus alone the flags are 0x1. 0x1 & 0x6 is 0, so this block is
            // skipped, while 0x1 & 0x7 is nonzero, so the outer block and the styling still run.
            if ((dirtyFlags & 0x6L) != 0) {
                if (info != null) {
                    // read info.concede
                    infoConcede = info.getConcede();
                    // read info.homeTeam
                    infoHomeTeam = info.getHomeTeam();
                    // read info.rqspfOdds
                    infoRqspfOdds = info.getRqspfOdds();
                    // read info.displayMatchTime
                    infoDisplayMatchTime = info.getDisplayMatchTime();
                    // read info.league
                    infoLeague = info.getLeague();
                    // read info.displayIssue
                    infoDisplayIssue = info.getDisplayIssue();
                    // read info.spfOdds
                    infoSpfOdds = info.getSpfOdds();
                    // read info.guestTeam
                    infoGuestTeam = info.getGuestTeam();
                }
                // The cast truncates toward zero, so a concede of -1.5 becomes -1. With a null
                // info, the value stays at 0.
                infoConcedeInt = (int) infoConcede;

                // Index 0, 1 and 2 of each list feed the win, draw and lose texts of that row.
                if (infoRqspfOdds != null) {
                    // read (info.rqspfOdds)[0]
                    infoRqspfOdds0 = getFromList(infoRqspfOdds, 0);
                    // read (info.rqspfOdds)[1]
                    infoRqspfOdds1 = getFromList(infoRqspfOdds, 1);
                    // read (info.rqspfOdds)[2]
                    infoRqspfOdds2 = getFromList(infoRqspfOdds, 2);
                }
                // The spf odds are read the same way, for the win, draw and lose views.
                if (infoSpfOdds != null) {
                    // read (info.spfOdds)[1]
                    infoSpfOdds1 = getFromList(infoSpfOdds, 1);
                    // read (info.spfOdds)[0]
                    infoSpfOdds0 = getFromList(infoSpfOdds, 0);
                    // read (info.spfOdds)[2]
                    infoSpfOdds2 = getFromList(infoSpfOdds, 2);
                }

                // read ("胜") + (info.rqspfOdds[0])
                rqspfWinText = ("胜") + (infoRqspfOdds0);
                // read ("平") + (info.rqspfOdds[1])
                rqspfDrawText = ("平") + (infoRqspfOdds1);
                // read ("负") + (info.rqspfOdds[2])
                rqspfLoseText = ("负") + (infoRqspfOdds2);
                // read ("平") + (info.spfOdds[1])
                spfDrawText = ("平") + (infoSpfOdds1);
                // read ("胜") + (info.spfOdds[0])
                spfWinText = ("胜") + (infoSpfOdds0);
                // read ("负") + (info.spfOdds[2])
                spfLoseText = ("负") + (infoSpfOdds2);
                // read league + "\n" + displayIssue + "\n" + displayMatchTime
                matchInfoText = (infoLeague) + ("\n") + (infoDisplayIssue) + ("\n") + (infoDisplayMatchTime);
            }

            // These reads sit outside the 0x6 block so that a status-only pass still has the
            // selections, bonus and goals that the styling and score calls need.
            if (info != null) {
                // read info.bonus
                infoBonus = info.getBonus();
                // read info.rqspf
                infoRqspf = info.getRqspf();
                // read info.spf
                infoSpf = info.getSpf();
                // read info.guestGoal
                infoGuestGoal = info.getGuestGoal();
                // read info.homeGoal
                infoHomeGoal = info.getHomeGoal();
            }
            // Without a bonus object, both bonus strings stay null when they are passed to
            // setOddsStyle.
            if (infoBonus != null) {
                infoBonusSpf = infoBonus.getSpf();
                infoBonusRqspf = infoBonus.getRqspf();
            }
        }
        // Only info or a full rebind rewrites texts. host goes through setTextColor with the
        // truncated concede instead of a plain setText.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.JCDraw, rqspfDrawText);
            TextViewBindingAdapter.setText(this.JCLose, rqspfLoseText);
            TextViewBindingAdapter.setText(this.JCWin, rqspfWinText);
            TextViewBindingAdapter.setText(this.away, infoGuestTeam);
            TextViewBindingAdapter.setText(this.draw, spfDrawText);
            MyCirclePlanRecyclerViewAdapter.setTextColor( this.host,  infoHomeTeam,  infoConcedeInt,  2);
            TextViewBindingAdapter.setText(this.lose, spfLoseText);
            TextViewBindingAdapter.setText(this.matchInfo, matchInfoText);
            TextViewBindingAdapter.setText(this.win, spfWinText);
        }
        // Each rqspf view is styled with the rqspf selection list and rqspf bonus string, and each
        // spf view with the spf pair. All of them take the current status.
        if ((dirtyFlags & 0x7L) != 0) {
            MyCirclePlanRecyclerViewAdapter.setOddsStyle( this.JCDraw,  infoRqspf,  statusString,  infoBonusRqspf);
            MyCirclePlanRecyclerViewAdapter.setOddsStyle( this.JCLose,  infoRqspf,  statusString,  infoBonusRqspf);
            MyCirclePlanRecyclerViewAdapter.setOddsStyle( this.JCWin,  infoRqspf,  statusString,  infoBonusRqspf);
            MyCirclePlanRecyclerViewAdapter.setOddsStyle( this.draw,  infoSpf,  statusString,  infoBonusSpf);
            MyCirclePlanRecyclerViewAdapter.setOddsStyle( this.lose,  infoSpf,  statusString,  infoBonusSpf);
            MyCirclePlanRecyclerViewAdapter.setGoalTextView( this.vs,  infoHomeGoal,  infoGuestGoal,  statusString);
            MyCirclePlanRecyclerViewAdapter.setOddsStyle( this.win,  infoSpf,  statusString,  infoBonusSpf);
        }
    }

    /**
     * Inflates with an optional parent through DataBindingUtil, using the default binding
     * component.
     */
    public static ItemJczqBetDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemJczqBetDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemJczqBetDisplayBinding>inflate(inflater, R.layout.item_jczq_bet_display, root, attachToRoot, bindingComponent);
    }
    public static ItemJczqBetDisplayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then goes through bind so the layout tag check still applies.
     */
    public static ItemJczqBetDisplayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_jczq_bet_display, null, false), bindingComponent);
    }
    public static ItemJczqBetDisplayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemJczqBetDisplayBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind accepts only a root tagged for this layout, so a view from any other layout throws.
        if (!"layout/item_jczq_bet_display_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemJczqBetDisplayBinding(bindingComponent, view);
    }
}
