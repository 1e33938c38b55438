/*
 * Builds a lottery trend screen from four panes that scroll together: a left column of issue
 * labels, a header row of ball numbers inside a horizontal scroll view, and the chart body drawn
 * by TrendView. initData finds the views and registers this fragment as the listener of all three
 * scroll views. It then asks the subclass for a TrendManager, which supplies ball counts and
 * display flags, and feeds the subclass-converted data to the chart, the left column and the
 * header. Subclasses supply the data, issue labels, chart rows and manager. The shared DataAdapter
 * renders both the column and the header, choosing its binding by layout id.
 */
package cn.pririrex.www.fragments;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.pririrex.www.entities.TrendBaseInfo;
import cn.pririrex.www.entities.TrendViewDataInfo;
import cn.pririrex.www.manager.TrendManager;
import cn.pririrex.www.views.trendviews.HeadCustomGridView;
import cn.pririrex.www.views.trendviews.HeaderHorizontalScrollView;
import cn.pririrex.www.views.trendviews.LeftNumberCustomListView;
import cn.pririrex.www.views.trendviews.LeftNumberSynchScrollView;
import cn.pririrex.www.views.trendviews.ScrollChangeCallback;
import cn.pririrex.www.views.trendviews.TrendScrollViewWidget;
import cn.pririrex.www.views.trendviews.TrendView;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemTrendTopNumbersBinding;
import com.app.vipc.databinding.ItemsTrendIssueBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class TrendBaseFragment<T extends TrendBaseInfo> extends BaseFragment implements ScrollChangeCallback {
    protected LeftNumberCustomListView mListView;
    protected GridView mHeadGridView;
    protected TrendView trendView;
    protected LeftNumberSynchScrollView mLeftScroll;
    protected TrendScrollViewWidget mContentScroll;
    protected HeaderHorizontalScrollView mHeadScroll;
    protected TrendManager mTrendManager;
    //开始的数字
    private int startNum=1;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_trend);
    }

    /**
     * Must run after onCreateView has set the layout, since every view is found by id.
     * mTrendManager is assigned before the chart settings and bindHeaderData, which both read it.
     * getData is called twice: once for the chart rows and once for the issue labels.
     */
    public void initData() {
        mListView = (LeftNumberCustomListView) findViewById(R.id.lv_number);
        mHeadGridView = (HeadCustomGridView) findViewById(R.id.grid_trend_header);
        mLeftScroll = (LeftNumberSynchScrollView) findViewById(R.id.scroll_left);
        mContentScroll = (TrendScrollViewWidget) findViewById(R.id.scroll_content);
        mHeadScroll = (HeaderHorizontalScrollView) findViewById(R.id.trend_header_scroll);

        // 设置监听-保证同步滚动 
        mLeftScroll.setScrollViewListener(this);
        mContentScroll.setScrollViewListener(this);
        mHeadScroll.setScrollViewListener(this);

        // Called once here and kept, so the chart settings and the header labels come from the
        // same manager instance.
        mTrendManager = getTrendManager();

        //设置走势图上的相关数据
        trendView = (TrendView) findViewById(R.id.trendView);
        trendView.setmRedNum(mTrendManager.getRedCount());
        trendView.setmBlueNum(mTrendManager.getBlueCount());
        trendView.setHideLink(mTrendManager.hideLink());
        trendView.setmBallOffset(mTrendManager.ballOffset());
        trendView.trendViewSetting(mTrendManager.hideSameBallNotice(),
                mTrendManager.hideMissNumber(), mTrendManager.showRedLine());
        trendView.setmStartWithZero(mTrendManager.numberStartWithZero());
        trendView.setTrendData(initTrendViewData(getData()));
        //绑定左侧的期号
        List<String> issueList = getIssueList(getData());
        bindQiHaoData(issueList);

        //绑定头部的数字
        bindHeaderData();

        // Posted rather than run directly, so it runs on a later pass of the UI thread after the
        // new adapter is attached. Scrolling to the bottom brings the row flagged as new and the
        // four summary rows into view.
        mLeftScroll.post(new Runnable() {
            @Override
            public void run() {
                mLeftScroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    protected abstract T getData();

    /**
     * Rebinds the left issue column and the chart rows. The header keeps the data from initData.
     */
    public void setData(T data) {
        // trendView and mLeftScroll are assigned in initData, so this must be called after it. The
        // new rows reuse the display settings that initData gave the chart.
        trendView.setTrendData(initTrendViewData(data));
        //绑定左侧的期号
        List<String> issueList = getIssueList(data);
        // bindQiHaoData appends the four summary labels to issueList itself and installs a fresh
        // adapter each time.
        bindQiHaoData(issueList);
        mLeftScroll.post(new Runnable() {
            @Override
            public void run() {
                mLeftScroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    protected abstract List<String> getIssueList(T data);

    @Override
    public void changeXScroll(int x) {
        // A horizontal move shifts the content and the header together. The content keeps its
        // current vertical offset, so only x changes.
        mContentScroll.scrollTo(x, mContentScroll.getScrollY());
        mHeadScroll.scrollTo(x, 0);
    }

    @Override
    public void changeYScoll(int y) {
        // A vertical move keeps the left column and the content in step. The header is reset to
        // the content's x at y 0, so it stays horizontally aligned with the content.
        mLeftScroll.scrollTo(0, y);
        mContentScroll.scrollTo(mContentScroll.getScrollX(), y);
        mHeadScroll.scrollTo(mContentScroll.getScrollX(), 0);
    }

    /**
     * Appends four summary labels (occurrence count, average miss, maximum miss, maximum
     * consecutive) to the end of the given list in place, so the caller's list grows by four and
     * must be modifiable. The adapter and the binding adapters below treat these as the last four
     * rows: with 30 issues the size becomes 34 and positions 30 to 33 are summaries.
     */
    public void bindQiHaoData(List<String> qihaos) {
        //设置左侧期号数剧
        for (int i = 0; i < 4; i++) {
            switch (i) {
                case 0:
                    qihaos.add("出现次数");
                    break;
                case 1:
                    qihaos.add("平均遗漏");
                    break;
                case 2:
                    qihaos.add("最大遗漏");
                    break;
                case 3:
                    qihaos.add("最大连出");
                    break;
                default:
                    break;
            }
        }
        DataAdapter adapter = new DataAdapter(R.layout.items_trend_issue);
        adapter.bindData(qihaos);
        mListView.setAdapter(adapter);
    }

    /**
     * Header labels run from startNum up to the red plus blue count. Red balls keep their own
     * number, while blue balls restart at 1 because the red count is subtracted. With 33 red and
     * 16 blue, i = 34 gives blue 1, shown as "01" when numberStartWithZero is set and as "1"
     * otherwise.
     */
    private void bindHeaderData() {
        List<String> headData = new ArrayList<>();
        int ballnum = mTrendManager.getRedCount() + mTrendManager.getBlueCount();
        for (int i = startNum; i <= ballnum; i++) {
            if (i <= mTrendManager.getRedCount()) {
                // For red numbers below 10, zero padding depends on numberStartWithZero; from 10
                // up the number is used as is.
                if (i < 10) {
                    if (mTrendManager.numberStartWithZero()) {
                        headData.add("0" + i);
                    } else {
                        headData.add(i + "");
                    }
                } else {
                    headData.add(i + "");
                }

            } else {
                int num = i - mTrendManager.getRedCount();
                if (mTrendManager.numberStartWithZero()) {
                    if (num < 10) {
                        headData.add("0" + num);
                    } else {
                        headData.add(num + "");
                    }
                } else {
                    headData.add(num + "");
                }
            }
        }
        DataAdapter adapter = new DataAdapter(R.layout.item_trend_top_numbers);
        adapter.bindData(headData);

        int deltaDp = getResources().getDimensionPixelSize(R.dimen.item_wh);

        // Width is count times cell size, e.g. 49 labels × 96 px = 4704 px. With
        // setNumColumns(count) and NO_STRETCH, every label is laid out in one row of fixed-width
        // columns inside the horizontal scroll view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(adapter.getCount() * deltaDp, LinearLayout.LayoutParams.WRAP_CONTENT);

        mHeadGridView.setLayoutParams(params);
        mHeadGridView.setColumnWidth(deltaDp);
        mHeadGridView.setStretchMode(GridView.NO_STRETCH);
        mHeadGridView.setNumColumns(adapter.getCount());

        mHeadGridView.setAdapter(adapter);
    }

    /**
     * One adapter class serves both lists. layoutId decides which binding the rows are cast to,
     * and any id other than items_trend_issue is treated as the top-number layout. bindData must
     * be called before the adapter is attached, because getCount reads listData.
     */
    private class DataAdapter extends BaseAdapter {
        private List listData = null;
        private int mLeftItemH;
        private int layoutId = 0;

        public DataAdapter(int layoutID) {
            layoutId = layoutID;
            // mLeftItemH is the full cell size in pixels. getView splits it between two divider
            // lines and the content.
            mLeftItemH = getResources().getDimensionPixelSize(R.dimen.item_wh);
        }

        /**
         * Keeps the caller's list reference without copying it, so later changes to that list show
         * through.
         */
        protected void bindData(List data) {
            listData = data;
        }

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row view carries its binding in its tag, so recycled views skip inflation and
            // reuse that binding.
            if (convertView == null) {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }
            if (layoutId == R.layout.items_trend_issue) {
                ItemsTrendIssueBinding trendIssueBinding = (ItemsTrendIssueBinding) convertView.getTag();
                trendIssueBinding.setPosition(position);
                trendIssueBinding.setListSize(listData.size());
                ViewGroup.LayoutParams vP=trendIssueBinding.vLine1.getLayoutParams();
                // densityDpi × 0.6 / 160 converts 0.6 dp to pixels, truncated: 480 dpi gives 1.8,
                // so 1 px, and 160 dpi gives 0.6, so 0. Both divider lines share this one params
                // object.
                vP.height=(int)(getScreenDenisty()*0.6f/160);
                trendIssueBinding.vLine1.setLayoutParams(vP);
                trendIssueBinding.vLine2.setLayoutParams(vP);
                // The content gets whatever the two lines leave, e.g. 96 − 2 × 1 = 94 px, so each
                // row stays item_wh tall in total.
                int diff = mLeftItemH - vP.height *2;
                ViewGroup.LayoutParams contentParam = trendIssueBinding.tvContent.getLayoutParams();
                contentParam.height = diff;
                trendIssueBinding.tvContent.setLayoutParams(contentParam);
                // Position size − 5 is the last issue row, just above the four summary rows; with
                // size 34 that is position 29.
                if(position==listData.size()-5) {
                    trendIssueBinding.setIsNew(true);
                } else {
                    trendIssueBinding.setIsNew(false);
                }
                // The red line falls on every fifth issue row (positions 4, 9, …) but never on the
                // last issue row. At size 34, position + 1 < 30 excludes position 29, even though
                // 30 is a multiple of 5.
                if(trendView.isShowRedLine()&&((position+1)%5==0&&position>0&&position+1<listData.size()-4)){
                    trendIssueBinding.setShowRedLine(true);
                } else {
                    trendIssueBinding.setShowRedLine(false);
                }
                trendIssueBinding.setData(listData.get(position).toString());
            } else {
                // Header cells follow the same sizing rule turned sideways: divider widths and
                // content width instead of heights.
                ItemTrendTopNumbersBinding itemTrendTopNumbersBinding = (ItemTrendTopNumbersBinding)convertView.getTag();
                ViewGroup.LayoutParams vP=itemTrendTopNumbersBinding.vLine3.getLayoutParams();
                vP.width=(int)(getScreenDenisty()*0.6f/160);
                itemTrendTopNumbersBinding.vLine3.setLayoutParams(vP);
                itemTrendTopNumbersBinding.vLine4.setLayoutParams(vP);
                int diff = mLeftItemH - vP.width *2;
                ViewGroup.LayoutParams contentParam = itemTrendTopNumbersBinding.relativeLayout.getLayoutParams();
                contentParam.width = diff;
                itemTrendTopNumbersBinding.relativeLayout.setLayoutParams(contentParam);
                itemTrendTopNumbersBinding.setData(listData.get(position).toString());
            }
            return convertView;
        }
    }

    private int getScreenDenisty() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.densityDpi;
    }

    /**
     * Used by item layouts through bind:position and bind:listSize. Issue rows are White, with odd
     * positions striped normalBg, and the last four rows get trendSummary1 to 4 by distance from
     * the end. At size 34, position 29 is normalBg, 30 is trendSummary1 and 33 is trendSummary4.
     */
    @BindingAdapter({"bind:position", "bind:listSize"})
    public static void setIssueBackground(View view, int position, int listSize) {
        int color = R.color.White;
        if (listSize - 4 > position && position % 2 > 0) {
            color = R.color.normalBg;
        } else if(listSize-position==4) {
            color = R.color.trendSummary1;
        } else if(listSize-position==3) {
            color = R.color.trendSummary2;
        } else if(listSize-position==2) {
            color = R.color.trendSummary3;
        } else if(listSize-position==1) {
            color = R.color.trendSummary4;
        }
        view.setBackgroundColor(view.getResources().getColor(color));
    }

    /**
     * Only the four summary rows get their own text color, chosen by distance from the end; every
     * other row uses textBlack.
     */
    @BindingAdapter({"bind:textPositionColor", "bind:listSize"})
    public static void setIssueTextColor(TextView view, int position, int listSize) {
        int color = R.color.textBlack;
        if(listSize-position==4) {
            color = R.color.trendSummaryText1;
        } else if(listSize-position==3) {
            color = R.color.trendSummaryText2;
        } else if(listSize-position==2) {
            color = R.color.trendSummaryText3;
        } else if(listSize-position==1) {
            color = R.color.trendSummaryText4;
        }
        view.setTextColor(view.getResources().getColor(color));
    }

    /**
     * Does nothing until initData assigns trendView; otherwise passes the three flags straight to
     * the chart.
     */
    public void trendViewSetting(boolean noticeGreen, boolean noticeBlack, boolean redLine) {
        if (trendView != null) {
            trendView.trendViewSetting(noticeGreen, noticeBlack,redLine);
        }
    }


    public TrendView getTrendView() {
        return trendView;
    }


    protected abstract List<TrendViewDataInfo> initTrendViewData(T data);


    public abstract TrendManager getTrendManager();

    /**
     * Only bindHeaderData reads startNum, so it must be set before initData to affect the header.
     */
    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }
}
