/*
 * LinearLayout that sets vertical stacking and centered children in both constructors, so icon and
 * label children declared in XML line up in one column.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * 入口格子: 图标在上、文字在下, 内容由布局里的子view给出
 */
public class EntranceView extends LinearLayout {

    public EntranceView(Context context) {
        super(context);
        init();
    }

    public EntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }
}
