/*
 * Lists a profile's plans under a header rank row that is drawn with either the sport layout or
 * the digit layout. The constructor that runs decides which rank field is set, and isSport reads
 * that choice back from whether mDigitRank is null. Every position after 0 is shifted down by one
 * before it is handed to the parent, so the parent indexes its own list from 0. The header reuses
 * the parent's ViewHolder class around the binding root, and binding fetches the binding back from
 * the view.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleSheetPlanDigitInfo;
import cn.pririrex.www.entities.CircleSheetPlanInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleSheetDigitRankBinding;
import com.app.vipc.databinding.CircleSheetSportRankBinding;

import java.util.List;

/**
 * 个人主页的神单列表：第 0 行是战绩排名（竞技彩或数字彩），之后是方案
 */
public class CircleSheetPlanRecyclerViewAdapter extends MyCirclePlanRecyclerViewAdapter {

    /**
     * View type of the header rank row; every other type comes from the parent.
     */
    public static final int RANK = -400;

    private CircleSheetPlanInfo.Sport mSportRank;
    /**
     * isSport depends only on this field being null, so passing a null digit rank to the second
     * constructor still picks the sport layout.
     */
    private CircleSheetPlanDigitInfo.Rank mDigitRank;

    public CircleSheetPlanRecyclerViewAdapter(List<CircleBasePostItemInfo> items, CircleSheetPlanInfo.Sport rank, Fragment fragment) {
        // The fragment's arguments decide the delete flag; a fragment without arguments gets
        // false.
        super(items, true, true, isDelete(fragment), true);
        this.mSportRank = rank;
    }

    public CircleSheetPlanRecyclerViewAdapter(List<CircleBasePostItemInfo> items, CircleSheetPlanDigitInfo.Rank rank, Fragment fragment) {
        super(items, true, true, isDelete(fragment), true);
        this.mDigitRank = rank;
    }

    /**
     * 自己的主页（参数 delete）显示删除按钮
     */
    private static boolean isDelete(Fragment fragment) {
        return fragment.getArguments() != null && fragment.getArguments().getBoolean("delete", false);
    }

    public boolean isSport() {
        return mDigitRank == null;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the rank header; every later row asks the parent about position - 1, so
        // row 3 is the parent's item 2.
        return position == 0 ? RANK : super.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RANK) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (isSport()) {
                CircleSheetSportRankBinding binding = DataBindingUtil.inflate(inflater, R.layout.circle_sheet_sport_rank, parent, false);
                // The parent's plain ViewHolder wraps the root; onBindViewHolder gets the binding
                // back from the view with DataBindingUtil.getBinding.
                return new MyCirclePlanRecyclerViewAdapter.ViewHolder(binding.getRoot());
            }
            CircleSheetDigitRankBinding binding = DataBindingUtil.inflate(inflater, R.layout.circle_sheet_digit_rank, parent, false);
            return new MyCirclePlanRecyclerViewAdapter.ViewHolder(binding.getRoot());
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bound by position, not by holder type; the layout made in onCreateViewHolder matches
        // because isSport cannot change after construction.
        if (position == 0) {
            if (isSport()) {
                CircleSheetSportRankBinding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.setRank(mSportRank);
                binding.executePendingBindings();
            } else {
                CircleSheetDigitRankBinding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.setRank(mDigitRank);
                binding.executePendingBindings();
            }
            return;
        }
        // Shifted down by one so the parent binds its own item at the matching index.
        super.onBindViewHolder(holder, position - 1);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, present even when there are no plans.
        return super.getItemCount() + 1;
    }
}
