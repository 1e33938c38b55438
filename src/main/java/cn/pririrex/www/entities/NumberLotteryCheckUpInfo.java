/*
 * Holds the check-up data for one issue of a number game: a score, string arrays such as numbers
 * and miss, and an array of Details. Both the outer class and Details implement Serializable,
 * which Java requires for the whole object, nested array included, to serialize without a
 * NotSerializableException. Getters hand back the arrays themselves, so changes a caller makes
 * show in this object.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class NumberLotteryCheckUpInfo implements Serializable {
    private String game;
    private String issue;
    private int score;
    private String[] numbers;
    private String[] miss;
    private String[] missMax;
    private String[] p;
    private Details[] details;

    public String getGame() {
        return game;
    }

    public String getIssue() {
        return issue;
    }

    public int getScore() {
        return score;
    }

    public String[] getNumbers() {
        return numbers;
    }

    public String[] getMiss() {
        return miss;
    }

    public String[] getMissMax() {
        return missMax;
    }

    public String[] getP() {
        return p;
    }

    public Details[] getDetails() {
        return details;
    }

    public static class Details implements Serializable {
        private String name;
        private String count;
        private String lastTime;
        private String[] lastNumbers;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getLastTime() {
            return lastTime;
        }

        public String[] getLastNumbers() {
            return lastNumbers;
        }
    }
}
