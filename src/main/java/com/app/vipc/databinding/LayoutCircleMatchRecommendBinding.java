/*
 * Binds a match summary row to a CircleMatchRecInfo and an int type, copying names, ranks, score,
 * handicap text, kickoff text and three percentage labels into views found once at construction.
 * Setters record which input changed as bits in mDirtyFlags and ask for a rebind, and
 * executeBindings later takes and clears those bits, derives more bits from the values, and
 * updates only the view groups whose masks intersect them. Bit 0x1 stands for type, 0x2 for info
 * and 0x4 for a full refresh, so setting only type refreshes the percentages and the count tag but
 * leaves the texts drawn from info untouched.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleMatchRecInfo;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import java.text.NumberFormat;

public class LayoutCircleMatchRecommendBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to fixed slots 13 to 21 in the array mapBindings fills, so the constructor can
   * cast each slot to its view type; slots 0 to 12 are the views found by their binding tags
   * instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.relative_layout, 13);
    sViewsWithIds.put(R.id.homeYellowCard, 14);
    sViewsWithIds.put(R.id.homeRedCard, 15);
    sViewsWithIds.put(R.id.awayYellowCard, 16);
    sViewsWithIds.put(R.id.awayRedCard, 17);
    sViewsWithIds.put(R.id.percent, 18);
    sViewsWithIds.put(R.id.winPercent, 19);
    sViewsWithIds.put(R.id.drawPercent, 20);
    sViewsWithIds.put(R.id.losePercent, 21);
  }
  // views
  public final TextView awayOrder;
  public final TextView awayRedCard;
  public final TextView awayYellowCard;
  public final TextView compTime;
  /**
   * These three plain Views and the layouts next to them are only looked up, never written by
   * executeBindings.
   */
  public final View drawPercent;
  public final TextView hcName;
  public final TextView homeOrder;
  public final TextView homeRedCard;
  public final TextView homeYellowCard;
  public final RelativeLayout itemLayoutCircleSummary;
  public final View losePercent;
  public final LinearLayout percent;
  public final RelativeLayout relativeLayout;
  public final TextView singleTag;
  public final TextView state;
  public final TextView textDrawPercent;
  public final TextView textGuestPercent;
  public final TextView textHomePercent;
  public final TextView textLetGoal;
  public final TextView tvBf;
  public final TextView vcName;
  public final View winPercent;
  // variables
  private CircleMatchRecInfo mInfo;
  private int mType;

  public LayoutCircleMatchRecommendBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Requests 22 slots, one for each index used below; a view missing from the layout leaves its
    // slot null and its cast field null.
    final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
    this.awayOrder = (android.widget.TextView) bindings[8];
    // Clearing the binding tag on each view that receives data leaves those tags free for other
    // use once lookup is done.
    this.awayOrder.setTag(null);
    this.awayRedCard = (android.widget.TextView) bindings[17];
    this.awayYellowCard = (android.widget.TextView) bindings[16];
    this.compTime = (android.widget.TextView) bindings[1];
    this.compTime.setTag(null);
    this.drawPercent = (android.view.View) bindings[20];
    this.hcName = (android.widget.TextView) bindings[2];
    this.hcName.setTag(null);
    this.homeOrder = (android.widget.TextView) bindings[4];
    this.homeOrder.setTag(null);
    this.homeRedCard = (android.widget.TextView) bindings[15];
    this.homeYellowCard = (android.widget.TextView) bindings[14];
    this.itemLayoutCircleSummary = (android.widget.RelativeLayout) bindings[0];
    this.itemLayoutCircleSummary.setTag(null);
    this.losePercent = (android.view.View) bindings[21];
    this.percent = (android.widget.LinearLayout) bindings[18];
    this.relativeLayout = (android.widget.RelativeLayout) bindings[13];
    this.singleTag = (android.widget.TextView) bindings[9];
    this.singleTag.setTag(null);
    this.state = (android.widget.TextView) bindings[6];
    this.state.setTag(null);
    this.textDrawPercent = (android.widget.TextView) bindings[11];
    this.textDrawPercent.setTag(null);
    this.textGuestPercent = (android.widget.TextView) bindings[12];
    this.textGuestPercent.setTag(null);
    this.textHomePercent = (android.widget.TextView) bindings[10];
    this.textHomePercent.setTag(null);
    this.textLetGoal = (android.widget.TextView) bindings[3];
    this.textLetGoal.setTag(null);
    this.tvBf = (android.widget.TextView) bindings[5];
    this.tvBf.setTag(null);
    this.vcName = (android.widget.TextView) bindings[7];
    this.vcName.setTag(null);
    this.winPercent = (android.view.View) bindings[19];
    // Marks the root as owned by this binding before the first refresh is requested.
    setRootTag(root);
    // Schedules the first pass with flag 0x4, which satisfies every mask that tests it, so every
    // view group is filled even before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, discarding pending bits, because 0x4 alone already selects
        // every view group.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the initial 0x4, counts as pending until executeBindings clears the
    // field.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for any other id so the caller knows this binding has no such variable; a
    // value of the wrong class throws ClassCastException from the cast.
    switch (variableId) {
      case 80 :
        // Unboxing to int means a null value for id 80 throws NullPointerException instead of
        // storing a default.
        setType((Integer) variable);
        return true;
      case 24 :
        setInfo((CircleMatchRecInfo) variable);
        return true;
    }
    return false;
  }

  /**
   * Stores the value before setting bit 0x1 so the next pass reads the new type; the rebind is
   * only scheduled, not run here.
   */
  public void setType(int type) {
    this.mType = type;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }
  public int getType() {
    return mType;
  }

  /**
   * A null info is accepted: the next pass leaves the info-based strings null and the numbers
   * zero.
   */
  public void setInfo(CircleMatchRecInfo info) {
    this.mInfo = info;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  public CircleMatchRecInfo getInfo() {
    return mInfo;
  }


  /**
   * Always false because no observable field is registered (the constructor passes 0), so changes
   * inside a CircleMatchRecInfo show only after setInfo is called again.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the same lock the setters use means a setter racing with
    // this pass leaves its bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean letGoalPositive = false;
    CircleMatchRecInfo.BetInfo betInfo = null;
    String compTimeText = null;
    String letGoalTextPositive = null;
    CircleMatchRecInfo.Odds spf = null;
    int guestScore = 0;
    java.lang.Float spfWin = null;
    java.lang.Double spfWinJavaLangDouble = null;
    int type = mType;
    int bfColor = 0;
    java.lang.Double spfDrawJavaLangDouble = null;
    java.lang.Double rqspfDrawJavaLangDouble = null;
    String state = null;
    boolean typeZero = false;
    CircleMatchRecInfo.Odds rqspf = null;
    String guest = null;
    String letGoalDisplay = null;
    String guestRank = null;
    String matchTime = null;
    java.lang.Float spfLose = null;
    String losePercentString = null;
    String drawPercentString = null;
    int spfCount = 0;
    java.lang.Double rqspfWinJavaLangDouble = null;
    int rqspfCount = 0;
    String countString = null;
    java.lang.Double rqspfLoseJavaLangDouble = null;
    int letGoal = 0;
    String home = null;
    int letGoalColor = 0;
    java.lang.Float rqspfDraw = null;
    java.lang.Float rqspfLose = null;
    java.lang.Float rqspfWin = null;
    String displayTime = null;
    boolean started = false;
    String winPercentString = null;
    String league = null;
    int singleTagVisibility = 0;
    int homeScore = 0;
    int scoreVisibility = 0;
    CircleMatchRecInfo info = mInfo;
    String scoreString = null;
    java.lang.Float spfDraw = null;
    java.lang.Double spfLoseJavaLangDouble = null;
    String letGoalTextOther = null;
    String homeRank = null;

    // Runs for any input change because type picks which odds set feeds the percentages, and those
    // also depend on info.
    if ((dirtyFlags & 0x7L) != 0) {

        typeZero = (type) == (0);
      if ((dirtyFlags & 0x7L) != 0) {
        // type 0 reads the spf odds, any other type the rqspf odds
        if (typeZero) {
            // These four bits gate the reads of the spf count, lose, draw and win values below, so
            // only the odds set matching the type is fetched; any type other than 0, not just 1,
            // takes the rqspf set.
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x400L;
            dirtyFlags |= 0x1000L;
            dirtyFlags |= 0x10000L;
        }
        else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x200L;
            dirtyFlags |= 0x800L;
            dirtyFlags |= 0x8000L;
        }
      }
      // Tests only type and full refresh, because the count tag's visibility depends on nothing in
      // info.
      if ((dirtyFlags & 0x5L) != 0) {
        boolean typeTwo = (type) == (2);
        if ((dirtyFlags & 0x5L) != 0) {
            if (typeTwo) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
        }
        // Type 2 hides the count tag with GONE so it takes no space; any other type shows it.
        singleTagVisibility = typeTwo ? View.GONE : View.VISIBLE;
      }
    }
    // Runs on info change or full refresh; with a null info every string stays null and every int
    // stays 0.
    if ((dirtyFlags & 0x6L) != 0) {

        if (info != null) {
          // read info.guestScore
          guestScore = info.getGuestScore();
          // read info.bfColor
          bfColor = info.getBfColor();
          // read info.state
          state = info.getState();
          // read info.guest
          guest = info.getGuest();
          // read info.guestRank
          guestRank = info.getGuestRank();
          // read info.matchTime
          matchTime = info.getMatchTime();
          // read info.letGoal
          letGoal = info.getLetGoal();
          // read info.home
          home = info.getHome();
          // read info.displayTime
          displayTime = info.getDisplayTime();
          // read info.isStarted()
          started = info.isStarted();
          // read info.league
          league = info.getLeague();
          // read info.homeScore
          homeScore = info.getHomeScore();
          // read info.homeRank
          homeRank = info.getHomeRank();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (started) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
        }

        // Called even when matchTime is null, so null handling rests with CircleCommonMethod.
        String subMatchTime = CircleCommonMethod.subMatchTime((matchTime));
        // Zero counts as not positive: letGoal 0 gets the second color and the text "(0)".
        letGoalPositive = (letGoal) > (0);
        // INVISIBLE rather than GONE keeps the score's space in the row before the match starts,
        // so neighboring views do not shift.
        scoreVisibility = started ? View.VISIBLE : View.INVISIBLE;
        if ((dirtyFlags & 0x6L) != 0) {
            if (letGoalPositive) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x80L;
            }
        }
        // Opaque ARGB constants: the first is used when letGoal is above zero, the second for zero
        // or negative.
        letGoalColor = letGoalPositive
            ? 0xffff7a7a
            : 0xff8ad071;
        // For homeScore 2 and guestScore 1 this gives "2 : 1"; with no info it is "0 : 0" but
        // stays hidden because started is false.
        scoreString = homeScore + " : " + guestScore;
        // Null displayTime or league is joined as the text "null", so all three parts must be set
        // for a clean label.
        compTimeText = displayTime + " " + league + " " + subMatchTime;
    }
    // Bit 0x10 was set only when letGoal is positive, so 3 becomes "(+3)".
    if ((dirtyFlags & 0x10L) != 0) {

        // read "(+" + letGoal + ")"
        letGoalTextPositive = "(+" + letGoal + ")";
    }
    // A negative value already carries its sign, so -1 becomes "(-1)" and 0 becomes "(0)".
    if ((dirtyFlags & 0x8L) != 0) {

        // read "(" + letGoal + ")"
        letGoalTextOther = "(" + letGoal + ")";
    }
    // Mask 0x19e60 is the OR of the eight odds and count bits set from type, so betInfo is read
    // whenever either input changed.
    if ((dirtyFlags & 0x19e60L) != 0) {

        if (info != null) {
          // read info.betInfo
          betInfo = info.getBetInfo();
        }
        // Mask 0x11400 covers the three spf value bits; 0x8a00 below covers the three rqspf ones.
        if ((dirtyFlags & 0x11400L) != 0) {
            if (betInfo != null) {
              // read betInfo.spf
              spf = betInfo.getSpf();
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                if (spf != null) {
                  // read spf.win
                  spfWin = spf.getWin();
                }
                // safeUnbox turns a missing odds object or a null value into 0, so an absent value
                // shows as 0% instead of failing.
                spfWinJavaLangDouble = (double) DynamicUtil.safeUnbox(spfWin);
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (spf != null) {
                  // read spf.lose
                  spfLose = spf.getLose();
                }
                spfLoseJavaLangDouble = (double) DynamicUtil.safeUnbox(spfLose);
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (spf != null) {
                  // read spf.draw
                  spfDraw = spf.getDraw();
                }
                spfDrawJavaLangDouble = (double) DynamicUtil.safeUnbox(spfDraw);
            }
        }
        if ((dirtyFlags & 0x8a00L) != 0) {
            if (betInfo != null) {
              // read betInfo.rqspf
              rqspf = betInfo.getRqspf();
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (rqspf != null) {
                  // read rqspf.draw
                  rqspfDraw = rqspf.getDraw();
                }
                rqspfDrawJavaLangDouble = (double) DynamicUtil.safeUnbox(rqspfDraw);
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (rqspf != null) {
                  // read rqspf.lose
                  rqspfLose = rqspf.getLose();
                }
                rqspfLoseJavaLangDouble = (double) DynamicUtil.safeUnbox(rqspfLose);
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (rqspf != null) {
                  // read rqspf.win
                  rqspfWin = rqspf.getWin();
                }
                rqspfWinJavaLangDouble = (double) DynamicUtil.safeUnbox(rqspfWin);
            }
        }
        // Only the count for the active odds set is read; the other count stays 0 and is not used.
        if ((dirtyFlags & 0x40L) != 0) {

            if (betInfo != null) {
              // read betInfo.spfCount()
              spfCount = betInfo.getSpfCount();
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            if (betInfo != null) {
              // read betInfo.rqspfCount()
              rqspfCount = betInfo.getRqspfCount();
            }
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Both candidates were built only for their own branch, so this pick never returns a
        // string left null by the other branch once info was read.
        letGoalDisplay = letGoalPositive ? letGoalTextPositive : letGoalTextOther;
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // type 0 takes spf values and count, any other type rqspf, matching the bits set at the
        // top of this method.
        int count = typeZero ? spfCount : rqspfCount;
        java.lang.Double loseValue = typeZero ? spfLoseJavaLangDouble : rqspfLoseJavaLangDouble;
        java.lang.Double drawValue = typeZero ? spfDrawJavaLangDouble : rqspfDrawJavaLangDouble;
        java.lang.Double winValue = typeZero ? spfWinJavaLangDouble : rqspfWinJavaLangDouble;
        // The count is followed by a fixed suffix, so 12 gives "12" plus that suffix.
        countString = count + "人推荐";
        // getPercentInstance multiplies by 100 and rounds to the default locale's whole percent,
        // so 0.456 gives "46%" and a null value "0%"; each label puts its fixed character in
        // front.
        losePercentString = "负" + NumberFormat.getPercentInstance().format(DynamicUtil.safeUnbox(loseValue));
        drawPercentString = "平" + NumberFormat.getPercentInstance().format(DynamicUtil.safeUnbox(drawValue));
        winPercentString = "胜" + NumberFormat.getPercentInstance().format(DynamicUtil.safeUnbox(winValue));
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.awayOrder, guestRank);
        TextViewBindingAdapter.setText(this.compTime, compTimeText);
        TextViewBindingAdapter.setText(this.hcName, home);
        TextViewBindingAdapter.setText(this.homeOrder, homeRank);
        // Stores the current info, possibly null, as the root view's tag.
        this.itemLayoutCircleSummary.setTag(info);
        TextViewBindingAdapter.setText(this.state, state);
        TextViewBindingAdapter.setText(this.textLetGoal, letGoalDisplay);
        // Colors are set as raw ARGB ints, not resource ids.
        this.textLetGoal.setTextColor(letGoalColor);
        TextViewBindingAdapter.setText(this.tvBf, scoreString);
        this.tvBf.setTextColor(bfColor);
        this.tvBf.setVisibility(scoreVisibility);
        TextViewBindingAdapter.setText(this.vcName, guest);
    }
    // Type-driven texts are refreshed when either input changes, since they read betInfo from
    // info.
    if ((dirtyFlags & 0x7L) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.singleTag, countString);
        TextViewBindingAdapter.setText(this.textDrawPercent, drawPercentString);
        // The lose string goes to textGuestPercent and the win string to textHomePercent.
        TextViewBindingAdapter.setText(this.textGuestPercent, losePercentString);
        TextViewBindingAdapter.setText(this.textHomePercent, winPercentString);
    }
    // Visibility depends only on type, so an info change alone does not touch it.
    if ((dirtyFlags & 0x5L) != 0) {
        // api target 1

        this.singleTag.setVisibility(singleTagVisibility);
    }
  }

  /**
   * Inflates into root with the default component; attachToRoot decides whether the row is added
   * to root.
   */
  public static LayoutCircleMatchRecommendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCircleMatchRecommendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutCircleMatchRecommendBinding>inflate(inflater,
        R.layout.layout_circle_match_recommend, root, attachToRoot, bindingComponent);
  }

  public static LayoutCircleMatchRecommendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCircleMatchRecommendBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the row has no layout params from a parent until it is added
    // somewhere.
    return bind(inflater.inflate(R.layout.layout_circle_match_recommend, null, false), bindingComponent);
  }

  public static LayoutCircleMatchRecommendBinding bind(View view) {
    // Uses the default binding component for views already inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCircleMatchRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
    // The tag check rejects a view from any other layout, including one already bound, whose tag
    // the constructor cleared; a null tag also fails and is shown as "null" in the message.
    if (!"layout/layout_circle_match_recommend_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutCircleMatchRecommendBinding(bindingComponent, view);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): type
      flag 1 (0x2L): info
      flag 2 (0x4L): null
    flag mapping end*/
}
