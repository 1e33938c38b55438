/*
 * Reuses the inherited check-up selection screen unchanged and only swaps its data: 35 two-digit
 * front-zone labels, 12 back-zone labels, pick limits of 5 and 2, the analytics event id and the
 * "dlt" URL segment. The labels are zero-padded strings, so they display as 01 to 35.
 */
package cn.pririrex.www.fragments;

/**
 * 大乐透体检: 前区 35 选 5, 后区 12 选 2
 */
public class DltCheckUpSelectFragment extends SsqCheckUpSelectFragment {

    @Override
    public String[] getRedBall() {
        return new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35"};
    }

    @Override
    public String[] getBlueBall() {
        return new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    }

    @Override
    protected int getRedMax() {
        return 5;
    }

    @Override
    protected int getBlueMax() {
        return 2;
    }

    @Override
    protected String getEventID() {
        return "DLT_Helper";
    }

    @Override
    public String getUrl() {
        return "dlt";
    }
}
