/*
 * Shows basketball lottery results by specializing the athletic results activity. It names its
 * type "jclq", parses the JSON result list into basketball entries with Gson, and supplies an
 * adapter whose getters turn each entry's full score, handicap, total line and odds into display
 * strings. Each date selection builds a fresh adapter and fetches data before the base class
 * handles the date. A bottom bar opens expert analysis, live scores and single-match
 * recommendations. Throughout the adapter, full[0] is read as the home score and full[1] as the
 * away score, and "--" marks a missing score.
 */
package cn.pririrex.www.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.AthleticLotteryResultInfo;
import cn.pririrex.www.entities.BasketballLotteryResultInfo;

import com.app.vipc.R;
import com.google.gson.Gson;

import java.util.Date;

public class BasketBallLotteryResultActivity extends AthleticLotteryResultActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDateSelected(Date date) {
        // A new adapter is created on every selection and data is requested before the base class
        // handles the date.
        getData(generateAdapter(), date);
        super.onDateSelected(date);
    }

    @Override
    public void onDateUnselected(Date date) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        getSupportActionBar().setTitle(getString(R.string.BasketLottery));
        // Shows the bottom bar and labels its three buttons expert analysis, live scores and
        // single-match recommendation; clicks route to onClick here.
        mAq.id(R.id.bottomBarRoot).visibility(View.VISIBLE);
        mAq.id(R.id.bottomOne).text("专家分析").clicked(this);
        mAq.id(R.id.bottomTwo).text("比分直播").clicked(this);
        mAq.id(R.id.bottomThree).text("单场推荐").clicked(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bottomOne:
                // The "in" parameter becomes "jclq_result" through getType.
                startActivity(new Intent(getApplicationContext(), BrowserWebviewActivity.class).putExtra("webview_params", APIParams.EXPERT_NEWS + "&in=" + getType() + "_result"));
                break;
            case R.id.bottomTwo:
                startActivity(new Intent(getApplicationContext(), MatchLiveActivity.class).putExtra("defaultLive", 1));
                break;
            case R.id.bottomThree:
                startActivity(new Intent(getApplicationContext(), MatchRecommendActivity.class).putExtra("defaultLive", 1));
                break;
        }
    }

    @Override
    protected String getType() {
        return "jclq";
    }

    @Override
    protected AthleticLotteryResultInfo[] getInfoArray(String object) {
        Gson gson = new Gson();
        BasketballLotteryResultInfo[] mLotteryResultInfos = gson.fromJson(object, BasketballLotteryResultInfo[].class);
        return mLotteryResultInfos;
    }

    @Override
    protected MyExpandableListAdapter generateAdapter() {
        BasketBallLotteryAdapter mAdapter = new BasketBallLotteryAdapter(this);
        return mAdapter;
    }


    @Override
    protected int getResultTime() {
        return 15;
    }

    public class BasketBallLotteryAdapter extends MyExpandableListAdapter {

        public BasketBallLotteryAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayout() {
            return R.layout.list_item_basketball_lottery_result;
        }

        @Override
        protected String getBF(AthleticLotteryResultInfo lotteryResultInfo) {
            String bf;
            if (lotteryResultInfo.isCancel()) {
                bf = "取消";
            } else {
                // Prints away then home, matching getHomeAway: full {102, 98} gives "98:102"; a
                // null or empty array gives "--", and a cancelled match shows the cancelled label.
                bf = (lotteryResultInfo.getFull() == null || lotteryResultInfo.getFull().length
                        <= 0) ? "--" : lotteryResultInfo.getFull()[1] + ":" + lotteryResultInfo.getFull()[0];
            }
            return bf;
        }

        protected String getResult1(AthleticLotteryResultInfo mLotteryResultInfo) {
            String result = getFullResult(mLotteryResultInfo.getFull());

            // Prefixes the home marker only when a result exists, so a missing score stays "--".
            if (!"--".equals(result)){
                result = "主" + result;
            }

            return result;
        }

        @Override
        protected String getResult2(AthleticLotteryResultInfo mLotteryResultInfo) {
            int[] fullScore = mLotteryResultInfo.getFull();

            String result2 = "--";

            if (fullScore != null && fullScore.length > 0){
                // The handicap string is parsed with Float.valueOf, which throws on non-numeric
                // text; it is added to the home score.
                float concede = Float.valueOf(mLotteryResultInfo.getConcede()); //让分

                float finalScore = fullScore[0]+  concede;

                // Example: full {100, 95} with handicap "-6.5" gives 93.5, not above 95, so the
                // result is home loss "(-6.5)".
                if (finalScore > fullScore[1]){

                    result2 = "主胜" +  "(" + getConcedeString(concede) + ")";
                }else {
                    result2 = "主负" + "(" + getConcedeString(concede) + ")";
                }
            }

            return result2;
        }

        public String getConcedeString(float concede){

            String result = "";

            // Positive values get an explicit plus, so 4.5 becomes "+4.5"; negatives already carry
            // their minus, and float printing keeps a decimal, as in "0.0".
            if (concede > 0){
                result = "+" + concede;
            }else {
                result = "" + concede;
            }

            return result;
        }

        @Override
        protected String getResult3(AthleticLotteryResultInfo mLotteryResultInfo) {

            // Cast requires the entry to come from getInfoArray.
            BasketballLotteryResultInfo lotteryResultInfo = (BasketballLotteryResultInfo) mLotteryResultInfo;

            int[] fullScore = mLotteryResultInfo.getFull();

            String result3 = "--";

            // A total line of "--" leaves the result "--" and also keeps Float.valueOf from
            // parsing it.
            if (fullScore != null && fullScore.length > 0 && !"--".equals(lotteryResultInfo.getDxfx())){
                // Example: full {100, 95} with line "190.5" gives 195 > 190.5, so the big-score
                // label is shown with "(190.5)".
                if ((fullScore[0] + fullScore[1]) >  Float.valueOf(lotteryResultInfo.getDxfx())){
                    result3 = getString(R.string.bigScore) + "(" + lotteryResultInfo.getDxfx() + ")";

                }else {
                    result3 = getString(R.string.smallScore) + "(" + lotteryResultInfo.getDxfx() + ")";
                }
            }

            return result3;
        }

        @Override
        protected String getResult4(AthleticLotteryResultInfo mLotteryResultInfo) {
            int[] fullScore = mLotteryResultInfo.getFull();

            String result4 = "--";

            if (fullScore != null && fullScore.length > 0){
                // Reports the winner and the margin, e.g. full {100, 95} gives home win " 5".
                if (fullScore[0] > fullScore[1]){
                    result4 = "主胜 "  + (fullScore[0] - fullScore[1]);
                }else {
                    result4 = "客胜 "  + (fullScore[1] - fullScore[0]);
                }
            }
            return result4;
        }

        @Override
        protected String getResult5(AthleticLotteryResultInfo mLotteryResultInfo) {
            int[] fullScore = mLotteryResultInfo.getFull();

            String result5 = "--";

            if (fullScore != null && fullScore.length > 0){
                if (fullScore[0] > fullScore[1]){
                    // Same comparison as getResult4, but with string-resource labels and no space
                    // before the margin.
                    result5 = getString(R.string.homeWin)  + (fullScore[0] - fullScore[1]);
                }else {
                    result5 = getString(R.string.awayWin)  + (fullScore[1] - fullScore[0]);
                }
            }
            return result5;
        }

        @Override
        protected String getSp1(AthleticLotteryResultInfo mLotteryResultInfo) {
            BasketballLotteryResultInfo lotteryResultInfo = (BasketballLotteryResultInfo) mLotteryResultInfo;


            // Odds at or below -1 are shown as "-"; other values are printed as they are.
            return lotteryResultInfo.getSpf() <= -1 ? "-" : lotteryResultInfo.getSpf()+"";
        }

        @Override
        protected String getSp2(AthleticLotteryResultInfo mLotteryResultInfo) {
            BasketballLotteryResultInfo lotteryResultInfo = (BasketballLotteryResultInfo) mLotteryResultInfo;
            return lotteryResultInfo.getRfspf()+"";
        }

        @Override
        protected String getSp3(AthleticLotteryResultInfo mLotteryResultInfo) {
            BasketballLotteryResultInfo basketballLotteryResultInfo = (BasketballLotteryResultInfo) mLotteryResultInfo;
            return basketballLotteryResultInfo.getDxf() + "";
        }

        @Override
        protected String getSp4(AthleticLotteryResultInfo mLotteryResultInfo) {
            BasketballLotteryResultInfo lotteryResultInfo = (BasketballLotteryResultInfo) mLotteryResultInfo;

            return lotteryResultInfo.getSfc() + "";
        }

        @Override
        protected String getSp5(AthleticLotteryResultInfo mLotteryResultInfo) {
            BasketballLotteryResultInfo lotteryResultInfo = (BasketballLotteryResultInfo) mLotteryResultInfo;

            return lotteryResultInfo.getSfc() + "";
        }

        @Override
        protected String getResult6(AthleticLotteryResultInfo mLotteryResultInfo) {
            int[] fullScore = mLotteryResultInfo.getFull();

            String result6 = "--";

            if (fullScore != null && fullScore.length > 0){
                // Total points, e.g. full {100, 95} gives "195".
                result6 = ""+ (fullScore[0] + fullScore[1]);
            }

            return result6;
        }


        @Override
        public String getFullResult(int[] fullScore) {

            String result = "--";

            // Win or lose is decided from the home score being strictly greater than the away
            // score.
            if (fullScore != null && fullScore.length > 0){
                if (fullScore[0] > fullScore[1]){
                    result = getString(R.string.win);
                }else {
                    result = getString(R.string.lose);
                }
            }

            return result;
        }

        @Override
        protected String getHomeAway(AthleticLotteryResultInfo mLotteryResultInfo) {
            // Away team is listed first, matching the away:home order in getBF.
            return mLotteryResultInfo.getAway() + " vs " + mLotteryResultInfo.getHome();
        }


    }
}
