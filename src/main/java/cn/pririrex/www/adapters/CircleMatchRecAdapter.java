/*
 * Shows match recommendations before circle posts, or on their own. With posts in mValues,
 * position 0 is a single match row and each later position goes to the base adapter shifted back
 * by one. With no posts, position 0 is a date header taken from the first match and every later
 * position is a match row. The win, draw and lose figures of the chosen bet type become the layout
 * weights of three bars, so the bars split the row in proportion.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleMatchRecInfo;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.LayoutCircleMatchRecommendBinding;
import com.app.vipc.databinding.LayoutNewPlanTitleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛推荐的adapter
 */
public class CircleMatchRecAdapter extends MyCirclePlanRecyclerViewAdapter {
    /**
     * View type ids for a match row and the date header, returned by getItemViewType alongside the
     * base adapter's own types.
     */
    public static final int CIRCLE_MATCH_REC=1000;
    public static final int DATE_HEADER=1001;

    private List<CircleMatchRecInfo> mList;
    /**
     * Any value other than 0 reads the rqspf figures.
     */
    private int type;//0 spf 1 rqspf

    public CircleMatchRecAdapter(List<CircleMatchRecInfo> mList,int type){
        // Starts with no posts, so the list shows only the date header and the matches.
        super(new ArrayList<>());
        this.mList=mList;
        this.type=type;
    }

    public CircleMatchRecAdapter(List<CircleBasePostItemInfo> values,List<CircleMatchRecInfo> mList,int type) {
        super(values);
        this.mList=mList;
        this.type=type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType){
            case CIRCLE_MATCH_REC:
                LayoutCircleMatchRecommendBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_circle_match_recommend, parent, false);
                holder=new CircleMatchRecViewHolder(binding.getRoot(),binding);
                break;
            case DATE_HEADER:
                LayoutNewPlanTitleBinding titleBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_new_plan_title, parent, false);
                // Built when the holder is created, not on each bind, from the first ten
                // characters of the first match's time and the first three of its display time;
                // substring throws if either string is shorter. An empty match list shows a fixed
                // notice instead.
                titleBinding.setText(mList.isEmpty()?"暂时没有赛事数据":(mList.get(0).getMatchTime().substring(0,10)+" "+mList.get(0).getDisplayTime().substring(0,3)));
                titleBinding.executePendingBindings();
                holder=new ViewHolder(titleBinding.getRoot());
                break;
            default:
                holder=super.onCreateViewHolder(parent,viewType);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CircleMatchRecViewHolder) {
            // With no posts, match rows start after the header, so position 1 maps to match index
            // 0. With posts, the single match row at position 0 uses index 0 directly.
            if(mValues.isEmpty())
                position--;
            CircleMatchRecViewHolder viewHolder=(CircleMatchRecViewHolder)holder;
            AQuery aQuery=new AQuery(holder.itemView);
            CircleMatchRecInfo.BetInfo betInfo=mList.get(position).getBetInfo();
            float win=type==0?betInfo.getSpf().getWin():betInfo.getRqspf().getWin();
            float draw=type==0?betInfo.getSpf().getDraw():betInfo.getRqspf().getDraw();
            float lose=type==0?betInfo.getSpf().getLose():betInfo.getRqspf().getLose();
            // All-zero figures would give every bar zero weight; setting each to 1 splits the row
            // into equal thirds. Figures 3, 1 and 0 give shares of 3:1:0.
            if(win+draw+lose==0){
                win=1;draw=1;lose=1;
            }
            setPercent(aQuery.id(R.id.winPercent).getView(),win);
            setPercent(aQuery.id(R.id.drawPercent).getView(),draw);
            setPercent(aQuery.id(R.id.losePercent).getView(),lose);
            viewHolder.getBinding().setType(type);
            viewHolder.getBinding().setInfo(mList.get(position));
            viewHolder.getBinding().executePendingBindings();
        }else if(!(holder instanceof ViewHolder)) {
            position--;
            super.onBindViewHolder(holder,position);
        }
    }

    /**
     * With no posts and no matches the count is 1, the header alone showing its notice.
     */
    @Override
    public int getItemCount() {
        // With posts, the count is one match row (if any match exists) plus posts. With no posts,
        // one is added for the date header. For example, 3 matches and no posts gives 4 rows: the
        // header plus 3 matches.
        return mValues.isEmpty()?mList.size()+1:Math.min(mList.size(),1)+mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors getItemCount: the match row precedes the posts, or the date header precedes the
        // matches.
        if(!mValues.isEmpty()){
            if(position==0)
                return CIRCLE_MATCH_REC;
            return super.getItemViewType(position-1);
        }else{
            if(position==0)
                return DATE_HEADER;
            return CIRCLE_MATCH_REC;
        }
    }
    public static class CircleMatchRecViewHolder extends RecyclerView.ViewHolder{
        protected LayoutCircleMatchRecommendBinding binding;

        public CircleMatchRecViewHolder(View itemView, LayoutCircleMatchRecommendBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public LayoutCircleMatchRecommendBinding getBinding() {
            return binding;
        }

    }
    /**
     * addRule only adds, so a rule set on an earlier call stays. Showing aligns the text's
     * baseline with tv_bf; otherwise it is centred horizontally, where -1 is RelativeLayout's true
     * value.
     */
    public void setStateMarginTop(TextView statusTV,boolean showStatusTV){
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) statusTV.getLayoutParams();
        if(showStatusTV) {
            params.addRule(RelativeLayout.ALIGN_BASELINE, R.id.tv_bf);
        }
        else {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
        }
        Log.i("dev","stared");
        statusTV.setLayoutParams(params);
    }

    public void setPercent(View percentView,float percent){
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)percentView.getLayoutParams();
        // The weight is the raw figure, so sibling bars in the same LinearLayout share space in
        // proportion to their figures.
        params.weight=percent;
        percentView.setLayoutParams(params);
    }
}
