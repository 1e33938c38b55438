/*
 * Carries one row of a number-lottery detail form, built field by field through setters as well as
 * by parsing. It mixes the string fields awards, count and bonus, the fields game and winnum, and
 * match fields such as seq, the two teams, their scores and four result ints. Nothing in the class
 * ties a field group to type or first; a row holds whatever the caller set, and unset fields keep
 * their defaults: 0 for ints, false for first, null for strings.
 */
package cn.pririrex.www.entities;

public class NumberDetailFormInfo {
    /**
     * Row kind chosen by the caller; the class stores it without checking its range.
     */
    private int type;
    /**
     * Defaults to false, so only rows the caller marks with setFirst(true) report true.
     */
    private boolean first;
    private String awards;
    /**
     * count and bonus are strings, so they are shown as given; any arithmetic on them needs
     * parsing first.
     */
    private String count;
    private String bonus;
    private String game;
    private String winnum;
    private int seq;
    private String home;
    private String away;
    private int homeScore;
    private int awayScore;
    /**
     * The four result fields are plain ints with no range check; an unset one reads as 0, which a
     * caller cannot tell apart from a set 0.
     */
    private int halfResult;
    private int fullResult;
    private int homeResult;
    private int awayResult;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public String getAwards() {
        return awards;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getWinnum() {
        return winnum;
    }

    public void setWinnum(String winnum) {
        this.winnum = winnum;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public int getHalfResult() {
        return halfResult;
    }

    public void setHalfResult(int halfResult) {
        this.halfResult = halfResult;
    }

    public int getFullResult() {
        return fullResult;
    }

    public void setFullResult(int fullResult) {
        this.fullResult = fullResult;
    }

    public int getHomeResult() {
        return homeResult;
    }

    public void setHomeResult(int homeResult) {
        this.homeResult = homeResult;
    }

    public int getAwayResult() {
        return awayResult;
    }

    public void setAwayResult(int awayResult) {
        this.awayResult = awayResult;
    }
}
