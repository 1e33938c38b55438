// Stand-in for android-viewbadger's BadgeView (com.readystatesoftware.viewbadger, never published; the app used
// a modified copy): a small text badge laid over a target view. The target is wrapped in a FrameLayout in its
// parent's place, the badge sits in that frame at its position, hidden until show().
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;
    /** 右侧垂直居中（PersonalFragment 传 7，文字右侧预留了位置） */
    public static final int POSITION_CENTER_RIGHT = 7;

    private final int mBadgeMargin;
    private int mBadgePosition = POSITION_TOP_RIGHT;

    /**
     * @param badgeMargin 徽标与目标边缘的距离（px）
     */
    public BadgeView(Context context, View target, int badgeMargin) {
        super(context);
        mBadgeMargin = badgeMargin;
        setGravity(Gravity.CENTER);
        setPadding(8, 0, 8, 0);
        setVisibility(GONE);
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container = new FrameLayout(context);
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(container, index, params);
        }
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this);
        applyPosition();
    }

    public void setBadgeBackground(GradientDrawable drawable) {
        setBackground(drawable);
    }

    public void setBadgePosition(int position) {
        mBadgePosition = position;
        applyPosition();
    }

    private void applyPosition() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (mBadgePosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.TOP | Gravity.START;
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.BOTTOM | Gravity.START;
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.BOTTOM | Gravity.END;
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            case POSITION_CENTER_RIGHT:
                params.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
                break;
            default:
                params.gravity = Gravity.TOP | Gravity.END;
                break;
        }
        // Only the left and right margins take badgeMargin, and the top and bottom stay 0, so a
        // top or bottom badge sits flush with the target's edge. The public BadgeView also applies
        // its vertical badge margin.
        params.setMargins(mBadgeMargin, 0, mBadgeMargin, 0);
        setLayoutParams(params);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
