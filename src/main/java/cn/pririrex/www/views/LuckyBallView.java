/*
 * TextView showing one lucky number, centered and at least 28dp square. setNumber sets the text
 * and picks the style. The current issue gets the blue ball background with white text, and other
 * issues get no background and blue text.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.app.vipc.R;

/**
 * 幸运蓝球: 与RedBallView里的蓝球同样的样式
 */
public class LuckyBallView extends TextView {

    public LuckyBallView(Context context) {
        super(context);
        init(context);
    }

    public LuckyBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        int size = RedBallView.dip2px(context, 28);
        setMinWidth(size);
        setMinHeight(size);
    }

    public void setNumber(String number, boolean isCurrentIssue) {
        setText(number);
        if (isCurrentIssue) {
            setBackgroundResource(R.drawable.blue_ball);
            setTextColor(Color.WHITE);
        } else {
            // Resource id 0 clears a ball background left from an earlier current-issue call,
            // which matters when the view is reused.
            setBackgroundResource(0);
            setTextColor(getResources().getColor(R.color.blueBall));
        }
    }
}
