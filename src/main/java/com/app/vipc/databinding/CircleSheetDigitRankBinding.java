/*
 * Fills a vertical table built from six included row bindings: one header row and five data rows,
 * from a single rank object. Calling setRank, or setVariable with the rank id, stores the rank,
 * sets dirty bit 0x1 and requests a rebind. Calling invalidateAll sets bit 0x2 and also requests
 * one. executeBindings then takes and clears the flags under the lock, writes the fixed header and
 * row titles only when bit 0x2 is set, and recomputes every row's rankings and rates when either
 * bit is set. Each row binding is invalidated, polled and executed together with this one, so the
 * table refreshes as a unit.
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

import cn.pririrex.www.entities.CircleSheetPlanDigitInfo;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

public class CircleSheetDigitRankBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots hold the root at index 0 and the six included rows at indexes 1 to 6, and
        // the constructor passes the same count to mapBindings.
        sIncludes =  new ViewDataBinding.IncludedLayouts(7);
        // All six includes use the same row layout, so every row exposes the same five text
        // setters plus setTextRed, and they differ only in what executeBindings writes.
        sIncludes.setIncludes(0,
                new String[]{"circle_sheet_rank_row", "circle_sheet_rank_row", "circle_sheet_rank_row", "circle_sheet_rank_row", "circle_sheet_rank_row", "circle_sheet_rank_row"},
                new int[]{1, 2, 3, 4, 5, 6},
                new int[]{R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row, R.layout.circle_sheet_rank_row});
        // Apart from the root and the includes, no view is looked up by id, so there is nothing
        // else to map.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Holds the latest value given to setRank; it may be null, in which case every data cell shows
     * zero values rather than staying blank.
     */
    private CircleSheetPlanDigitInfo.Rank mRank;
    // include: header row
    private final CircleSheetRankRowBinding mboundView01;
    // include
    private final CircleSheetRankRowBinding mboundView02;
    // include
    private final CircleSheetRankRowBinding mboundView03;
    // include
    private final CircleSheetRankRowBinding mboundView04;
    // include
    private final CircleSheetRankRowBinding mboundView05;
    // include
    private final CircleSheetRankRowBinding mboundView06;

    public CircleSheetDigitRankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and returns the root view and the six row bindings by the
        // indexes declared in sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView01 = (CircleSheetRankRowBinding) bindings[1];
        // Each row is registered as a contained binding, which ties it to this binding as its
        // parent.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView02 = (CircleSheetRankRowBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (CircleSheetRankRowBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (CircleSheetRankRowBinding) bindings[4];
        setContainedBinding(this.mboundView04);
        this.mboundView05 = (CircleSheetRankRowBinding) bindings[5];
        setContainedBinding(this.mboundView05);
        this.mboundView06 = (CircleSheetRankRowBinding) bindings[6];
        setContainedBinding(this.mboundView06);
        setRootTag(root);
        // Starts with a full refresh pending, so the first executeBindings writes both the headers
        // and the values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough, because bit 0x2 alone already passes both
            // the header check and the 0x3 value check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        // The rows are invalidated as well, so their own views update when executeBindings runs
        // them at the end.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        mboundView05.invalidateAll();
        mboundView06.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags first, then each row in order, and returns true at the
            // first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        if (mboundView05.hasPendingBindings()) {
            return true;
        }
        if (mboundView06.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the rank variable id is accepted; any other id leaves the state untouched and
        // returns false to the caller.
        switch (variableId) {
            // rank
            case 55 :
                // The cast lets null through but throws ClassCastException for an object of any
                // other type.
                setRank((CircleSheetPlanDigitInfo.Rank) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRank(CircleSheetPlanDigitInfo.Rank Rank) {
        this.mRank = Rank;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass recomputes the row values but skips rewriting
            // the header and the titles.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the rank property with the same id that setVariable matches.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public CircleSheetPlanDigitInfo.Rank getRank() {
        return mRank;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setRank arriving during this pass
        // sets a fresh bit and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used whenever any link in the chain is null: rankings stay 0 and
        // rates 0.0, so a null rank shows "0" in every ranking cell and doubleToPercent(0.0) in
        // every rate cell.
        int rankDltWeekRanking = 0;
        int rankBluemasterBonusCount = 0;
        int rankDltMonthRanking = 0;
        java.lang.String rankFc3dMonthRankingJavaLangString = null;
        double rankPl3Rate = 0.0;
        java.lang.String rankFc3dRateJavaLangString = null;
        int rankPl3WeekRanking = 0;
        int rankFc3dMonthRanking = 0;
        java.lang.String rankPl3WeekRankingJavaLangString = null;
        double rankDltRate = 0.0;
        java.lang.String rankDltRateJavaLangString = null;
        int rankFc3dWeekRanking = 0;
        CircleSheetPlanDigitInfo.Digit rankSsq = null;
        java.lang.String rankDltMonthRankingJavaLangString = null;
        java.lang.String rankSsqRateJavaLangString = null;
        CircleSheetPlanDigitInfo.Digit rankPl3 = null;
        java.lang.String rankFc3dWeekRankingJavaLangString = null;
        java.lang.String rankPl3MonthRankingJavaLangString = null;
        double rankSsqRate = 0.0;
        CircleSheetPlanDigitInfo.Digit rankFc3d = null;
        int rankSsqMonthRanking = 0;
        CircleSheetPlanDigitInfo.BlueMaster rankBluemaster = null;
        java.lang.String rankPl3RateJavaLangString = null;
        int rankSsqWeekRanking = 0;
        CircleSheetPlanDigitInfo.Rank rank = mRank;
        CircleSheetPlanDigitInfo.Digit rankDlt = null;
        int rankPl3MonthRanking = 0;
        java.lang.String rankDltWeekRankingJavaLangString = null;
        java.lang.String rankSsqWeekRankingJavaLangString = null;
        java.lang.String rankBluemasterCountJavaLangStringRankBluemasterBonusCount = null;
        double rankFc3dRate = 0.0;
        int rankBluemasterCount = 0;
        java.lang.String rankSsqMonthRankingJavaLangString = null;

        // Runs for either bit: 0x1 after setRank, or 0x2 after invalidateAll or construction.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each sub-object is read only when rank itself is non-null; otherwise all five
                // stay null.
                if (rank != null) {
                    // read rank.ssq
                    rankSsq = rank.getSsq();
                    // read rank.pl3
                    rankPl3 = rank.getPl3();
                    // read rank.fc3d
                    rankFc3d = rank.getFc3d();
                    // read rank.bluemaster
                    rankBluemaster = rank.getBluemaster();
                    // read rank.dlt
                    rankDlt = rank.getDlt();
                }

                // The sub-objects are checked one by one, so a missing ssq zeroes only that row
                // while the others still show real numbers.
                if (rankSsq != null) {
                    // read rank.ssq.rate
                    rankSsqRate = rankSsq.getRate();
                    // read rank.ssq.monthRanking
                    rankSsqMonthRanking = rankSsq.getMonthRanking();
                    // read rank.ssq.weekRanking
                    rankSsqWeekRanking = rankSsq.getWeekRanking();
                }
                if (rankPl3 != null) {
                    // read rank.pl3.rate
                    rankPl3Rate = rankPl3.getRate();
                    // read rank.pl3.weekRanking
                    rankPl3WeekRanking = rankPl3.getWeekRanking();
                    // read rank.pl3.monthRanking
                    rankPl3MonthRanking = rankPl3.getMonthRanking();
                }
                if (rankFc3d != null) {
                    // read rank.fc3d.monthRanking
                    rankFc3dMonthRanking = rankFc3d.getMonthRanking();
                    // read rank.fc3d.weekRanking
                    rankFc3dWeekRanking = rankFc3d.getWeekRanking();
                    // read rank.fc3d.rate
                    rankFc3dRate = rankFc3d.getRate();
                }
                // The bluemaster text is count, then a fixed character, then bonusCount, joined by
                // string concatenation; for example, count 3 and bonusCount 1 give "3", the
                // character, then "1".
                if (rankBluemaster != null) {
                    // read rank.bluemaster.bonusCount
                    rankBluemasterBonusCount = rankBluemaster.getBonusCount();
                    // read rank.bluemaster.count
                    rankBluemasterCount = rankBluemaster.getCount();
                }
                // As with the other rows, a null dlt leaves week ranking, month ranking and rate
                // at their zero defaults.
                if (rankDlt != null) {
                    // read rank.dlt.weekRanking
                    rankDltWeekRanking = rankDlt.getWeekRanking();
                    // read rank.dlt.monthRanking
                    rankDltMonthRanking = rankDlt.getMonthRanking();
                    // read rank.dlt.rate
                    rankDltRate = rankDlt.getRate();
                }

                // read Common.doubleToPercent(rank.ssq.rate)
                rankSsqRateJavaLangString = Common.doubleToPercent(rankSsqRate);
                // read String.valueOf(rank.ssq.monthRanking)
                rankSsqMonthRankingJavaLangString = java.lang.String.valueOf(rankSsqMonthRanking);
                // read String.valueOf(rank.ssq.weekRanking)
                rankSsqWeekRankingJavaLangString = java.lang.String.valueOf(rankSsqWeekRanking);
                // read Common.doubleToPercent(rank.pl3.rate)
                rankPl3RateJavaLangString = Common.doubleToPercent(rankPl3Rate);
                // read String.valueOf(rank.pl3.weekRanking)
                rankPl3WeekRankingJavaLangString = java.lang.String.valueOf(rankPl3WeekRanking);
                // read String.valueOf(rank.pl3.monthRanking)
                rankPl3MonthRankingJavaLangString = java.lang.String.valueOf(rankPl3MonthRanking);
                // read String.valueOf(rank.fc3d.monthRanking)
                rankFc3dMonthRankingJavaLangString = java.lang.String.valueOf(rankFc3dMonthRanking);
                // read String.valueOf(rank.fc3d.weekRanking)
                rankFc3dWeekRankingJavaLangString = java.lang.String.valueOf(rankFc3dWeekRanking);
                // read Common.doubleToPercent(rank.fc3d.rate)
                rankFc3dRateJavaLangString = Common.doubleToPercent(rankFc3dRate);
                // read (rank.bluemaster.count) + ("中")
                java.lang.String rankBluemasterCountJavaLangString = (rankBluemasterCount) + ("中");
                // read String.valueOf(rank.dlt.weekRanking)
                rankDltWeekRankingJavaLangString = java.lang.String.valueOf(rankDltWeekRanking);
                // read String.valueOf(rank.dlt.monthRanking)
                rankDltMonthRankingJavaLangString = java.lang.String.valueOf(rankDltMonthRanking);
                // read Common.doubleToPercent(rank.dlt.rate)
                rankDltRateJavaLangString = Common.doubleToPercent(rankDltRate);
                // read (rank.bluemaster.count) + ("中") + (rank.bluemaster.bonusCount)
                rankBluemasterCountJavaLangStringRankBluemasterBonusCount = rankBluemasterCountJavaLangString + (rankBluemasterBonusCount);
        }
        // The header and the row titles never depend on rank, so they are written only on a full
        // refresh and not after each setRank.
        if ((dirtyFlags & 0x2L) != 0) {
                    // header row
                    mboundView01.setText1("");
                    // The header fills columns 2 to 5 and leaves column 1 empty above the titles
                    // column.
                    mboundView01.setText2("\u672c\u5468\u6392\u540d");
                    mboundView01.setText3("\u672c\u6708\u6392\u540d");
                    mboundView01.setText4("\u5468\u547d\u4e2d\u7387");
                    mboundView01.setText5("\u84dd\u7403\u547d\u4e2d");
                    // row titles
                    mboundView02.setText1("\u53cc\u8272\u7403");
                    // Only the title cells of the data rows are set to red; the header row never
                    // receives setTextRed.
                    mboundView02.setTextRed(true);
                    mboundView03.setText1("\u5927\u4e50\u900f");
                    mboundView03.setTextRed(true);
                    mboundView04.setText1("\u798f\u5f693D");
                    mboundView04.setTextRed(true);
                    mboundView05.setText1("\u6392\u5217\u4e09");
                    mboundView05.setTextRed(true);
                    // The last row gets its title here and, later, only column 5; its columns 2 to
                    // 4 are never written by this binding.
                    mboundView06.setText1("\u5b9a\u84dd");
                    mboundView06.setTextRed(true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // ssq row
                mboundView02.setText2(rankSsqWeekRankingJavaLangString);
                // Rows 2 to 5 each receive the week ranking, the month ranking and the rate in
                // columns 2 to 4, in the order ssq, dlt, fc3d and pl3, matching the title order
                // above.
                mboundView02.setText3(rankSsqMonthRankingJavaLangString);
                mboundView02.setText4(rankSsqRateJavaLangString);

                // dlt row
                mboundView03.setText2(rankDltWeekRankingJavaLangString);
                mboundView03.setText3(rankDltMonthRankingJavaLangString);
                mboundView03.setText4(rankDltRateJavaLangString);

                // fc3d row
                mboundView04.setText2(rankFc3dWeekRankingJavaLangString);
                mboundView04.setText3(rankFc3dMonthRankingJavaLangString);
                mboundView04.setText4(rankFc3dRateJavaLangString);

                // pl3 row
                mboundView05.setText2(rankPl3WeekRankingJavaLangString);
                mboundView05.setText3(rankPl3MonthRankingJavaLangString);
                mboundView05.setText4(rankPl3RateJavaLangString);

                // bluemaster row
                mboundView06.setText5(rankBluemasterCountJavaLangStringRankBluemasterBonusCount);
        }

        // execute bindings for includes.
        executeBindingsOn(mboundView01);
        // Each row's own pending bindings run now, so the texts set above reach its views in this
        // same pass and not in a later frame.
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
        executeBindingsOn(mboundView05);
        executeBindingsOn(mboundView06);
    }

    public static CircleSheetDigitRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CircleSheetDigitRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates the table layout into the given parent and returns the binding that
        // DataBindingUtil creates for it.
        return DataBindingUtil.<CircleSheetDigitRankBinding>inflate(inflater, R.layout.circle_sheet_digit_rank, root, attachToRoot, bindingComponent);
    }
    public static CircleSheetDigitRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CircleSheetDigitRankBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, which checks the tag
        // before building the binding.
        return bind(inflater.inflate(R.layout.circle_sheet_digit_rank, null, false), bindingComponent);
    }
    public static CircleSheetDigitRankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CircleSheetDigitRankBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, including a null tag, by
        // throwing a RuntimeException.
        if (!"layout/circle_sheet_digit_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the rows and schedules the first full refresh.
        return new CircleSheetDigitRankBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): rank
        flag 1 (0x2L): null
    flag mapping end*/
}
