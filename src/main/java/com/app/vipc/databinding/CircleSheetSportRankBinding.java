package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.CircleSheetPlanInfo;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

/**
 * Binds a two-row summary built from included rank rows. Row 1 holds fixed labels and row 2 holds
 * values taken from a CircleSheetPlanInfo.Sport.
 */
public class CircleSheetSportRankBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root, at slot 0, includes two copies of the rank row layout, placed at binding slots
        // 1 and 2.
        sIncludes.setIncludes(0, 
            new String[] {"circle_sheet_rank_row", "circle_sheet_rank_row"},
            new int[] {1, 2},
            new int[] {R.layout.circle_sheet_rank_row,
                R.layout.circle_sheet_rank_row});
        sViewsWithIds = null;
    }
    // views
    private final CircleSheetRankRowBinding rankRow1;
    private final CircleSheetRankRowBinding rankRow2;
    private final LinearLayout rootLayout;
    // variables
    private CircleSheetPlanInfo.Sport mRank;

    // runtime variable
    private long mDirtyFlags = -1;
    /**
     * The child bindings are registered as contained bindings so they follow this binding's
     * lifecycle. invalidateAll at the end fills the labels, colors and values on the first pass.
     */
    public CircleSheetSportRankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rankRow1 = (CircleSheetRankRowBinding) bindings[1];
        setContainedBinding(this.rankRow1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankRow2 = (CircleSheetRankRowBinding) bindings[2];
        setContainedBinding(this.rankRow2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        rankRow1.invalidateAll();
        rankRow2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rankRow1.hasPendingBindings()) {
            return true;
        }
        if (rankRow2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 55 is the id setRank passes to notifyPropertyChanged. Any object that is not a
            // Sport throws ClassCastException.
            case 55 :
                setRank((CircleSheetPlanInfo.Sport) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Setting rank, including to null, marks only the value row dirty. The header labels and
     * colors are left untouched.
     */
    public void setRank(CircleSheetPlanInfo.Sport Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public CircleSheetPlanInfo.Sport getRank() {
        return mRank;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int combo = 0;
        int weekRanking = 0;
        String comboText = null;
        int count = 0;
        int bonusCount = 0;
        CircleSheetPlanInfo.Sport rank = mRank;
        double rate = 0;
        String weekRankingText = null;
        int monthRanking = 0;
        String rateText = null;
        String monthRankingText = null;
        String recordText = null;

        // When rank is null, every number stays 0. Row 2 then shows "0" for both rankings and "0"
        // for combo, and the record reads "0中0". The rate is whatever Common.doubleToPercent
        // returns for 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (rank != null) {
                    // read rank.combo
                    combo = rank.getCombo();
                    // read rank.rate
                    rate = rank.getRate();
                    // read rank.weekRanking
                    weekRanking = rank.getWeekRanking();
                    // read rank.count
                    count = rank.getCount();
                    // read rank.bonusCount
                    bonusCount = rank.getBonusCount();
                    // read rank.monthRanking
                    monthRanking = rank.getMonthRanking();
                }
                // read rank.combo + ""
                comboText = new StringBuilder().append(combo).append("").toString();
                // read Common.doubleToPercent(rank.rate)
                rateText = Common.doubleToPercent(rate);
                // read String.valueOf(rank.weekRanking)
                weekRankingText = String.valueOf(weekRanking);
                // read rank.count + "中"
                String countText = new StringBuilder().append(count).append("中").toString();
                // read String.valueOf(rank.monthRanking)
                monthRankingText = String.valueOf(monthRanking);
                // read rank.count + "中" + rank.bonusCount
                recordText = new StringBuilder().append(countText).append(bonusCount).toString();
        }
        // Header labels and both rows' colors are set only on a full invalidate. setRank alone
        // never rewrites them. Row 1 uses the false colors and row 2 the true colors.
        if ((dirtyFlags & 0x2L) != 0) {
                // header row
                this.rankRow1.setText1("本周排名");
                this.rankRow1.setText1Red(false);
                this.rankRow1.setText2("本月排名");
                this.rankRow1.setText3("周命中率");
                this.rankRow1.setText4("周战绩");
                this.rankRow1.setText5("连红");
                this.rankRow1.setTextRed(false);
                this.rankRow2.setText1Red(true);
                this.rankRow2.setTextRed(true);
        }
        // Values are pushed into the child before its bindings run below. Each child setter marks
        // a dirty bit, so the child writes these values in this same pass.
        if ((dirtyFlags & 0x3L) != 0) {
                this.rankRow2.setText1(weekRankingText);
                this.rankRow2.setText2(monthRankingText);
                this.rankRow2.setText3(rateText);
                this.rankRow2.setText4(recordText);
                this.rankRow2.setText5(comboText);
        }
        // Child bindings run last, after both rows have received their values. Moving these calls
        // earlier would make the children show the previous values until the next pass.
        executeBindingsOn(rankRow1);
        executeBindingsOn(rankRow2);
    }

    /**
     * Inflates the view hierarchy rooted at root. The root's children will be added
     * to the given parent. The inflated View hierarchy will be returned and can be
     * manipulated like any view.
     */
    public static CircleSheetSportRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
    * Inflates the view hierarchy rooted at root. The root's children will be added
     * to the given parent. The inflated View hierarchy will be returned and can be
     * manipulated like any view. The given component will be merged into the bindings.
     */
    public static CircleSheetSportRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CircleSheetSportRankBinding) DataBindingUtil.inflate(inflater, R.layout.circle_sheet_sport_rank, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates a view hierarchy from the specified <code>layoutInflater</code> and
     * binds it using the default {@link DataBindingComponent}.
     */
    public static CircleSheetSportRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates a view hierarchy from the specified <code>layoutInflater</code> and
     * binds it using the given {@link DataBindingComponent}.
     */
    public static CircleSheetSportRankBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.circle_sheet_sport_rank, null, false), bindingComponent);
    }

    /**
     * Binds the {@code Bindable} variables of this layout to the existing subViews in
     * the given view hierarchy. A new binding will be created and returned regardless
     * of whether the {@code Bindable} variables change. If you don't desire a new
     * binding object, rebind the existing bound object instead.
     */
    public static CircleSheetSportRankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the {@code Bindable} variables of this layout to the existing subViews in
     * the given view hierarchy. This method allows a {@link DataBindingComponent} to be
     * specified. A new binding will be created and returned regardless of whether the
     * {@code Bindable} variables change. If you don't desire a new binding object,
     * rebind the existing bound object instead.
     */
    public static CircleSheetSportRankBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view without a tag or with a different tag
        // throws.
        if (!"layout/circle_sheet_sport_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleSheetSportRankBinding(bindingComponent, view);
    }
}
