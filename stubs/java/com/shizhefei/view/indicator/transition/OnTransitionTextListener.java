// Stand-in for shizhefei ViewPagerIndicator's OnTransitionTextListener (com.shizhefei:ViewPagerIndicator, not
// served): gives the selected tab's text its size and colour, the other tabs theirs.
package com.shizhefei.view.indicator.transition;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class OnTransitionTextListener {
    private final float mSelectSize;
    private final float mUnSelectSize;
    private final int mSelectColor;
    private final int mUnSelectColor;

    public OnTransitionTextListener(float selectSize, float unSelectSize, int selectColor, int unSelectColor) {
        mSelectSize = selectSize;
        mUnSelectSize = unSelectSize;
        mSelectColor = selectColor;
        mUnSelectColor = unSelectColor;
    }

    /**
     * Size and colour switch outright by the selected flag, while the library blends them by how
     * far a swipe has gone.
     */
    public void onTransition(View tabItemView, int position, boolean selected) {
        TextView textView = findTextView(tabItemView);
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? mSelectSize : mUnSelectSize);
            textView.setTextColor(selected ? mSelectColor : mUnSelectColor);
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
