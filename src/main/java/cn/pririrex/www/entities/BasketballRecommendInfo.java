/*
 * Basketball recommendation row data adding the handicap, the total-points value, flags, remaining
 * time, title and the home and guest percentages to the shared match fields.
 */
package cn.pririrex.www.entities;

public class BasketballRecommendInfo extends MatchLiveBaseInfo {
    private float rf;
    private float dxf;
    private boolean hasContent;
    private boolean hasStrategy;
    private String remainTime;
    private String title;
    private int homePercent;
    private int guestPercent;

    public float getRf() {
        return rf;
    }

    public String getTitle() {
        return title;
    }

    public int getHomePercent() {
        return homePercent;
    }

    public int getGuestPercent() {
        return guestPercent;
    }
}
