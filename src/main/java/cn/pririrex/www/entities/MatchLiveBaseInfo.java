/*
 * Serializable match summary that carries league, teams, ranks, logos, times, scores and match
 * state. The class only exposes getters and declares no setter or constructor that assigns fields.
 * Its values therefore come from whatever fills the object by other means, and unset fields keep
 * their Java defaults.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;


public class MatchLiveBaseInfo implements Serializable {
    /**
     * Starts as an empty string, not null, unlike every other reference field in this class.
     */
    private String league = "";

    private String matchTime;
    private String homeRank;
    private String guestRank;
    private String issue;
    private String home;
    private String guest;
    private String homeLogo;
    private String guestLogo;
    private String displayTime;
    /**
     * Scores and match state are ints, so an unset score reads as 0, the same as a real nil score.
     */
    private int homeScore;
    private int guestScore;
    private int matchState;

    public String getLeague() {
        return league;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public String getGuestRank() {
        return guestRank;
    }

    public String getIssue() {
        return issue;
    }

    public String getHome() {
        return home;
    }

    public String getGuest() {
        return guest;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getMatchState() {
        return matchState;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public String getDisplayTime() {
        return displayTime;
    }
}
