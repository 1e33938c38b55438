/*
 * Configures the inherited lottery-result lobby for the high-frequency tab. It names the layout
 * and five digit-lottery codes, and maps each code by index to a child slot of that layout. It has
 * no sports entries, so both sports arrays are empty.
 */
package cn.pririrex.www.fragments;

import com.app.vipc.R;

/**
 * 开奖界面 高频 Tab
 */
public class HighFrequencyLotteryFragment extends LotteryResultBaseFragment {

    /**
     * 与 DIGIT_POS 一一对应: 第 i 个彩种显示在 lobbyLayout 的第 DIGIT_POS[i] 个子view
     */
    public static final String[] DIGIT = {"gd11x5", "sd11x5", "cqssc", "gdklsf", "jsk3"};
    /**
     * Must stay the same length as DIGIT. Code i goes to child i+1, so child 0 of the lobby layout
     * is never filled from this list.
     */
    public static final int[] DIGIT_POS = {1, 2, 3, 4, 5};

    @Override
    protected int getLayoutId() {
        return R.layout.layout_result_lobby_high;
    }

    @Override
    protected String[] getDigitArray() {
        return DIGIT;
    }

    @Override
    protected int[] getDigitPosArray() {
        return DIGIT_POS;
    }

    @Override
    protected String[] getSportArray() {
        return new String[0];
    }

    @Override
    protected int[] getSportPosArray() {
        return new int[0];
    }
}
