/*
 * Result of one match: team names, concede as a string, an int array named full, a double spf and
 * a cancel flag. Only concede has a setter, and BasketballLotteryResultInfo extends this class
 * with more values.
 */
package cn.pririrex.www.entities;

public class AthleticLotteryResultInfo {
    private String home;
    private String away;
    private String concede;
    private int[] full;
    private double spf;
    private boolean cancel;

    public String getHome() {
        return home;
    }

    public String getAway() {
        return away;
    }

    public String getConcede() {
        return concede;
    }

    public void setConcede(String concede) {
        this.concede = concede;
    }

    public int[] getFull() {
        return full;
    }

    public double getSpf() {
        return spf;
    }

    public boolean isCancel() {
        return cancel;
    }
}
