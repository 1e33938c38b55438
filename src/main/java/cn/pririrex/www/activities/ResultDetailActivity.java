/*
 * Shows the full result of one lottery issue: a header with the draw data, then a list of prize
 * rows and, for three football games, a list of match rows. init reads the game, issue, display
 * name and category from the Intent extras and builds the list, header and bottom bar; getData
 * then fetches the issue and fills the shared mList that the adapter draws. The bottom bar offers
 * three shortcuts for ssq and dlt. For other games it becomes an advert slot once the advert
 * callback returns. The options menu can switch to ResultListActivity for the same game.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import cai88.dlt.TrendChartsDaletouActivity;
import cai88.ssq.TrendChartsSsqActivity;

import cn.pririrex.www.adapters.NumberResultDetailFormAdapter;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.NumberDetailFormInfo;
import cn.pririrex.www.entities.WebDefaultConfig;
import cn.pririrex.www.utils.CommonLotteryMethods;
import cn.pririrex.www.utils.JSONUtils;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.views.ResultDetailHeader;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.ActivityResultDetailBinding;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ResultDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Helper for finding views and setting their text, visibility and click listeners; it is also
     * used inside the advert callback.
     */
    private AQuery mAq;
    private ListView mListView;
    private String mGameCode;
    private String mIssue;
    /**
     * Rows shown by mAdapter; getData appends to this same list, so it must be created in init
     * before the network reply arrives.
     */
    private List<NumberDetailFormInfo> mList;
    private NumberResultDetailFormAdapter mAdapter;
    private String mRealName;
    /**
     * Groups digits by thousands, for example 1234567 becomes "1,234,567"; it is handed to the
     * header when the data arrives.
     */
    private DecimalFormat mDecimalFormat;
    private ResultDetailHeader numberResultDetailHeader;
    /**
     * Category value passed through from the caller; it picks the header layout and is forwarded
     * to ResultListActivity.
     */
    private int mCategrory;
    private ActivityResultDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_result_detail);
        // init must run before getData, because the callback fills mList and the header that init
        // creates.
        init();
        getData();
    }

    public void init() {
        mAq = new AQuery(this);
        mDecimalFormat = new DecimalFormat("#,###,###");
        mListView = (ListView) findViewById(R.id.lvListView);
        // getExtras() is used without a null check, so whoever starts this screen must supply
        // extras with "real_name", "issue", "game" and "categrory".
        mRealName = getIntent().getExtras().getString("real_name");
        mIssue = getIntent().getExtras().getString("issue");
        mGameCode = getIntent().getExtras().getString("game");
        mCategrory = getIntent().getExtras().getInt("categrory");
        // Only ssq and dlt get the three shortcut buttons and their click listeners; onClick
        // relies on these registrations.
        if("ssq".equals(mGameCode) || "dlt".equals(mGameCode)) {
            mAq.id(R.id.bottomBarRoot).visibility(View.VISIBLE);
            mAq.id(R.id.bottomOne).text("中奖助手").clicked(this);
            mAq.id(R.id.bottomTwo).text("走势图").clicked(this);
            mAq.id(R.id.bottomThree).text("专家杀号").clicked(this);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(mRealName);

        mList = new ArrayList<>();
        mAdapter = new NumberResultDetailFormAdapter(this,mList);
        numberResultDetailHeader = new ResultDetailHeader(this,mCategrory);
        // The header is added before the adapter is set, which older ListView versions require for
        // header views.
        mListView.addHeaderView(numberResultDetailHeader);
        mListView.setAdapter(mAdapter);

        // The advert reply comes back later; for ssq and dlt it is ignored, so the shortcut bar is
        // kept.
        CommonLotteryMethods.getResultLobbyAdvertData(mAq, new CommonLotteryMethods.AdvertBinding() {
            @Override
            public void bind(AdvertInfo advertInfo) {
                if("ssq".equals(mGameCode) || "dlt".equals(mGameCode)) {
                    //双色球,大乐透不显示广告位
                }else {
                    mAq.id(R.id.bottomBarRoot).visible();
                    mAq.id(R.id.divider).visible();

                    // For other games the bar is reused as an advert slot: the first two buttons
                    // are hidden, the third is tinted red, and the advert data is pushed into the
                    // layout through data binding.
                    mAq.id(R.id.bottomOne).visibility(View.GONE);
                    mAq.id(R.id.bottomTwo).visibility(View.GONE);
                    mAq.id(R.id.bottomThree).textColor(getResources().getColor(R.color.red));

                    mAq.id(R.id.layout_advert).background(android.R.color.white);
                    binding.setInfo(advertInfo);
                }
            }
        });
    }

    public void getData() {
        // Asynchronous request; the rows appear only when responseSuccessful runs. A failed
        // request leaves the list empty under an empty header.
        VipcDataClient.getMainData().getResultDetail(mGameCode, mIssue).enqueue(new MyRetrofitCallback<JsonObject>() {
            @Override
            protected void responseSuccessful(Response<JsonObject> response) {
                super.responseSuccessful(response);
                // The Gson body is turned back into text and parsed again with org.json, so the
                // JSONUtils helpers with default values can be used.
                String string = response.body().toString();
                try {
                    JSONObject object = new JSONObject(string);

                    // A missing "details" key gives an empty array, so the loop is skipped instead
                    // of failing.
                    JSONArray details = JSONUtils.getJSONArray(object,"details",new JSONArray());

                    for(int i = 0;i < details.length();i++) {
                        NumberDetailFormInfo info =new NumberDetailFormInfo();
                        try {
                            // If one entry is not an object it throws before mList.add, so only
                            // that row is skipped and the rest still load.
                            JSONObject array = details.getJSONObject(i);

                            // The first prize row is flagged, probably so the adapter can draw the
                            // block's top edge or title once; row 0 of the match list below gets
                            // its own flag the same way.
                            if (i==0) {
                                info.setFirst(true);
                            } else {
                                info.setFirst(false);
                            }
                            // Type 1 marks a prize row and type 2 a match row, so the adapter can
                            // tell the two kinds apart in one list.
                            info.setType(1);
                            info.setAwards(JSONUtils.getString(array,"awards",""));
                            String count = JSONUtils.getString(array,"count","");
                            info.setCount(count);
                            String bonus = JSONUtils.getString(array,"bonus","");
                            info.setBonus(bonus);
                            info.setGame(mGameCode);
                            mList.add(info);

                        }catch(JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    //如果是胜平负，则加上比赛详情
                    if (mGameCode.equals("sfc")
                            || mGameCode.equals("scjqc")
                            || mGameCode.equals("lcbqc")) {
                        // Match rows are appended after all prize rows, so in the list the prize
                        // table always comes before the match table.
                        JSONArray matches = JSONUtils.getJSONArray(object, "matches", new JSONArray());

                        if (matches != null) {
                            for (int i = 0; i < matches.length(); i++) {

                                NumberDetailFormInfo info = new NumberDetailFormInfo();
                                // The row is added before its fields are read, so an entry that
                                // fails to parse still takes a row, with the entity's default
                                // values.
                                mList.add(info);
                                try {
                                    JSONObject infoObj = matches.getJSONObject(i);
                                    if (i == 0) {
                                        info.setFirst(true);
                                    } else {
                                        info.setFirst(false);
                                    }
                                    info.setType(2);
                                    info.setWinnum(JSONUtils.getString(infoObj, "winnum", "-"));
                                    info.setSeq(JSONUtils.getInt(infoObj, "seq", 0));
                                    info.setHome(JSONUtils.getString(infoObj, "home", ""));
                                    info.setAway(JSONUtils.getString(infoObj, "away", ""));
                                    info.setGame(mGameCode);
                                    // Each score or result is set only when its key is present;
                                    // otherwise the entity keeps its own default and the -1
                                    // fallback is never used.
                                    if (infoObj.has("homeScore"))
                                        info.setHomeScore(JSONUtils.getInt(infoObj, "homeScore", -1));
                                    if (infoObj.has("awayScore"))
                                        info.setAwayScore(JSONUtils.getInt(infoObj, "awayScore", -1));
                                    if (infoObj.has("halfResult"))
                                        info.setHalfResult(JSONUtils.getInt(infoObj, "halfResult", -1));
                                    if (infoObj.has("fullResult"))
                                        info.setFullResult(JSONUtils.getInt(infoObj, "fullResult", -1));
                                    if (infoObj.has("homeResult"))
                                        info.setHomeResult(JSONUtils.getInt(infoObj, "homeResult", -1));
                                    if (infoObj.has("awayResult"))
                                        info.setAwayResult(JSONUtils.getInt(infoObj, "awayResult", -1));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // The header reads its fields from the whole response object, not from the
                    // rows built above.
                    numberResultDetailHeader.setData(object, mRealName, mDecimalFormat);
                    // Setting the same adapter again makes the ListView rebuild with the rows just
                    // added to mList.
                    mListView.setAdapter(mAdapter);
                }catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When clicking home button, it will be back
        boolean state;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                state = true;
                break;
            // Opens the issue list for the same game with the same extras keys that
            // ResultListActivity reads, then closes this screen so Back does not return here.
            case R.id.recent_list:
                Bundle bundle = new Bundle();
                bundle.putString("game", mGameCode);
                bundle.putString("real_name", mRealName);
                bundle.putInt("categrory", mCategrory);
                startActivity(new Intent(this, ResultListActivity.class).putExtras(bundle));
                finish();
                state = true;
                break;
            default:
                state = super.onOptionsItemSelected(item);
        }
        return state;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_list, menu);
        // The first item of the inflated menu is made visible; onOptionsItemSelected expects it to
        // be recent_list.
        MenuItem menuItem = menu.getItem(0);
        menuItem.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottomOne:
                // Any game other than ssq falls through to the dlt targets in each case below; the
                // helper gets a ViewPager page index, 0 for ssq and 1 otherwise.
                if("ssq".equals(mGameCode)) {
                    startActivity(new Intent(this,NumberLotteryHelperActivity.class).putExtra("viewpager_position",0));
                }else {
                    startActivity(new Intent(this,NumberLotteryHelperActivity.class).putExtra("viewpager_position",1));//大乐透传1
                }
                break;
            case R.id.bottomTwo:
                if("ssq".equals(mGameCode)) {
                    // Each trend chart activity gets its own game code and play code strings, and
                    // both are passed exactly as written.
                    startActivity(new Intent(this,TrendChartsSsqActivity.class).putExtra("gamecode","ssq").putExtra("playcode","001-00-01"));
                }else {
                    startActivity(new Intent(this,TrendChartsDaletouActivity.class).putExtra("gamecode","ChaoJiDaLeTou").putExtra("playcode","113-00-01"));

                }
                break;
            case R.id.bottomThree:
                if("ssq".equals(mGameCode)) {
                    // The kill-number page is a web page on the WebDefaultConfig.WEB host, with a
                    // game-specific path and an fr=android query.
                    startActivity(new Intent(this, BrowserWebviewActivity.class).putExtra("webview_params", WebDefaultConfig.WEB+"/ssq/excluder?fr=android"));
                }else {
                    startActivity(new Intent(this, BrowserWebviewActivity.class).putExtra("webview_params", WebDefaultConfig.WEB+"/dlt/excluder?fr=android"));

                }
                break;
            default:
                break;
        }
    }
}
