/*
 * Same layout as CircleSheetPlanDigitInfo, a post list plus a Rank. Here Rank holds one Sport
 * record, whose six numbers add combo to the rate, rankings, count and bonusCount seen in Digit
 * and BlueMaster.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;
import java.util.List;

public class CircleSheetPlanInfo {
    private List<CircleBasePostItemInfo> list;
    private Rank rank;

    public List<CircleBasePostItemInfo> getList() {
        return list;
    }

    public Rank getRank() {
        return rank;
    }

    /**
     * This is a different type from CircleSheetPlanDigitInfo.Rank despite the shared simple name,
     * so code using both must qualify them.
     */
    public static class Rank implements Serializable {
        private Sport sport;

        public Sport getSport() {
            return sport;
        }
    }

    /**
     * Like the Rank entries, a missing Sport is null rather than all zeros.
     */
    public static class Sport implements Serializable {
        private int combo;
        private double rate;
        private int weekRanking;
        private int count;
        private int bonusCount;
        private int monthRanking;

        public int getCombo() {
            return combo;
        }

        public double getRate() {
            return rate;
        }

        public int getWeekRanking() {
            return weekRanking;
        }

        public int getCount() {
            return count;
        }

        public int getBonusCount() {
            return bonusCount;
        }

        public int getMonthRanking() {
            return monthRanking;
        }
    }
}
