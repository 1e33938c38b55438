/*
 * Builds a detail page for either a lottery game or a website, as chosen by the page_index extra.
 * The page is a pull-to-refresh list with two header views, one for name, icon and intro and one
 * for a tab bar. A second copy of the tab bar lives in the activity layout. onCheckedChanged keeps
 * both bars on the same tab and asks SubDetailListViewHandler to switch pages. getDetail loads the
 * header data once and keeps the raw JSON, so tapping the intro can pass it to
 * SynopsisDialogActivity. The adapter draws each row as an article or a rating, depending on the
 * item's channel and page index.
 */
package cn.pririrex.www.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.pririrex.www.entities.DetailInfo;
import cn.pririrex.www.entities.DetailTypeItemInfo;
import cn.pririrex.www.fragments.SubDetailListViewHandler;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.JSONUtils;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 彩种(page_index 0)或网站(page_index 1)的详情页: 头部是名称、图标和简介, 下面两个tab的分页列表
 * (彩种: 专家文章/技巧; 网站: 活动/用户评分), 列表由 SubDetailListViewHandler 加载
 */
public class DetailMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Indexed as [channel][tab]. Channel 0 is games and 1 is websites, so TAB_NAMES[1][1] is the
     * user-rating tab.
     */
    private static final String[][] TAB_NAMES = {{"专家文章", "彩票技巧"}, {"网站活动", "用户评分"}};

    private String mChannelId;
    /**
     * Always 0 or 1 after onCreate. It indexes TAB_NAMES, picks the API path and decides whether
     * the score button shows.
     */
    private int mChannel;
    /**
     * Empty until getDetail succeeds. The score button passes it to the comments page as
     * real_name, so a tap before loading sends "".
     */
    private String mName = "";
    /**
     * Raw JSON text of the detail response. It stays null until a successful load, and until then
     * tapping the intro does nothing.
     */
    private String mIntroObject;
    private SubDetailListViewHandler mHandler;
    private RadioGroup mListRadioGroup;
    private RadioGroup mFloatRadioGroup;
    // 列表头部不一定在界面上, 用它自己的 AQuery 找子view
    private AQuery mHeaderAq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_main);
        mAq = new AQuery(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mChannelId = getIntent().getStringExtra("channel_id");
        // Any value other than 1, including a missing extra, maps to 0. This keeps mChannel a
        // valid TAB_NAMES row.
        mChannel = getIntent().getIntExtra("page_index", 0) == 1 ? 1 : 0;

        PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.detailListView);
        ListView listView = pullToRefreshListView.getRefreshableView();
        // 下拉刷新列表自己的头部之后是两个头部: 名称图标简介, tab; SubDetailListViewHandler 按此计算行位置
        LayoutInflater inflater = LayoutInflater.from(this);
        View header = inflater.inflate(R.layout.header_detail_main, listView, false);
        View tabs = inflater.inflate(R.layout.header_detail_tabs, listView, false);
        // Both headers are added before setAdapter, which older Android versions require. Passing
        // false makes them non-selectable.
        listView.addHeaderView(header, null, false);
        mHeaderAq = new AQuery(header);
        listView.addHeaderView(tabs, null, false);
        // The adapter starts empty. Rows are only added through its two-argument
        // notifyDataSetChanged.
        listView.setAdapter(new DetailMainListViewAdapter(this));

        mListRadioGroup = (RadioGroup) tabs.findViewById(R.id.detailListRadioGroup);
        mFloatRadioGroup = (RadioGroup) findViewById(R.id.detailRadioGroup);
        initTabs(mListRadioGroup);
        initTabs(mFloatRadioGroup);
        // The floating copy starts hidden. It already has the same labels, first-tab selection and
        // listener as the header tabs.
        mFloatRadioGroup.setVisibility(View.INVISIBLE);

        mHeaderAq.id(R.id.tvDetailIntro).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIntroObject != null) {
                    startActivity(new Intent(DetailMainActivity.this, SynopsisDialogActivity.class)
                            .putExtra("INTROOBJECT", mIntroObject)
                            .putExtra("MCHANNEL", mChannel));
                }
            }
        });
        // 网站可以打分评论
        mHeaderAq.id(R.id.btnDetailScore).visibility(mChannel == 1 ? View.VISIBLE : View.GONE).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DetailMainActivity.this, WebsitesCommentsActivity.class)
                        .putExtra("channel_id", mChannelId)
                        .putExtra("real_name", mName));
            }
        });

        // The handler starts on page 0, matching the first tab that initTabs checks.
        mHandler = new SubDetailListViewHandler(mChannelId, 0, mChannel, pullToRefreshListView, mAq);
        getDetail();
    }

    private void initTabs(RadioGroup group) {
        // Labels at most two buttons, so extra children keep their layout text.
        for (int i = 0; i < group.getChildCount() && i < 2; i++) {
            ((RadioButton) group.getChildAt(i)).setText(TAB_NAMES[mChannel][i]);
        }
        // The first tab is checked before the listener is attached, so this initial check does not
        // call onCheckedChanged or changePage.
        group.check(group.getChildAt(0).getId());
        group.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // When the selection is cleared, checkedId is -1 and the lookup finds no child.
        // indexOfChild then returns -1, so nothing changes.
        int index = group.indexOfChild(group.findViewById(checkedId));
        if (index < 0) {
            return;
        }
        // 两个tab栏保持一致
        RadioGroup other = group == mListRadioGroup ? mFloatRadioGroup : mListRadioGroup;
        // The other group's listener is detached while it is checked. Otherwise that check would
        // call back here and run changePage a second time.
        other.setOnCheckedChangeListener(null);
        other.check(other.getChildAt(index).getId());
        other.setOnCheckedChangeListener(this);
        mAq.id(R.id.tvNodata).visibility(View.GONE);
        mHandler.changePage(index);
    }

    /**
     * 名称、图标和简介
     */
    private void getDetail() {
        // Website details come from "sites", game details from "games".
        VipcDataClient.getMainData().webAndGameDetail(mChannel == 1 ? "sites" : "games", mChannelId)
                .enqueue(new MyRetrofitCallback<JsonObject>() {
                    @Override
                    protected void responseSuccessful(Response<JsonObject> response) {
                        super.responseSuccessful(response);
                        try {
                            mIntroObject = response.body().toString();
                            JSONObject jsonObject = new JSONObject(mIntroObject);
                            mName = JSONUtils.getString(jsonObject, "name", "");
                            getSupportActionBar().setTitle(mName);
                            mHeaderAq.id(R.id.tvDetailName).text(mName);
                            // Websites store their intro under "details", games under
                            // "introduction". The Nodata string is used when the key is absent.
                            String intro = JSONUtils.getString(jsonObject, mChannel == 1 ? "details" : "introduction",
                                    getString(R.string.Nodata));
                            mHeaderAq.id(R.id.tvDetailIntro).text(Html.fromHtml(intro));
                            ImageView icon = mHeaderAq.id(R.id.ivDetailIcon).getImageView();
                            Common.imageLoader(icon, JSONUtils.getString(jsonObject, "favicon", ""));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 详情列表的适配器: 文章行(标题、日期、简介)或评分行(昵称、评分、评论、日期)
     */
    public static class DetailMainListViewAdapter extends BaseAdapter {
        private final Context mContext;
        private final List<DetailTypeItemInfo> mList = new ArrayList<>();

        public DetailMainListViewAdapter(Context context) {
            mContext = context;
        }

        /**
         * With isRefresh true the list is replaced. With false the new items are appended, so
         * later pages grow the list.
         */
        public void notifyDataSetChanged(List<DetailTypeItemInfo> list, boolean isRefresh) {
            if (isRefresh) {
                mList.clear();
            }
            mList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_detail_main, parent, false);
            }
            AQuery aq = new AQuery(convertView);
            // Every element must be a DetailInfo or this cast throws.
            DetailInfo info = (DetailInfo) mList.get(position);
            // Only the website channel's second tab shows rating rows. Channel 1 page 1 shows
            // nickname, comment and stars, while channel 0 page 1 is still an article row.
            boolean isScore = info.getChannel() == 1 && info.getPageIndex() == 1;
            aq.id(R.id.tvDate).text(info.getSubmitDate());
            if (isScore) {
                aq.id(R.id.tvTitle).text(info.getNickName());
                aq.id(R.id.tvDescription).text(info.getComment());
                aq.id(R.id.ratingBar).visible().rating(info.getItemScore());
            } else {
                aq.id(R.id.tvTitle).text(info.getTitle());
                // A null description becomes an empty string instead of being passed to
                // Html.fromHtml.
                aq.id(R.id.tvDescription).text(info.getDescription() == null ? "" : Html.fromHtml(info.getDescription()));
                // The rating bar is hidden explicitly because a recycled rating row would
                // otherwise keep its stars visible in an article row.
                aq.id(R.id.ratingBar).gone();
            }
            return convertView;
        }
    }
}
