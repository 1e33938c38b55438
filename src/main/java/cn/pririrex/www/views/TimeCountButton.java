/*
 * A button that runs a 60-second countdown once startCount is called, showing the remaining
 * seconds and ignoring clicks until it ends. When the timer finishes, it shows the resend label
 * and becomes clickable again.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import cn.pririrex.www.utils.MyAquery;

import com.app.vipc.R;

public class TimeCountButton extends AppCompatButton {
    private Context mContext;
    /* 创建计时器类 */
    private TimeCount time = new TimeCount(60000, 1000);

    public TimeCountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        new MyAquery(context);
        this.mContext = context;
    }

    public void startCount() {
        time.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops further ticks from updating a view that has left the window.
        time.cancel();
        super.onDetachedFromWindow();
    }

    /* 继承自CountDownTimer的内部类 */
    class TimeCount extends CountDownTimer {
        @Override
        public void onFinish() {// 计时完毕时触发
            setText(mContext.getString(R.string.ResendIdentifyCode));
            setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            setClickable(false);
            // Uses integer division of the remaining milliseconds, so 59000 shows "59" followed by
            // the seconds string.
            setText(millisUntilFinished / 1000 + mContext.getString(R.string
                    .Second));
        }

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
    }
}
