/*
 * Builds the header of a draw result from one result JSON object. Only the constructor taking a
 * type inflates the layout and looks up the child views. setData then fills those views, using the
 * type to choose between the ball grid, with its test numbers and lucky ball, and the SFC result
 * grid. Sale and pool amounts are formatted with the caller's DecimalFormat.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.utils.JSONUtils;

import com.app.vipc.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultDetailHeader extends RelativeLayout {
    private TextView mGameName;
    private TextView mIssue;
    private TextView mHint;
    private RedBallView mRedBallView;
    private LuckyBallView mLuckyBallView;
    private TextView mTime;
    private TextView mSellCount;
    private TextView mSjh;
    private TextView mMoneyPoolCount;
    private SFCResultView sfcResultView;
    private int mType;

    public ResultDetailHeader(Context context, int type) {
        super(context);
        mType = type;
        LayoutInflater.from(context).inflate(R.layout.view_number_result_header, this, true);
        init();
    }

    /**
     * This constructor and the next inflate nothing and leave every view field null. setData needs
     * an instance made with the type constructor.
     */
    public ResultDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultDetailHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void init() {
        mGameName = (TextView) findViewById(R.id.tvGamesName);
        mIssue = (TextView) findViewById(R.id.tvIssue);
        mRedBallView = (RedBallView) findViewById(R.id.rvRedballView);
        mLuckyBallView = (LuckyBallView) findViewById(R.id.lbLuckBall);
        mTime = (TextView) findViewById(R.id.tvTime);
        mSellCount = (TextView) findViewById(R.id.tvSellCount);
        mMoneyPoolCount = (TextView) findViewById(R.id.tvMoneyPoolCount);
        sfcResultView = (SFCResultView) findViewById(R.id.sfcView);
        mSjh = (TextView) findViewById(R.id.sjh);
        mHint = (TextView) findViewById(R.id.hint);
    }

    public void setData(JSONObject mData, String mRealName, DecimalFormat mDecimalFormat) {
        mGameName.setText("" + mRealName);
        mIssue.setText("第" + JSONUtils.getString(mData, "issue", "") + "期");
        // A missing "numbers" array leaves redNumber null, which both grids treat as an empty
        // list.
        JSONArray redArray = JSONUtils.getJSONArray(mData, "numbers", null);
        List<String> redNumber = null;
        if (redArray != null) {
            redNumber = new ArrayList<>();
            for (int i = 0; i < redArray.length(); i++) {
                try {
                    redNumber.add((String) redArray.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Type 1 shows the ball grid; any other value, such as 0 or 2, shows the SFC grid instead.
        if (mType == 1) {
            mRedBallView.setVisibility(View.VISIBLE);
            sfcResultView.setVisibility(View.GONE);

            // The true flag draws the balls in current-issue style, and the game code picks which
            // positions are blue.
            mRedBallView.setNumberArray(redNumber, JSONUtils.getString(mData, "game", ""), true);

            String[] sjhArray;
            sjhArray = JSONUtils.getStringArray(mData, "sjh", new String[]{});
            if (sjhArray.length > 0) {
                String sjh = "";
                try {
                    for (String aSjhArray : sjhArray) {
                        // Each number gets a leading space, so ["1","2","3"] becomes " 1 2 3"
                        // after the label.
                        sjh += " " + aSjhArray;
                    }
                    mSjh.setVisibility(View.VISIBLE);
                    mSjh.setText("试机号:" + sjh);
                } catch (Exception e) {
                    Log.e("ResultDetailHeader", " 福彩3d 试机号数据异常");
                }
                // The hint is shown only when test numbers exist but the draw numbers are empty.
                // INVISIBLE keeps its space, and with no test numbers the hint is left as it was.
                if (JSONUtils.getStringArray(mData, "numbers", new String[]{}).length == 0) {
                    mHint.setVisibility(View.VISIBLE);
                } else {
                    mHint.setVisibility(View.INVISIBLE);
                }
            } else {
                mSjh.setVisibility(View.GONE);
            }

            // The lucky ball appears only for a non-empty "luckyBlue" string.
            if (JSONUtils.getString(mData, "luckyBlue", "").length() != 0) {
                mLuckyBallView.setVisibility(View.VISIBLE);
                mLuckyBallView.setNumber(JSONUtils.getString(mData, "luckyBlue", ""), true);
            } else {
                mLuckyBallView.setVisibility(View.GONE);
            }
        } else {
            mRedBallView.setVisibility(View.GONE);
            sfcResultView.setVisibility(View.VISIBLE);
            sfcResultView.setNumbers(redNumber, true);
        }
        mTime.setText(JSONUtils.getString(mData, "time", ""));
        // -1 is the default for a missing amount and prints as "-- 元". For example, a missing
        // "pool" shows the dash while a present "sale" is formatted. A stored value of -1 also
        // prints the dash.
        int sell = JSONUtils.getInt(mData, "sale", -1);
        int pool = JSONUtils.getInt(mData, "pool", -1);
        mSellCount.setText(sell == -1 ? "-- 元" : mDecimalFormat.format(sell) + " 元");
        mMoneyPoolCount.setText(pool == -1 ? "-- 元" : mDecimalFormat.format(pool) + " 元");
    }
}
