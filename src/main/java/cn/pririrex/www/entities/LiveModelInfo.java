/*
 * Describes one match: ids and labels, team names, logos and ranks as strings, full-time and
 * half-time scores as ints, the state in numeric and display form, and a mark flag. Seven fields
 * have setters (matchId, both full-time scores, matchState, displayState, time and mark), so only
 * these can be updated on an existing object. The half-time scores, names and result stay as
 * loaded.
 */
package cn.pririrex.www.entities;

public class LiveModelInfo {
    private String matchId;
    private String league;
    private String label;
    private String displayName;
    private String home;
    private String guest;
    private String homeLogo;
    private String guestLogo;
    /**
     * Ranks are strings, not numbers, so comparing them needs parsing first.
     */
    private String homeRank;
    private String guestRank;
    /**
     * int scores default to 0, so an unset score reads the same as a real zero.
     */
    private int homeScore;
    private int guestScore;
    private int homeHalfScore;
    private int guestHalfScore;
    /**
     * matchState and displayState are set separately; changing one does not update the other.
     */
    private int matchState;
    private String matchTime;
    private String displayState;
    private String time;
    private String result;
    private int videoState;
    /**
     * Defaults to false until filled or set through setMark.
     */
    private boolean mark;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getLeague() {
        return league;
    }

    public String getLabel() {
        return label;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHome() {
        return home;
    }

    public String getGuest() {
        return guest;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public String getGuestRank() {
        return guestRank;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(int guestScore) {
        this.guestScore = guestScore;
    }

    public int getHomeHalfScore() {
        return homeHalfScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    public int getMatchState() {
        return matchState;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getDisplayState() {
        return displayState;
    }

    public void setDisplayState(String displayState) {
        this.displayState = displayState;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getResult() {
        return result;
    }

    public int getVideoState() {
        return videoState;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }
}
