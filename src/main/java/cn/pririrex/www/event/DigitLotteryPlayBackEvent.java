/*
 * Carries a single URL string, which is set at construction and only read afterwards.
 */
package cn.pririrex.www.event;

public class DigitLotteryPlayBackEvent {
    private String url;

    public DigitLotteryPlayBackEvent (String url) {
        this.url = url;
    }

    public String getUrl () {
        return url;
    }
}
