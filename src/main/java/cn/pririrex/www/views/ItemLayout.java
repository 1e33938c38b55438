/*
 * Horizontal LinearLayout that centers its children vertically and marks itself clickable in each
 * of its three constructors, so the whole row receives taps and pressed state.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * 个人中心的一行菜单：横向排列图标、文字(contentText)和右侧提示，整行可点击
 */
public class ItemLayout extends LinearLayout {

    public ItemLayout(Context context) {
        super(context);
        init();
    }

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
    }
}
