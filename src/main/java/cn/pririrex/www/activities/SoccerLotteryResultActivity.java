/*
 * Shows football lottery results for a chosen date by filling in the hooks of
 * AthleticLotteryResultActivity: a type key, a Gson parser that turns the JSON text into
 * SoccerLotteryResultInfo objects, and an adapter that formats each match. The inner
 * SoccerLotteryAdapter turns the full-time and half-time score arrays into outcome words, a
 * handicap result, the score, the goal total and a half/full pairing, and prints the getSp values
 * as text. Its casts to SoccerLotteryResultInfo hold because getInfoArray creates that subtype.
 * Picking a date builds a fresh adapter and fetches data for it. Unless isHideEntrance() is true,
 * a three-button bottom bar links to related pages.
 */
package cn.pririrex.www.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.AthleticLotteryResultInfo;
import cn.pririrex.www.entities.SoccerLotteryResultInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.Gson;

import java.util.Date;

/**
 * 竞彩足球赛果
 */
public class SoccerLotteryResultActivity extends AthleticLotteryResultActivity {
    /**
     * Read only through isHideEntrance(); when that returns true, initViews neither shows the
     * bottom bar nor wires its three buttons.
     */
    protected boolean isHideEntrance = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        getSupportActionBar().setTitle(getString(R.string.SoccerLottery));

