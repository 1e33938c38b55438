/*
 * Configures the inherited lottery-result lobby for the local tab. It names the layout and four
 * digit-lottery codes, each mapped by index to a child slot. It returns empty sports arrays
 * because this tab has no sports entries.
 */
package cn.pririrex.www.fragments;

import com.app.vipc.R;

/**
 * 开奖界面 地方 Tab
 */
public class LocalLotteryResultFragment extends LotteryResultBaseFragment {

    /**
     * 与 DIGIT_POS 一一对应: 第 i 个彩种显示在 lobbyLayout 的第 DIGIT_POS[i] 个子view
     */
    public static final String[] DIGIT = {"df61", "nyfc36x7", "hn4j1", "szfc"};
    /**
     * Same length as DIGIT, with slot 0 skipped, so "df61" lands in child 1 and "szfc" in child 4.
     */
    public static final int[] DIGIT_POS = {1, 2, 3, 4};

    @Override
    protected int getLayoutId() {
        return R.layout.layout_result_lobby_local;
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
