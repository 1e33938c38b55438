/*
 * Holds a trend payload that Gson maps from JSON in three parts: a summary block, an "all" block
 * and a list of per-issue trend rows. The summary and all blocks each carry seven lists under the
 * JSON keys "0" to "6". Each row carries seven miss lists and seven combo lists under those same
 * keys. Those keys become fields numbered 0 to 6, and each block has a lookup by int position, so
 * a caller can loop over positions 0 to 6 instead of calling seven getters. The class only stores
 * values and computes nothing.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 七星彩走势
 */
public class TrendQxcInfo extends TrendBaseInfo {

    /**
     * Mapped from the JSON object "summary" by field name. It stays null if the payload has no
     * such key, so read the per-position lists only after a null check.
     */
    private SummaryEntity summary;
    /**
     * Mapped from the JSON object "all". It has the same shape as summary, with bookkeeping
     * strings plus seven lists keyed "0" to "6", but it is a separate type with its own getters.
     */
    private AllEntity all;
    /**
     * One entry per trend row, in the order the JSON array gives them. No sorting or filtering
     * happens here, so any ordering by issue must come from the payload or from the caller.
     */
    private List<TrendEntity> trend;

    /**
     * Passes the parcel to the superclass constructor. None of the three fields declared in this
     * class are set here, so they stay null unless the setters are called.
     */
    protected TrendQxcInfo(Parcel in) {
        super(in);
    }

    public SummaryEntity getSummary() {
        return summary;
    }

    public void setSummary(SummaryEntity summary) {
        this.summary = summary;
    }

    public AllEntity getAll() {
        return all;
    }

    public void setAll(AllEntity all) {
        this.all = all;
    }

    public List<TrendEntity> getTrend() {
        return trend;
    }

    public void setTrend(List<TrendEntity> trend) {
        this.trend = trend;
    }

    /**
     * Shape of the "summary" JSON object. Its seven numbered lists use the RedEntity type nested
     * in TrendSsqInfo.SummaryEntity as elements, so any change to that type also changes how this
     * block deserializes.
     */
    public static class SummaryEntity {

        private String _id;
        private String game;
        /**
         * Kept as a String exactly as the JSON gives it. Callers that need a number must parse it
         * themselves and handle a null or non-numeric value.
         */
        private String issueCount;
        private String lastIssue;
        @SerializedName("0")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> summary0;
        @SerializedName("1")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> summary1;
        @SerializedName("2")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> summary2;
        @SerializedName("3")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> summary3;
        @SerializedName("4")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> summary4;
        @SerializedName("5")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> summary5;
        @SerializedName("6")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> summary6;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getGame() {
            return game;
        }

        public void setGame(String game) {
            this.game = game;
        }

        public String getIssueCount() {
            return issueCount;
        }

        public void setIssueCount(String issueCount) {
            this.issueCount = issueCount;
        }

        public String getLastIssue() {
            return lastIssue;
        }