        // The buttons get this activity as their click handler only here, so onClick's cases for
        // them can fire only when the bar is shown.
        if(!isHideEntrance()){
            mAq.id(R.id.bottomBarRoot).visibility(View.VISIBLE);
            mAq.id(R.id.bottomOne).text("专家分析").clicked(this);
            mAq.id(R.id.bottomTwo).text("买量分布").clicked(this);
            mAq.id(R.id.bottomThree).text("单场推荐").clicked(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first for every view; the switch then handles only the three bottom
        // buttons and ignores any other id.
        switch (v.getId()) {
            case R.id.bottomOne:
                // Both web pages get the same "&in=jczq_result" suffix on their APIParams base
                // value, passed under the "webview_params" extra.
                startActivity(new Intent(getApplicationContext(), BrowserWebviewActivity.class)
                        .putExtra("webview_params", APIParams.EXPERT_NEWS + "&in=jczq_result"));
                break;
            case R.id.bottomTwo:
                startActivity(new Intent(getApplicationContext(), BrowserWebviewActivity.class)
                        .putExtra("webview_params", APIParams.JC_BUY + "&in=jczq_result"));
                break;
            case R.id.bottomThree:
                startActivity(new Intent(getApplicationContext(), MatchRecommendActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected String getType() {
        return "jczq";
    }

    /**
     * Gson parses the JSON array straight into SoccerLotteryResultInfo elements; the adapter's
     * casts in getResult5, getResult6 and getSp2 to getSp5 depend on this element type.
     */
    @Override
    protected AthleticLotteryResultInfo[] getInfoArray(String object) {
        Gson gson = new Gson();
        SoccerLotteryResultInfo[] soccerLotteryResultInfos = gson
                .fromJson(object, SoccerLotteryResultInfo[].class);
        return soccerLotteryResultInfos;
    }

    @Override
    protected MyExpandableListAdapter generateAdapter() {
        SoccerLotteryAdapter mAdapter = new SoccerLotteryAdapter(this);
        return mAdapter;
    }

    @Override
    protected int getResultTime() {
        return 12;
    }

    @Override
    public void onDateSelected(Date date) {
        // A new adapter is built for every selected date and handed to getData with that date
        // before the parent's own handling runs.
        getData(generateAdapter(), date);
        super.onDateSelected(date);
    }

    @Override
    public void onDateUnselected(Date date) {

    }

    public boolean isHideEntrance(){
        return isHideEntrance;
    }

    /**
     * Supplies the texts of one match row from an AthleticLotteryResultInfo, using the
     * list_item_athletic_lottery_result layout.
     */
    public class SoccerLotteryAdapter extends MyExpandableListAdapter {
        public SoccerLotteryAdapter(Context context) {
            super(context);
        }

        @Override
        protected String getResult1(AthleticLotteryResultInfo resultInfo) {
            return getFullResult(resultInfo.getFull());
        }

        /**
         * Handicap outcome: concede is compared with full[1] minus full[0], giving 负 when the
         * difference is larger, 平 when equal and 胜 otherwise, followed by
         * getConcedeString(concede) in brackets. Example: full {2,1} with concede "-1" gives 1-2 =
         * -1, equal, so 平; with "+1" the first character is dropped, concede is 1, and -1 < 1
         * gives 胜.
         */
        @Override
        protected String getResult2(AthleticLotteryResultInfo resultInfo) {
            int[] full = resultInfo.getFull();
            String fullDes = null;
            if (null != full && full.length > 0) {
                // The normalised concede is written back into the entity, so an empty value stays
                // "0" and a value containing "+" stays without its first character for every later
                // reader of the same object.
                if (resultInfo.getConcede().equals("")) {
                    resultInfo.setConcede("0");
                }
                if (resultInfo.getConcede().contains("+")) {
                    resultInfo.setConcede(resultInfo.getConcede().substring(1));
                }
                int concede = Integer.valueOf(resultInfo.getConcede());
                int result = full[1] - full[0];
                if (result > concede) {
                    fullDes = "负(" + getConcedeString(concede) + ")";
                } else if (result == concede) {
                    fullDes = "平(" + getConcedeString(concede) + ")";
                } else {
                    fullDes = "胜(" + getConcedeString(concede) + ")";
                }
            } else {
                // No full-time score yet (null or empty array) shows "--", as in the other result
                // methods.
                fullDes = "--";
            }
            return fullDes;
        }

        @Override
        protected String getResult3(AthleticLotteryResultInfo resultInfo) {
            int[] full = resultInfo.getFull();
            String score = "--";
            if (full != null && full.length > 0) {
                // Example: {2,1} becomes "2:1".
                score = full[0] + ":" + full[1];
            }
            return score;
        }

        @Override
        protected String getResult4(AthleticLotteryResultInfo resultInfo) {
            int[] full = resultInfo.getFull();
            String sum = "--";
            if (full != null && full.length > 0) {
                // Example: {2,1} gives "3球".
                int add = full[0] + full[1];
                sum = add + "球";
            }
            return sum;
        }

        /**
         * Joins the half-time and full-time outcome words from getFullResult. Only the full-time
         * array is checked, so a missing half-time array yields "--" followed by the full-time
         * word. Example: half {0,1} and full {2,1} give the lose string then the win string.
         */
        @Override
        protected String getResult5(AthleticLotteryResultInfo resultInfo) {
            SoccerLotteryResultInfo soccerLotteryResultInfo = (SoccerLotteryResultInfo) resultInfo;
            int[] half = soccerLotteryResultInfo.getHalf();
            int[] full = resultInfo.getFull();
            String result = "--";
            if (full != null && full.length > 0) {
                String halfResult = getFullResult(half);
                String fullResult = getFullResult(full);
                result = halfResult + fullResult;
            }
            return result;
        }

        @Override
        protected String getSp1(AthleticLotteryResultInfo resultInfo) {
            // String concatenation turns the getter's value into its text form.
            return resultInfo.getSpf() + "";
        }

        @Override
        protected String getSp2(AthleticLotteryResultInfo resultInfo) {
            SoccerLotteryResultInfo soccerLotteryResultInfo = (SoccerLotteryResultInfo) resultInfo;
            return soccerLotteryResultInfo.getRqspf() + "";
        }

        @Override
        protected String getSp3(AthleticLotteryResultInfo resultInfo) {
            SoccerLotteryResultInfo soccerLotteryResultInfo = (SoccerLotteryResultInfo) resultInfo;
            return soccerLotteryResultInfo.getBf() + "";
        }

        @Override
        protected String getSp4(AthleticLotteryResultInfo resultInfo) {
            SoccerLotteryResultInfo soccerLotteryResultInfo = (SoccerLotteryResultInfo) resultInfo;
            return soccerLotteryResultInfo.getJq() + "";
        }

        @Override
        protected String getSp5(AthleticLotteryResultInfo resultInfo) {
            SoccerLotteryResultInfo soccerLotteryResultInfo = (SoccerLotteryResultInfo) resultInfo;
            return soccerLotteryResultInfo.getBqc() + "";
        }

        @Override
        protected String getResult6(AthleticLotteryResultInfo resultInfo) {
            SoccerLotteryResultInfo soccerLotteryResultInfo = (SoccerLotteryResultInfo) resultInfo;
            String half = "--";
            int[] halfInt = soccerLotteryResultInfo.getHalf();
            if (null != halfInt && halfInt.length > 0) {
                half = halfInt[0] + ":" + halfInt[1];
            }
            return half;
        }

        @Override
        protected int getLayout() {
            return R.layout.list_item_athletic_lottery_result;
        }

        @Override
        protected String getBF(AthleticLotteryResultInfo resultInfo) {
            String BFText;
            // A cancelled match shows 取消 in place of the score; otherwise the text equals
            // getResult3, so "--" when no full-time score exists.
            if(resultInfo.isCancel()) {
                BFText = "取消";
            } else {
                BFText =  getResult3(resultInfo);
            }
            return BFText;
        }

        /**
         * Outcome from the point of view of the first entry: score[0] above score[1] gives
         * R.string.win, equal gives draw, below gives lose; a null or empty array gives "--".
         * Shared by getResult1 and both halves of getResult5.
         */
        @Override
        public String getFullResult(int[] score) {
            String result = "--";
            if (score != null && score.length > 0) {
                if (score[0] > score[1]) {
                    result = SoccerLotteryResultActivity.this.getString(R.string.win);
                } else if (score[0] == score[1]) {
                    result = SoccerLotteryResultActivity.this.getString(R.string.draw);
                } else {
                    result = SoccerLotteryResultActivity.this.getString(R.string.lose);
                }
            }
            return result;
        }

        @Override
        protected String getHomeAway(AthleticLotteryResultInfo resultInfo) {
            return resultInfo.getHome() + " vs " + resultInfo.getAway();
        }
    }
}
