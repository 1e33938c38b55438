/*
 * Draws a CheckBox as a round number ball. The stock button image is removed, and onDraw paints a
 * filled circle in the checked or unchecked color. It adds a border ring only when unchecked, then
 * lets normal text drawing run on top. setUnCheckBorder changes the ring and redraws.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;

/**
 * 选号用的圆形球: 未选中时是带边框的 unChecked 色圆, 选中时是 checked 色实心圆、白字
 */
public class CircleCheckBox extends CheckBox {
    private final ColorDrawable mUnChecked;
    private final ColorDrawable mChecked;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderColor = Color.LTGRAY;
    private float mBorderWidthDp = 1;
    private final int mTextColor;

    public CircleCheckBox(Context context, ColorDrawable unChecked, ColorDrawable checked) {
        super(context);
        mUnChecked = unChecked;
        mChecked = checked;
        setButtonDrawable(null);
        // Captured at construction so onDraw can restore the original text color when the box is
        // unchecked again.
        mTextColor = getCurrentTextColor();
        int size = RedBallView.dip2px(context, 36);
        setMinimumHeight(size);
        setMinHeight(size);
        setPadding(0, 0, 0, 0);
    }

    public void setUnCheckBorder(int color, float widthDp) {
        mBorderColor = color;
        mBorderWidthDp = widthDp;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float border = mBorderWidthDp * getResources().getDisplayMetrics().density;
        // The radius shrinks by the border width so the stroke stays inside the view. For a 36dp
        // box at density 2 with a 1dp border, the view is 72px wide, the border is 2px and the
        // radius is 34px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - border;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(isChecked() ? mChecked.getColor() : mUnChecked.getColor());
        canvas.drawCircle(cx, cy, radius, mPaint);
        if (!isChecked()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(border);
            mPaint.setColor(mBorderColor);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
        setTextColor(isChecked() ? Color.WHITE : mTextColor);
        super.onDraw(canvas);
    }
}