        public void setLastIssue(String lastIssue) {
            this.lastIssue = lastIssue;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> getSummary0() {
            return summary0;
        }

        public void setSummary0(List<TrendSsqInfo.SummaryEntity.RedEntity> summary0) {
            this.summary0 = summary0;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> getSummary1() {
            return summary1;
        }

        public void setSummary1(List<TrendSsqInfo.SummaryEntity.RedEntity> summary1) {
            this.summary1 = summary1;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> getSummary2() {
            return summary2;
        }

        public void setSummary2(List<TrendSsqInfo.SummaryEntity.RedEntity> summary2) {
            this.summary2 = summary2;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> getSummary3() {
            return summary3;
        }

        public void setSummary3(List<TrendSsqInfo.SummaryEntity.RedEntity> summary3) {
            this.summary3 = summary3;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> getSummary4() {
            return summary4;
        }

        public void setSummary4(List<TrendSsqInfo.SummaryEntity.RedEntity> summary4) {
            this.summary4 = summary4;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> getSummary5() {
            return summary5;
        }

        public void setSummary5(List<TrendSsqInfo.SummaryEntity.RedEntity> summary5) {
            this.summary5 = summary5;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> getSummary6() {
            return summary6;
        }

        public void setSummary6(List<TrendSsqInfo.SummaryEntity.RedEntity> summary6) {
            this.summary6 = summary6;
        }

        /**
         * Maps position 0 to 6 onto the matching numbered field. For example, getSummary(3)
         * returns summary3, which is whatever Gson read from key "3". A position outside 0 to 6,
         * such as 7 or -1, matches no case. The method then returns the fresh empty list made on
         * the next line, so the caller gets an empty list rather than an exception.
         */
        public List<TrendSsqInfo.SummaryEntity.RedEntity> getSummary(int position) {
            // This empty list is only the fallback for an unmatched position. A matched case
            // replaces it with the field's value, which is null when that key was absent from the
            // JSON, so an in-range position can still return null.
            List<TrendSsqInfo.SummaryEntity.RedEntity> summary = new ArrayList<>();
            switch (position) {
                case 0:
                    summary = getSummary0();
                    break;
                case 1:
                    summary = getSummary1();
                    break;
                case 2:
                    summary = getSummary2();
                    break;
                case 3:
                    summary = getSummary3();
                    break;
                case 4:
                    summary = getSummary4();
                    break;
                case 5:
                    summary = getSummary5();
                    break;
                case 6:
                    summary = getSummary6();
                    break;
            }
            // The method returns the stored list itself, not a copy, so a caller that changes it
            // also changes this entity's data.
            return summary;
        }
    }

    /**
     * Shape of the "all" JSON object. Its fields and key bindings match SummaryEntity one for one,
     * so a change to the JSON keys has to be made in both classes.
     */
    public static class AllEntity {

        private String _id;
        private String game;
        private String issueCount;
        private String lastIssue;
        /**
         * Like the summary block, the keys "0" to "6" bind to all0 through all6. An unlisted key
         * such as "7" in the JSON has no field here and is dropped when Gson reads the payload.
         */
        @SerializedName("0")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> all0;
        @SerializedName("1")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> all1;
        @SerializedName("2")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> all2;
        @SerializedName("3")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> all3;
        @SerializedName("4")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> all4;
        @SerializedName("5")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> all5;
        @SerializedName("6")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> all6;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getGame() {
            return game;
        }

        public void setGame(String game) {
            this.game = game;
        }

        public String getIssueCount() {
            return issueCount;
        }

        public void setIssueCount(String issueCount) {
            this.issueCount = issueCount;
        }

        public String getLastIssue() {
            return lastIssue;
        }

        public void setLastIssue(String lastIssue) {
            this.lastIssue = lastIssue;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> getAll0() {
            return all0;
        }

        public void setAll0(List<TrendSsqInfo.SummaryEntity.RedEntity> all0) {
            this.all0 = all0;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> getAll1() {
            return all1;
        }

        public void setAll1(List<TrendSsqInfo.SummaryEntity.RedEntity> all1) {
            this.all1 = all1;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> getAll2() {
            return all2;
        }

        public void setAll2(List<TrendSsqInfo.SummaryEntity.RedEntity> all2) {
            this.all2 = all2;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> getAll3() {
            return all3;
        }

        public void setAll3(List<TrendSsqInfo.SummaryEntity.RedEntity> all3) {
            this.all3 = all3;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> getAll4() {
            return all4;
        }

        public void setAll4(List<TrendSsqInfo.SummaryEntity.RedEntity> all4) {
            this.all4 = all4;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> getAll5() {
            return all5;
        }

        public void setAll5(List<TrendSsqInfo.SummaryEntity.RedEntity> all5) {
            this.all5 = all5;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> getAll6() {
            return all6;
        }

        public void setAll6(List<TrendSsqInfo.SummaryEntity.RedEntity> all6) {
            this.all6 = all6;
        }

        /**
         * Works the same way as getSummary. Position 0 to 6 selects all0 to all6, and the field is
         * returned even if it is null. Any other position yields a new empty ArrayList. The
         * returned list is the stored instance, so edits made through it persist on this object.
         */
        public List<TrendSsqInfo.SummaryEntity.RedEntity> getAll(int position) {
            List<TrendSsqInfo.SummaryEntity.RedEntity> all = new ArrayList<>();
            switch (position) {
                case 0:
                    all = getAll0();
                    break;
                case 1:
                    all = getAll1();
                    break;
                case 2:
                    all = getAll2();
                    break;
                case 3:
                    all = getAll3();
                    break;
                case 4:
                    all = getAll4();
                    break;
                case 5:
                    all = getAll5();
                    break;
                case 6:
                    all = getAll6();
                    break;
            }
            return all;
        }
    }

    /**
     * One trend row. It holds the drawn numbers as strings, per-position miss and combo lists, and
     * several derived values that come already computed in the JSON, since nothing here calculates
     * them.
     */
    public static class TrendEntity {

        private String _id;
        private String game;
        private String issue;
        /**
         * Mapped from the row's "miss" object. Its seven lists are reached either directly or
         * through getMiss(position).
         */
        private MissEntity miss;
        /**
         * Mapped from the row's "comboNumbers" object. It has the same seven-key layout as miss,
         * but the lists are kept in a separate type.
         */
        private ComboNumbersEntity comboNumbers;
        /**
         * A primitive int, so a row whose JSON lacks "distance" reads as 0 rather than null. A
         * missing value cannot be told apart from a real zero.
         */
        private int distance;
        /**
         * Both ratio fields keep the server's text as is. Nothing here splits or parses them.
         */
        private String parityRatio;
        private String dxRatio;
        /**
         * The numbers stay as strings in payload order. The code does not tie list index to the 0
         * to 6 positions used by miss and comboNumbers, so that pairing is up to the caller.
         */
        private List<String> numbers;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getGame() {
            return game;
        }

        public void setGame(String game) {
            this.game = game;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public MissEntity getMiss() {
            return miss;
        }

        public void setMiss(MissEntity miss) {
            this.miss = miss;
        }

        public ComboNumbersEntity getComboNumbers() {
            return comboNumbers;
        }

        public void setComboNumbers(ComboNumbersEntity comboNumbers) {
            this.comboNumbers = comboNumbers;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getParityRatio() {
            return parityRatio;
        }

        public void setParityRatio(String parityRatio) {
            this.parityRatio = parityRatio;
        }

        public String getDxRatio() {
            return dxRatio;
        }

        public void setDxRatio(String dxRatio) {
            this.dxRatio = dxRatio;
        }

        public List<String> getNumbers() {
            return numbers;
        }

        public void setNumbers(List<String> numbers) {
            this.numbers = numbers;
        }

        /**
         * Per-position integer lists for one row, read from keys "0" to "6" of the row's "miss"
         * object. Integer elements are boxed, so a JSON null inside a list becomes a null element
         * that fails if unboxed.
         */
        public static class MissEntity {
            @SerializedName("0")
            private List<Integer> miss0;
            @SerializedName("1")
            private List<Integer> miss1;
            @SerializedName("2")
            private List<Integer> miss2;
            @SerializedName("3")
            private List<Integer> miss3;
            @SerializedName("4")
            private List<Integer> miss4;
            @SerializedName("5")
            private List<Integer> miss5;
            @SerializedName("6")
            private List<Integer> miss6;

            public List<Integer> getMiss0() {
                return miss0;
            }

            public void setMiss0(List<Integer> miss0) {
                this.miss0 = miss0;
            }

            public List<Integer> getMiss1() {
                return miss1;
            }

            public void setMiss1(List<Integer> miss1) {
                this.miss1 = miss1;
            }

            public List<Integer> getMiss2() {
                return miss2;
            }

            public void setMiss2(List<Integer> miss2) {
                this.miss2 = miss2;
            }

            public List<Integer> getMiss3() {
                return miss3;
            }

            public void setMiss3(List<Integer> miss3) {
                this.miss3 = miss3;
            }

            public List<Integer> getMiss4() {
                return miss4;
            }

            public void setMiss4(List<Integer> miss4) {
                this.miss4 = miss4;
            }

            public List<Integer> getMiss5() {
                return miss5;
            }

            public void setMiss5(List<Integer> miss5) {
                this.miss5 = miss5;
            }

            public List<Integer> getMiss6() {
                return miss6;
            }

            public void setMiss6(List<Integer> miss6) {
                this.miss6 = miss6;
            }

            /**
             * For example, getMiss(2) returns miss2 as read from key "2", or null if the key was
             * missing. A position outside 0 to 6 falls through the switch and returns the empty
             * list made below. Callers that loop over positions must handle both null and empty
             * results.
             */
            public List<Integer> getMiss(int position) {
                List<Integer> miss = new ArrayList<>();
                switch (position) {
                    case 0:
                        miss = getMiss0();
                        break;
                    case 1:
                        miss = getMiss1();
                        break;
                    case 2:
                        miss = getMiss2();
                        break;
                    case 3:
                        miss = getMiss3();
                        break;
                    case 4:
                        miss = getMiss4();
                        break;
                    case 5:
                        miss = getMiss5();
                        break;
                    case 6:
                        miss = getMiss6();
                        break;
                }
                return miss;
            }
        }

        /**
         * Per-position integer lists for one row, read from keys "0" to "6" of the row's
         * "comboNumbers" object. The structure matches MissEntity, but the two classes share no
         * code, so a change to one does not carry over to the other.
         */
        public static class ComboNumbersEntity {
            @SerializedName("0")
            private List<Integer> combo0;
            @SerializedName("1")
            private List<Integer> combo1;
            @SerializedName("2")
            private List<Integer> combo2;
            @SerializedName("3")
            private List<Integer> combo3;
            @SerializedName("4")
            private List<Integer> combo4;
            @SerializedName("5")
            private List<Integer> combo5;
            @SerializedName("6")
            private List<Integer> combo6;

            public List<Integer> getCombo0() {
                return combo0;
            }

            public void setCombo0(List<Integer> combo0) {
                this.combo0 = combo0;
            }

            public List<Integer> getCombo1() {
                return combo1;
            }

            public void setCombo1(List<Integer> combo1) {
                this.combo1 = combo1;
            }

            public List<Integer> getCombo2() {
                return combo2;
            }

            public void setCombo2(List<Integer> combo2) {
                this.combo2 = combo2;
            }

            public List<Integer> getCombo3() {
                return combo3;
            }

            public void setCombo3(List<Integer> combo3) {
                this.combo3 = combo3;
            }

            public List<Integer> getCombo4() {
                return combo4;
            }

            public void setCombo4(List<Integer> combo4) {
                this.combo4 = combo4;
            }

            public List<Integer> getCombo5() {
                return combo5;
            }

            public void setCombo5(List<Integer> combo5) {
                this.combo5 = combo5;
            }

            public List<Integer> getCombo6() {
                return combo6;
            }

            public void setCombo6(List<Integer> combo6) {
                this.combo6 = combo6;
            }

            /**
             * Same selection rule as getMiss. Position 0 to 6 picks combo0 to combo6 and returns
             * that stored list as is, null included. Any other value, such as 9, returns a new
             * empty list that is not stored on the object.
             */
            public List<Integer> getCombo(int position) {
                List<Integer> combo = new ArrayList<>();
                switch (position) {
                    case 0:
                        combo = getCombo0();
                        break;
                    case 1:
                        combo = getCombo1();
                        break;
                    case 2:
                        combo = getCombo2();
                        break;
                    case 3:
                        combo = getCombo3();
                        break;
                    case 4:
                        combo = getCombo4();
                        break;
                    case 5:
                        combo = getCombo5();
                        break;
                    case 6:
                        combo = getCombo6();
                        break;
                }
                return combo;
            }
        }
    }
}
