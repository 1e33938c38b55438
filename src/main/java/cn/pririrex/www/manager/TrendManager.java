/*
 * Per-lottery chart settings that the trend fragments obtain from getTrendManager: ball counts, a
 * number offset and display switches.
 */
package cn.pririrex.www.manager;

/**
 * 走势图的配置: 红球/蓝球个数, 偏移, 以及各种显示开关
 */
public interface TrendManager {
    int getRedCount();

    int getBlueCount();

    boolean showRedLine();

    boolean hideLink();

    boolean hideMissNumber();

    boolean hideSameBallNotice();

    int ballOffset();

    boolean numberStartWithZero();
}
