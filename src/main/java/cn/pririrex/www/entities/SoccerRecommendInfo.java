/*
 * Extends MatchLiveBaseInfo with letGoal, single, title and the home and guest percent ints, all
 * read-only; the percents are not checked to sum to 100.
 */
package cn.pririrex.www.entities;

public class SoccerRecommendInfo extends MatchLiveBaseInfo {
    private int letGoal;
    private int single;
    private String title;
    private int homePercent;
    private int guestPercent;

    public int getLetGoal() {
        return letGoal;
    }

    public int getSingle() {
        return single;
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
