// Stand-in for shizhefei ViewPagerIndicator's ColorBar (com.shizhefei:ViewPagerIndicator, not served): a bar of
// one colour and height drawn under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ColorBar {
    private final Paint mPaint = new Paint();
    private final int mHeight;

    public ColorBar(Context context, int color, int height) {
        mPaint.setColor(color);
        mHeight = height;
    }

    public int getHeight() {
        return mHeight;
    }

    public void draw(Canvas canvas, int left, int right, int bottom) {
        if (mHeight > 0) {
            canvas.drawRect(left, bottom - mHeight, right, bottom, mPaint);
        }
    }
}
