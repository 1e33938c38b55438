/*
 * Fills a lobby of lottery result rows from one JSON payload: handleData reads a "digit" object
 * and a "sporttery" object, builds a ResultInfo for each configured game key and binds it to a
 * child of lobbyLayout. Subclasses pick the layout and supply two pairs of parallel arrays, game
 * keys and the child positions they fill, so the same parsing serves different lobbies. Digit rows
 * go through bindDigitView, while sport rows are routed by position to bindSportView or
 * bindSport2View. Each bound row gets a click listener, and the refresh spinner is stopped after
 * both loops.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.pririrex.www.activities.BasketBallLotteryResultActivity;
import cn.pririrex.www.activities.DCSFCLotteryResultActivity;
import cn.pririrex.www.activities.ResultDetailActivity;
import cn.pririrex.www.activities.SoccerDCLotteryResultActivity;
import cn.pririrex.www.activities.SoccerLotteryResultActivity;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.utils.JSONUtils;
import cn.pririrex.www.views.LuckyBallView;
import cn.pririrex.www.views.RedBallView;
import cn.pririrex.www.views.SFCResultView;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LotteryResultBaseFragment extends BaseFragment {
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(getLayoutId());
    }

    protected abstract int getLayoutId();

    /**
     * Posts the change to the layout's message queue instead of applying it directly, and does
     * nothing while mSwipeRefreshLayout is null.
     */
    public void setRefreshing(boolean isRefresh) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(isRefresh));
        }
    }

    /**
     * A missing "digit" or "sporttery" object only skips its loop; the spinner is still turned off
     * at the end.
     */
    public void handleData(JSONObject jDatas) {
        JSONObject digitJson = JSONUtils.getJSONObject(jDatas, "digit", null);
        JSONObject sportJson = JSONUtils.getJSONObject(jDatas, "sporttery", null);

        LinearLayout lobbyLayout = (LinearLayout) findViewById(R.id.lobbyLayout);

        // getDigitArray()[i] and getDigitPosArray()[i] describe the same row, so the position
        // array must be at least as long as the key array. A JSONException anywhere in one pass,
        // such as a key absent from the digit object, drops only that game and the loop moves on.
        for (int i = 0; digitJson != null && i < getDigitArray().length; i++) {
            try {
                ResultInfo resultInfo = new ResultInfo();

                JSONObject game = digitJson.getJSONObject(getDigitArray()[i]);
                resultInfo.setCategory(1);

                //ID信息
                if (game.has("_id")) {
                    resultInfo.set_id(JSONUtils.getString(game, "_id", ""));
                }

                //游戏名字
                if (game.has("name")) {
                    resultInfo.setRealName(JSONUtils.getString(game, "name", ""));
                }

                //二级分类ID
                if (game.has("game")) {
                    resultInfo.setGame(JSONUtils.getString(game, "game", ""));
                }

                //二级分类名称
                if (game.has("cycle")) {
                    resultInfo.setCycle(JSONUtils.getString(game, "cycle", ""));
                }

                //期号
                if (game.has("issue")) {
                    resultInfo.setIssue(JSONUtils.getString(game, "issue", ""));
                }

                //中奖结果
                if (game.has("numbers")) {
                    // When no array comes back the list stays null rather than empty; each element
                    // is stored in its string form, so 7 becomes "7".
                    JSONArray jaNumbers = JSONUtils.getJSONArray(game, "numbers", null);
                    List<String> list = null;
                    if (jaNumbers != null) {
                        list = new ArrayList<>();
                        for (int m = 0; m < jaNumbers.length(); m++) {
                            list.add(jaNumbers.get(m).toString());
                        }
                    }
                    resultInfo.setNumbers(list);
                }

                //试机号
                resultInfo.setSjh(JSONUtils.getStringArray(game, "sjh", new String[0]));

                //幸运蓝
                if (game.has("luckyBlue")) {
                    resultInfo.setLuckyBlue(JSONUtils.getString(game, "luckyBlue", ""));
                }

                //绑定到view
                View childAt = lobbyLayout.getChildAt(getDigitPosArray()[i]);
                bindDigitView(resultInfo, childAt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Same parallel-array rule as the digit loop, but here only a missing sport key is caught
        // and skipped with continue, while other fields fall back to JSONUtils defaults.
        for (int i = 0; sportJson != null && i < getSportArray().length; i++) {
            ResultInfo resultInfo = new ResultInfo();

            JSONObject jo = null;
            String sport = getSportArray()[i];
            try {
                jo = sportJson.getJSONObject(sport);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }

            //类型
            resultInfo.setGame(JSONUtils.getString(jo, "game", ""));

            //期号，如存在
            if (jo.has("issue")) {
                resultInfo.setIssue(JSONUtils.getString(jo, "issue", ""));
            }

            // Category 2 marks a sport result, matching the "categrory" value of 2 in the sport
            // click bundles.
            resultInfo.setCategory(2);

            //时间
            if (jo.has("time")) {
                resultInfo.setTime(JSONUtils.getString(jo, "time", ""));
            }

            //总场次
            if (jo.has("total")) {
                resultInfo.setTotal(JSONUtils.getInt(jo, "total", 0));
            }

            //完成场次
            if (jo.has("finished")) {
                resultInfo.setFinished(JSONUtils.getInt(jo, "finished", 0));
            }

            //数字
            if (jo.has("numbers")) {
                JSONArray numbers = JSONUtils.getJSONArray(jo, "numbers", null);
                List<String> list = null;
                if (numbers != null) {
                    list = new ArrayList<>();
                    for (int k = 0; k < numbers.length(); k++) {
                        // Each element is caught on its own, so one bad entry is dropped and the
                        // rest are kept.
                        try {
                            list.add(numbers.get(k).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                resultInfo.setNumbers(list);
            }

            //名称
            if (jo.has("name")) {
                resultInfo.setRealName(JSONUtils.getString(jo, "name", ""));
            }

            //二级分类名称
            if (jo.has("cycle")) {
                resultInfo.setCycle(JSONUtils.getString(jo, "cycle", ""));
            }

            View childAt = lobbyLayout.getChildAt(getSportPosArray()[i]);
            // The route depends on the slot, not the game: positions 4, 6, 7 and 8 get the
            // match-day row with totals, and any other position, for example 5, gets the
            // issue-and-cycle row.
            switch (getSportPosArray()[i]) {
                case 4:
                case 6:
                case 7:
                case 8:
                    bindSportView(resultInfo, childAt);
                    break;
                default:
                    bindSport2View(resultInfo, childAt);
                    break;
            }

        }
        // Runs after both loops, even when one or both objects were absent.
        setRefreshing(false);
    }

    private void bindDigitView(final ResultInfo resultInfo, View v) {
        // Binds one digit row and makes the whole row open ResultDetailActivity with the game,
        // name, category 1 and issue.
        final AQuery aQuery = new AQuery(v);
        aQuery.id(R.id.tvGamesName).text(resultInfo.getRealName());
        aQuery.id(R.id.tvIssue).text(resultInfo.getIssue() + getString(R.string.cycle));

        LuckyBallView luckyBallView = (LuckyBallView) aQuery.id(R.id.lbLuckBall).getView();
        // The lucky ball shows only when a luckyBlue value was parsed; otherwise GONE removes it
        // from the layout.
        if (resultInfo.getLuckyBlue() != null) {
            luckyBallView.setVisibility(View.VISIBLE);
            luckyBallView.setNumber(resultInfo.getLuckyBlue(), true);
        } else {
            luckyBallView.setVisibility(View.GONE);
        }

        //试机号
        if ("fc3d".equals(resultInfo.getGame())) {//福彩3d显示试机号
            String sjh = "";
            for (String s : resultInfo.getSjh()) {
                sjh = sjh + " " + s;
            }
            aQuery.id(R.id.sjh).visibility(View.VISIBLE).text("试机号:" + sjh);
            if (resultInfo.getSjh().length == 0) {
                aQuery.id(R.id.hint).visibility(View.VISIBLE);
            } else {
                aQuery.id(R.id.hint).visibility(View.INVISIBLE);
            }
        } else {
            aQuery.id(R.id.sjh).visibility(View.GONE);
        }


        aQuery.id(R.id.tvCycle).text(resultInfo.getCycle());
        RedBallView redBallView = (RedBallView) aQuery.id(R.id.rvRedballView).getView();
        redBallView.setNumberArray(resultInfo.getNumbers(), resultInfo.getGame(), true);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("game", resultInfo.getGame());
                bundle.putString("real_name", resultInfo.getRealName());
                bundle.putInt("categrory", 1);
                bundle.putString("issue", resultInfo.getIssue());
                aQuery.getContext().startActivity(new Intent(aQuery.getContext(), ResultDetailActivity.class).putExtras(bundle));
            }
        });

        showDividerArrow(aQuery);
    }

    /**
     * Shared by the row binders so every bound row shows its divider and arrow.
     */
    private void showDividerArrow(AQuery aQuery) {
        aQuery.id(R.id.divider).visibility(View.VISIBLE);
        aQuery.id(R.id.arrow).visibility(View.VISIBLE);
    }

    /**
     * Keys looked up in the "digit" object, one per row.
     */
    protected abstract String[] getDigitArray();

    /**
     * Child indices in lobbyLayout for each digit key, in the same order and at least as long.
     */
    protected abstract int[] getDigitPosArray();

    /**
     * Keys looked up in the "sporttery" object, one per row.
     */
    protected abstract String[] getSportArray();

    /**
     * Child indices for each sport key; the value also picks the binder in handleData.
     */
    protected abstract int[] getSportPosArray();

    /**
     * Styles the row by game code: jczq and jclq show a match day from time, dc and dcsfgg show
     * the issue, and dc reuses the jczq color bar. An unmatched code keeps the layout's defaults
     * but still gets the totals text.
     */
    private void bindSportView(final ResultInfo resultInfo, View v) {
        final AQuery aQuery = new AQuery(v);
        aQuery.id(R.id.tvGamesName).text(resultInfo.getRealName());
        switch (resultInfo.getGame()) {
            case "jczq":
                aQuery.id(R.id.tvColorBar).background(R.drawable.selector_jczq_colorbar);
                aQuery.id(R.id.ivJCIcon).image(R.drawable.jczq);
                aQuery.id(R.id.tvIssue).text("比赛日" + resultInfo.getTime());
                break;
            case "jclq":
                aQuery.id(R.id.tvColorBar).background(R.drawable.selector_jclq_colorbar);
                aQuery.id(R.id.ivJCIcon).image(R.drawable.jclq);
                aQuery.id(R.id.tvIssue).text("比赛日" + resultInfo.getTime());
                break;
            case "dc":
                aQuery.id(R.id.tvColorBar).background(R.drawable.selector_jczq_colorbar);
                aQuery.id(R.id.ivJCIcon).image(R.drawable.zqdc);
                aQuery.id(R.id.tvIssue).text(resultInfo.getIssue() + getString(R.string.cycle));
                break;
            case "dcsfgg":
                aQuery.id(R.id.tvColorBar).background(R.drawable.selector_sfgg_colorbar);
                aQuery.id(R.id.ivJCIcon).image(R.drawable.sfgg);
                aQuery.id(R.id.tvIssue).text(resultInfo.getIssue() + getString(R.string.cycle));
                break;
        }
        // The color bar text places the total and finished counts between resource strings, so
        // total 12 and finished 5 yield jcTextOne, 12, jcTextTwo, a space, jcTextThree, 5,
        // jcTextTwo.
        aQuery.id(R.id.tvColorBar).text(getString(R.string.jcTextOne) + resultInfo.getTotal() + getString(R.string.jcTextTwo) +
                " " + getString(R.string.jcTextThree) + resultInfo.getFinished() + getString(R.string.jcTextTwo));

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("game", resultInfo.getGame());
                bundle.putString("real_name", resultInfo.getRealName());
                bundle.putInt("categrory", 2);

                // Each code opens its own result screen; only dc and dcsfgg pass the issue as an
                // extra, and any other code makes the click do nothing.
                if(resultInfo.getGame().equals("jczq")){
                    startActivity(new Intent(aQuery.getContext(), SoccerLotteryResultActivity.class));
                }else if(resultInfo.getGame().equals("jclq")){
                    startActivity(new Intent(aQuery.getContext(), BasketBallLotteryResultActivity.class));
                }else if (resultInfo.getGame().equals("dc")) {
                    Intent intent = new Intent(aQuery.getContext(), SoccerDCLotteryResultActivity.class);
                    intent.putExtra("issue", resultInfo.getIssue());
                    startActivity(intent);
                }else if(resultInfo.getGame().equals("dcsfgg")){
                    Intent intent = new Intent(aQuery.getContext(), DCSFCLotteryResultActivity.class);
                    intent.putExtra("issue", resultInfo.getIssue());
                    startActivity(intent);
                }
            }
        });

        showDividerArrow(aQuery);
    }

    /**
     * Binds an issue-and-cycle row whose click opens ResultDetailActivity with the game, name,
     * category 2 and issue.
     */
    private void bindSport2View(final ResultInfo resultInfo, View v) {
        final AQuery aQuery = new AQuery(v);
        aQuery.id(R.id.tvGamesName).text(resultInfo.getRealName());
        aQuery.id(R.id.tvIssue).text(resultInfo.getIssue() + getString(R.string.cycle));
        aQuery.id(R.id.tvCycle).text(resultInfo.getCycle());
        SFCResultView sfcResultView = (SFCResultView) aQuery.id(R.id.sfcView).getView();

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("game", resultInfo.getGame());
                bundle.putString("real_name", resultInfo.getRealName());
                bundle.putInt("categrory", 2);
                bundle.putString("issue", resultInfo.getIssue());
                startActivity(new Intent(aQuery.getContext(), ResultDetailActivity.class).putExtras(bundle));
            }
        });

        // Only sfc, lcbqc and scjqc fill the SFCResultView; other games leave it as the layout has
        // it.
        switch (resultInfo.getGame()) {
            case "sfc":
            case "lcbqc":
            case "scjqc":
                sfcResultView.setNumbers(resultInfo.getNumbers(), true);
                break;
        }

        showDividerArrow(aQuery);
    }

    private void bindHeader(View v, String title) {
        final AQuery aQuery = new AQuery(v);
        aQuery.id(R.id.tvCategrory).text(title);
        showDividerArrow(aQuery);
    }
}
