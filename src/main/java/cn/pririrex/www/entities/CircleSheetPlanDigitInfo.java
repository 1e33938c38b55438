/*
 * Pairs a list of posts with a Rank of per-game statistics. Four of its five entries (ssq, dlt,
 * fc3d and pl3) share the Digit shape of a rate plus week and month rankings. bluemaster uses
 * BlueMaster, which holds count and bonusCount.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;
import java.util.List;

public class CircleSheetPlanDigitInfo {
    private List<CircleBasePostItemInfo> list;
    private Rank rank;

    public List<CircleBasePostItemInfo> getList() {
        return list;
    }

    public Rank getRank() {
        return rank;
    }

    /**
     * An entry left absent stays null, and calling its getters then throws NullPointerException.
     */
    public static class Rank implements Serializable {
        private Digit ssq;
        private Digit dlt;
        private Digit fc3d;
        private Digit pl3;
        private BlueMaster bluemaster;

        public Digit getSsq() {
            return ssq;
        }

        public Digit getDlt() {
            return dlt;
        }

        public Digit getFc3d() {
            return fc3d;
        }

        public Digit getPl3() {
            return pl3;
        }

        public BlueMaster getBluemaster() {
            return bluemaster;
        }
    }

    public static class Digit implements Serializable {
        /**
         * rate is a double and the rankings are ints; absent values read 0.0 and 0.
         */
        private double rate;
        private int weekRanking;
        private int monthRanking;

        public double getRate() {
            return rate;
        }

        public int getWeekRanking() {
            return weekRanking;
        }

        public int getMonthRanking() {
            return monthRanking;
        }
    }

    public static class BlueMaster implements Serializable {
        private int count;
        private int bonusCount;

        public int getCount() {
            return count;
        }

        public int getBonusCount() {
            return bonusCount;
        }
    }
}
