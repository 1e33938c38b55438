/*
 * Extends MatchLiveBaseInfo with a match's state, bfColor, letGoal, a started flag and nested
 * betting data. BetInfo groups two Odds blocks, spf and rqspf, with a count for each, and every
 * Odds holds win, draw and lose values.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class CircleMatchRecInfo extends MatchLiveBaseInfo {
    private String state;
    private int bfColor;
    private int letGoal;
    /**
     * setStarted is the only setter in this file, so started is the one field here that can be
     * changed after the object is filled.
     */
    private boolean started;
    private BetInfo betInfo;

    public String getState() {
        return state;
    }

    public int getBfColor() {
        return bfColor;
    }

    public int getLetGoal() {
        return letGoal;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public BetInfo getBetInfo() {
        return betInfo;
    }

    /**
     * BetInfo and Odds implement Serializable, but the outer class does not declare it itself.
     */
    public static class BetInfo implements Serializable {
        private Odds spf;
        private Odds rqspf;
        /**
         * The counts are plain ints, so an absent count reads 0.
         */
        private int spfCount;
        private int rqspfCount;

        public Odds getSpf() {
            return spf;
        }

        public Odds getRqspf() {
            return rqspf;
        }

        public int getSpfCount() {
            return spfCount;
        }

        public int getRqspfCount() {
            return rqspfCount;
        }
    }

    public static class Odds implements Serializable {
        /**
         * Boxed Float keeps a missing value as null. Unboxing it into a float without a null check
         * throws NullPointerException.
         */
        private Float win;
        private Float draw;
        private Float lose;

        public Float getWin() {
            return win;
        }

        public Float getDraw() {
            return draw;
        }

        public Float getLose() {
            return lose;
        }
    }
}
