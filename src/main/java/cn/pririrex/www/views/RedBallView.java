/*
 * Shows a row of lottery numbers as a grid of balls that takes no touches. setNumberArray stores
 * the numbers, the game code and the issue flag, then re-attaches the inner adapter. The adapter's
 * getView styles each cell as a red ball and then restyles the positions chosen by the game code
 * as blue balls. The issue flag chooses between filled balls with white text and plain coloured
 * text.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class RedBallView extends GridView {
    private LayoutInflater inflater;
    private List<String> mList;
    private String mGame;
    private boolean isCurrentIssue = false;
    private BaseAdapter adapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public String getItem(int position) {
            return mList == null ? null : mList.get(position).toString();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a missing view is inflated. The styling below is reapplied on every call, so a
            // recycled cell keeps nothing from its earlier position.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_redball_view, parent, false);
            }
            AQuery aQuery = new AQuery(convertView);
            TextView textView = aQuery.id(R.id.tvBall).getTextView();
            textView.setText(getItem(position));

            if (isCurrentIssue)
            {
                currentIssue(textView);
            }
            else
            {
                lastIssue(textView);
            }

            // mGame must be non-null once the list has items, since a switch on a null String
            // throws. Positions count from 0: for "ssq" position 6 is the seventh number, for
            // "dlt" every position from 5 on is blue, and a game code not listed gets no blue
            // ball.
            switch (mGame) {
                case "ssq":
                case "nyfc36x7":
                case "df61": {
                    if (position == 6) {
                        setBlueBall(textView);
                    }
                }
                break;
                case "dlt": {
                    if (position > 4) {
                        setBlueBall(textView);
                    }
                }
                break;
                case "hn4j1": {
                    if (position == 4) {
                        setBlueBall(textView);
                    }
                }
                break;
                case "szfc":
                case "qlc": {
                    if(position == 7){
                        setBlueBall(textView);
                    }
                }
                break;
            }
            return convertView;
        }

        private void setBlueBall(TextView textView) {
            if (isCurrentIssue) {
                currentIssueBlueBall(textView);
            } else {
                lastIssueBlueBall(textView);
            }
        }

        public void currentIssueBlueBall(TextView textView) {
            textView.setBackgroundResource(R.drawable.blue_ball);
            textView.setTextColor(Color.WHITE);
        }

        public void lastIssueBlueBall(TextView textView) {
            // Resource 0 removes the background, leaving only the coloured number.
            textView.setBackgroundResource(0);
            textView.setTextColor(getResources().getColor(R.color.blueBall));
        }

        public void currentIssue(TextView textView) {
            textView.setBackgroundResource(R.drawable.red_ball);
            textView.setTextColor(Color.WHITE);
        }

        public void lastIssue(TextView textView) {
            textView.setBackgroundResource(0);
            textView.setTextColor(Color.RED);
        }
    };

    public RedBallView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RedBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RedBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflater = LayoutInflater.from(context);
        setVerticalScrollBarEnabled(false);
        setAdapter(adapter);
        setHorizontalSpacing(2);
        // Columns are 30 dp wide, and AUTO_FIT fits as many as the width allows, with 2 pixels
        // between them.
        setColumnWidth(dip2px(context, 30));
        setNumColumns(GridView.AUTO_FIT);
    }


    public void setNumberArray(List<String> list, String game, boolean isCurrentIssue) {
        this.mList = list;
        this.mGame = game;
        this.isCurrentIssue = isCurrentIssue;
        // Setting the adapter again makes the grid rebuild its cells from the new fields.
        setAdapter(adapter);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value for positive inputs. For
        // example, 30 dp at density 1.5 gives 45.5, which casts to 45, and at density 2.0 it gives
        // 60.5, which casts to 60.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are never passed to the grid or its cells. Returning false reports them as
        // unhandled, so the parent view can receive them.
        return false;
    }
}
