/*
 * Receives the new horizontal or vertical scroll offset, one axis per method.
 */
package cn.pririrex.www.views.trendviews;

/**
 * 走势图各个滚动区域同步滚动的回调
 */
public interface ScrollChangeCallback {
    void changeXScroll(int x);

    void changeYScoll(int y);
}
