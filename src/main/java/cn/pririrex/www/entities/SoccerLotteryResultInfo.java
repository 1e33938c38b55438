/*
 * Extends AthleticLotteryResultInfo with a half int array and four doubles, rqspf, bf, jq and bqc,
 * all read-only; unset doubles read 0.0.
 */
package cn.pririrex.www.entities;

public class SoccerLotteryResultInfo extends AthleticLotteryResultInfo {
    private int[] half;
    private double rqspf;
    private double bf;
    private double jq;
    private double bqc;

    public int[] getHalf() {
        return half;
    }

    public double getRqspf() {
        return rqspf;
    }

    public double getBf() {
        return bf;
    }

    public double getJq() {
        return jq;
    }

    public double getBqc() {
        return bqc;
    }
}
