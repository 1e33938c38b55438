/*
 * Renders one horizontally scrolling strip of lottery tabs and reports taps through EventBus.
 * newViewHolder builds an empty scroll view around a horizontal row. Each bind clears that row and
 * adds one text tab per item, painting the tab at mSelected in NewRedTheme and the rest dark gray.
 * The selection lives on the binder rather than on the views, so it survives rebinding; a tap
 * updates it, repaints the row and posts an event carrying the tapped item.
 */
package cn.pririrex.www.binder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.LotteryItemInfo;
import cn.pririrex.www.event.MainNumberLotteryIndicatorEvent;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 数字彩频道的彩种指示条: 横向一排彩种名, 点击后通过 MainNumberLotteryIndicatorEvent 切换下面的文章
 */
public class MainDigitLotteryIndicatorBinder extends DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * May be null, which leaves the strip empty.
     */
    private final List<LotteryItemInfo> mItems;
    /**
     * Starts at 0 and is not reset when items change; if it points past the end of the list, no
     * tab is highlighted.
     */
    private int mSelected = 0;

    public MainDigitLotteryIndicatorBinder(UltimateDifferentViewTypeAdapter adapter, List<LotteryItemInfo> items) {
        super(adapter);
        mItems = items;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        HorizontalScrollView scrollView = new HorizontalScrollView(parent.getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setBackgroundColor(Color.WHITE);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Common.dip2px(parent.getContext(), 44)));
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Wrap-content width lets the row grow wider than the screen, so the scroll view has
        // something to scroll.
        scrollView.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new UltimateRecyclerviewViewHolder(scrollView);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        // The only child is the row added in newViewHolder; it is final so the listeners below can
        // use it.
        final LinearLayout row = (LinearLayout) ((HorizontalScrollView) holder.itemView).getChildAt(0);
        // Clearing first stops tabs from piling up when a recycled holder is bound again.
        row.removeAllViews();
        if (mItems == null) {
            return;
        }
        int padding = Common.dip2px(row.getContext(), 14);
        for (int i = 0; i < mItems.size(); i++) {
            final int index = i;
            TextView tab = new TextView(row.getContext());
            tab.setText(mItems.get(i).getName());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(i == mSelected ? row.getResources().getColor(R.color.NewRedTheme) : Color.DKGRAY);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelected = index;
                    // Child index j matches item index because the tabs were added in list order.
                    for (int j = 0; j < row.getChildCount(); j++) {
                        ((TextView) row.getChildAt(j)).setTextColor(j == index
                                ? row.getResources().getColor(R.color.NewRedTheme) : Color.DKGRAY);
                    }
                    // mItems is read at tap time, so the event carries whatever item sits at that
                    // index then.
                    EventBus.getDefault().post(new MainNumberLotteryIndicatorEvent(mItems.get(index)));
                }
            });
            row.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
