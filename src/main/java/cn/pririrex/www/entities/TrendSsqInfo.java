/*
 * Holds one trend report in three parts and moves it between Android components as a Parcel. The
 * three parts are a summary block of per-number statistics, a list of per-issue trend rows, and a
 * second block of per-number statistics. Each nested type writes its fields in a fixed order in
 * writeToParcel and reads them back in the same order in its protected Parcel constructor. Its
 * static CREATOR calls that constructor when the framework rebuilds an object. Parents nest
 * children with writeParcelable or writeTypedList, so rebuilding runs top-down through the
 * matching CREATORs. Gson uses the private field names as JSON keys by default, and one field sets
 * its key explicitly with @SerializedName.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level report: summary and all carry per-number statistics for red and blue, and trend
 * carries one row per issue.
 */
public class TrendSsqInfo extends TrendBaseInfo {

    /**
     * TrendBaseInfo consumes its part of the parcel first. summary, trend and all are then read
     * in the order writeToParcel wrote them.
     */
    public TrendSsqInfo(Parcel in) {
        super(in);
        // readParcelable first reads the class name that writeParcelable stored, then resolves it
        // with SummaryEntity's class loader; a summary written as null comes back as null.
        this.summary = in.readParcelable(SummaryEntity.class.getClassLoader());
        // createTypedArrayList rebuilds each element through TrendEntity.CREATOR; a list written
        // as null comes back null, and an empty list comes back as an empty ArrayList.
        this.trend = in.createTypedArrayList(TrendEntity.CREATOR);
        this.all = in.readParcelable(AllEntity.class.getClassLoader());
    }

    /**
     * Null until set or parsed; writeParcelable accepts null, so an empty report can still be
     * parceled.
     */
    private SummaryEntity summary;
    /**
     * Keeps the order it was given, and that order survives the parcel because writeTypedList
     * writes elements one after another.
     */
    private List<TrendEntity> trend;
    private AllEntity all;

    public SummaryEntity getSummary() {
        return summary;
    }

    public void setSummary(SummaryEntity summary) {
        this.summary = summary;
    }

    public List<TrendEntity> getTrend() {
        return trend;
    }

    public void setTrend(List<TrendEntity> trend) {
        this.trend = trend;
    }

    public AllEntity getAll() {
        return all;
    }

    public void setAll(AllEntity all) {
        this.all = all;
    }

    /**
     * Summary block: issue count and last issue as text, plus per-number statistic lists. Both red
     * and blue hold SummaryEntity.RedEntity items, so a blue entry has the same six fields as a
     * red one.
     */
    public static class SummaryEntity implements Parcelable {

        private String _id;
        private String game;
        /**
         * Kept as text; nothing here parses it into a number, so any format from the source passes
         * through unchanged.
         */
        private String issueCount;
        private String lastIssue;
        private List<RedEntity> red;
        private List<RedEntity> blue;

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

        public List<RedEntity> getRed() {
            return red;
        }

        public void setRed(List<RedEntity> red) {
            this.red = red;
        }

        public List<RedEntity> getBlue() {
            return blue;
        }

        public void setBlue(List<RedEntity> blue) {
            this.blue = blue;
        }

        /**
         * Returning 0 tells the framework the parcel carries no file descriptors; every type in
         * this file does the same.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Four strings, then two typed lists. A parcel carries no field names, so the Parcel
         * constructor below must read in exactly this order; swapping two lines would shift every
         * later read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this._id);
            dest.writeString(this.game);
            dest.writeString(this.issueCount);
            dest.writeString(this.lastIssue);
            // writeTypedList writes the size and then each element through its own writeToParcel,
            // or writes -1 for a null list.
            dest.writeTypedList(this.red);
            dest.writeTypedList(this.blue);
        }

        /**
         * Empty instance for Gson or manual building; all fields stay null until set.
         */
        public SummaryEntity() {
        }

        /**
         * Mirrors writeToParcel step by step and is reached through CREATOR when the framework
         * rebuilds the object.
         */
        protected SummaryEntity(Parcel in) {
            this._id = in.readString();
            this.game = in.readString();
            this.issueCount = in.readString();
            this.lastIssue = in.readString();
            // Both lists are rebuilt with RedEntity.CREATOR, which matches the element type that
            // writeTypedList wrote.
            this.red = in.createTypedArrayList(RedEntity.CREATOR);
            this.blue = in.createTypedArrayList(RedEntity.CREATOR);
        }

        /**
         * The framework looks up this static field to rebuild the type. newArray lets it allocate
         * typed arrays; for example, newArray(3) gives an array with three null slots.
         */
        public static final Parcelable.Creator<SummaryEntity> CREATOR = new Parcelable.Creator<SummaryEntity>() {
            @Override
            public SummaryEntity createFromParcel(Parcel source) {
                return new SummaryEntity(source);
            }

            @Override
            public SummaryEntity[] newArray(int size) {
                return new SummaryEntity[size];
            }
        };

        /**
         * Statistics for one number: the number as text and five int counters, each 0 until set.
         * AllEntity.RedEntity and AllEntity.BlueEntity have the same layout, but they are separate
         * classes and cannot be mixed in one typed list.
         */
        public static class RedEntity implements Parcelable {

            private String number;
            private int hit;
            private int missAvg;
            private int missMax;
            private int comboMax;
            private int miss;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public int getHit() {
                return hit;
            }

            public void setHit(int hit) {
                this.hit = hit;
            }

            public int getMissAvg() {
                return missAvg;
            }

            public void setMissAvg(int missAvg) {
                this.missAvg = missAvg;
            }

            public int getMissMax() {
                return missMax;
            }

            public void setMissMax(int missMax) {
                this.missMax = missMax;
            }

            public int getComboMax() {
                return comboMax;
            }

            public void setComboMax(int comboMax) {
                this.comboMax = comboMax;
            }

            public int getMiss() {
                return miss;
            }

            public void setMiss(int miss) {
                this.miss = miss;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * One string, then five ints, in the order the constructor reads them back. An entry
             * with number "07" and hit 3 is written as "07", 3, then missAvg, missMax, comboMax
             * and miss.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.number);
                dest.writeInt(this.hit);
                dest.writeInt(this.missAvg);
                dest.writeInt(this.missMax);
                dest.writeInt(this.comboMax);
                dest.writeInt(this.miss);
            }

            public RedEntity() {
            }

            /**
             * Reading an int never yields null, so a counter that was never set arrives as 0.
             */
            protected RedEntity(Parcel in) {
                this.number = in.readString();
                this.hit = in.readInt();
                this.missAvg = in.readInt();
                this.missMax = in.readInt();
                this.comboMax = in.readInt();
                this.miss = in.readInt();
            }

            /**
             * SummaryEntity's createTypedArrayList calls use this CREATOR for both the red and the
             * blue list.
             */
            public static final Parcelable.Creator<RedEntity> CREATOR = new Parcelable.Creator<RedEntity>() {
                @Override
                public RedEntity createFromParcel(Parcel source) {
                    return new RedEntity(source);
                }

                @Override
                public RedEntity[] newArray(int size) {
                    return new RedEntity[size];
                }
            };
        }
    }

    /**
     * One trend row for an issue: ids as text, per-colour int lists in miss and comboNumbers, an
     * int distance, two ratio strings, luckyBlue, and numbers as a string list.
     */
    public static class TrendEntity implements Parcelable {

        private String _id;
        private String game;
        private String issue;
        private MissEntity miss;
        private int distance;
        private String areaRatio;
        private String parityRatio;
        private ComboNumbersEntity comboNumbers;
        private String luckyBlue;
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

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getAreaRatio() {
            return areaRatio;
        }

        public void setAreaRatio(String areaRatio) {
            this.areaRatio = areaRatio;
        }

        public String getParityRatio() {
            return parityRatio;
        }

        public void setParityRatio(String parityRatio) {
            this.parityRatio = parityRatio;
        }

        public ComboNumbersEntity getComboNumbers() {
            return comboNumbers;
        }

        public void setComboNumbers(ComboNumbersEntity comboNumbers) {
            this.comboNumbers = comboNumbers;
        }

        public String getLuckyBlue() {
            return luckyBlue;
        }

        public void setLuckyBlue(String luckyBlue) {
            this.luckyBlue = luckyBlue;
        }

        public List<String> getNumbers() {
            return numbers;
        }

        public void setNumbers(List<String> numbers) {
            this.numbers = numbers;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Ten steps mixing strings, an int, two nested parcelables and a string list. The
         * constructor mirrors this order, so a new field must go at the same position in both
         * places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this._id);
            dest.writeString(this.game);
            dest.writeString(this.issue);
            // writeParcelable also stores the class name, so the reader needs a matching class
            // loader; flags are passed unchanged into the nested writeToParcel.
            dest.writeParcelable(this.miss, flags);
            dest.writeInt(this.distance);
            dest.writeString(this.areaRatio);
            dest.writeString(this.parityRatio);
            dest.writeParcelable(this.comboNumbers, flags);
            dest.writeString(this.luckyBlue);
            // writeStringList writes -1 for a null list, and createStringArrayList turns that back
            // into null.
            dest.writeStringList(this.numbers);
        }

        public TrendEntity() {
        }

        protected TrendEntity(Parcel in) {
            this._id = in.readString();
            this.game = in.readString();
            this.issue = in.readString();
            // MissEntity's class loader resolves the class name that writeParcelable stored; the
            // same pattern applies to comboNumbers below.
            this.miss = in.readParcelable(MissEntity.class.getClassLoader());
            this.distance = in.readInt();
            this.areaRatio = in.readString();
            this.parityRatio = in.readString();
            this.comboNumbers = in.readParcelable(ComboNumbersEntity.class.getClassLoader());
            this.luckyBlue = in.readString();
            this.numbers = in.createStringArrayList();
        }

        /**
         * TrendSsqInfo's Parcel constructor uses this through createTypedArrayList to rebuild the
         * trend list.
         */
        public static final Parcelable.Creator<TrendEntity> CREATOR = new Parcelable.Creator<TrendEntity>() {
            @Override
            public TrendEntity createFromParcel(Parcel source) {
                return new TrendEntity(source);
            }

            @Override
            public TrendEntity[] newArray(int size) {
                return new TrendEntity[size];
            }
        };

        /**
         * Per-issue integer lists for red and blue; only these two lists are written to and read
         * from a parcel, red first.
         */
        public static class MissEntity implements Parcelable {

            @SerializedName("0")
            private List<Integer> zero;
            private List<Integer> red;
            private List<Integer> blue;

            public List<Integer> getRed() {
                return red;
            }

            public void setRed(List<Integer> red) {
                this.red = red;
            }

            public List<Integer> getBlue() {
                return blue;
            }

            public void setBlue(List<Integer> blue) {
                this.blue = blue;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * writeList stores each Integer with a type tag, so readList can rebuild boxed
             * Integers using Integer's class loader.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeList(this.red);
                dest.writeList(this.blue);
            }

            public MissEntity() {
            }

            /**
             * Each list is created empty and then filled by readList, so red and blue are never
             * null after unparceling. A list that was null when written comes back empty, because
             * readList adds nothing for a negative size.
             */
            protected MissEntity(Parcel in) {
                this.red = new ArrayList<Integer>();
                in.readList(this.red, Integer.class.getClassLoader());
                this.blue = new ArrayList<Integer>();
                in.readList(this.blue, Integer.class.getClassLoader());
            }

            public static final Parcelable.Creator<MissEntity> CREATOR = new Parcelable.Creator<MissEntity>() {
                @Override
                public MissEntity createFromParcel(Parcel source) {
                    return new MissEntity(source);
                }

                @Override
                public MissEntity[] newArray(int size) {
                    return new MissEntity[size];
                }
            };
        }

        /**
         * Same two-list layout and parcel order as MissEntity, red then blue, and the same
         * null-becomes-empty rule on read.
         */
        public static class ComboNumbersEntity implements Parcelable {

            private List<Integer> red;
            private List<Integer> blue;

            public List<Integer> getRed() {
                return red;
            }

            public void setRed(List<Integer> red) {
                this.red = red;
            }

            public List<Integer> getBlue() {
                return blue;
            }

            public void setBlue(List<Integer> blue) {
                this.blue = blue;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeList(this.red);
                dest.writeList(this.blue);
            }

            public ComboNumbersEntity() {
            }

            protected ComboNumbersEntity(Parcel in) {
                this.red = new ArrayList<Integer>();
                in.readList(this.red, Integer.class.getClassLoader());
                this.blue = new ArrayList<Integer>();
                in.readList(this.blue, Integer.class.getClassLoader());
            }

            public static final Parcelable.Creator<ComboNumbersEntity> CREATOR = new Parcelable.Creator<ComboNumbersEntity>() {
                @Override
                public ComboNumbersEntity createFromParcel(Parcel source) {
                    return new ComboNumbersEntity(source);
                }

                @Override
                public ComboNumbersEntity[] newArray(int size) {
                    return new ComboNumbersEntity[size];
                }
            };
        }
    }

    /**
     * Same header fields as SummaryEntity, but blue holds AllEntity.BlueEntity, a class of its
     * own, and each list is rebuilt with its own CREATOR.
     */
    public static class AllEntity implements Parcelable {

        private String _id;
        private String game;
        private String issueCount;
        private String lastIssue;
        private List<RedEntity> red;
        private List<BlueEntity> blue;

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

        public List<RedEntity> getRed() {
            return red;
        }

        public void setRed(List<RedEntity> red) {
            this.red = red;
        }

        public List<BlueEntity> getBlue() {
            return blue;
        }

        public void setBlue(List<BlueEntity> blue) {
            this.blue = blue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this._id);
            dest.writeString(this.game);
            dest.writeString(this.issueCount);
            dest.writeString(this.lastIssue);
            // Elements here are AllEntity.RedEntity, not SummaryEntity.RedEntity. writeTypedList
            // records no element type, so the reader decides the type by the CREATOR it passes.
            dest.writeTypedList(this.red);
            dest.writeTypedList(this.blue);
        }

        public AllEntity() {
        }

        protected AllEntity(Parcel in) {
            this._id = in.readString();
            this.game = in.readString();
            this.issueCount = in.readString();
            this.lastIssue = in.readString();
            this.red = in.createTypedArrayList(RedEntity.CREATOR);
            // BlueEntity.CREATOR must match the BlueEntity elements that writeToParcel wrote for
            // this list.
            this.blue = in.createTypedArrayList(BlueEntity.CREATOR);
        }

        public static final Parcelable.Creator<AllEntity> CREATOR = new Parcelable.Creator<AllEntity>() {
            @Override
            public AllEntity createFromParcel(Parcel source) {
                return new AllEntity(source);
            }

            @Override
            public AllEntity[] newArray(int size) {
                return new AllEntity[size];
            }
        };

        /**
         * Same six fields and parcel order as SummaryEntity.RedEntity; the two classes share no
         * code, so a change to one layout does not carry over to the other.
         */
        public static class RedEntity implements Parcelable {

            private String number;
            private int hit;
            private int missAvg;
            private int missMax;
            private int comboMax;
            private int miss;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public int getHit() {
                return hit;
            }

            public void setHit(int hit) {
                this.hit = hit;
            }

            public int getMissAvg() {
                return missAvg;
            }

            public void setMissAvg(int missAvg) {
                this.missAvg = missAvg;
            }

            public int getMissMax() {
                return missMax;
            }

            public void setMissMax(int missMax) {
                this.missMax = missMax;
            }

            public int getComboMax() {
                return comboMax;
            }

            public void setComboMax(int comboMax) {
                this.comboMax = comboMax;
            }

            public int getMiss() {
                return miss;
            }

            public void setMiss(int miss) {
                this.miss = miss;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.number);
                dest.writeInt(this.hit);
                dest.writeInt(this.missAvg);
                dest.writeInt(this.missMax);
                dest.writeInt(this.comboMax);
                dest.writeInt(this.miss);
            }

            public RedEntity() {
            }

            /**
             * Reads number and then the five counters in the same order writeToParcel wrote them.
             */
            protected RedEntity(Parcel in) {
                this.number = in.readString();
                this.hit = in.readInt();
                this.missAvg = in.readInt();
                this.missMax = in.readInt();
                this.comboMax = in.readInt();
                this.miss = in.readInt();
            }

            public static final Parcelable.Creator<RedEntity> CREATOR = new Parcelable.Creator<RedEntity>() {
                @Override
                public RedEntity createFromParcel(Parcel source) {
                    return new RedEntity(source);
                }

                @Override
                public RedEntity[] newArray(int size) {
                    return new RedEntity[size];
                }
            };
        }

        /**
         * Same fields and parcel order as AllEntity.RedEntity, with its own CREATOR, which
         * AllEntity uses for its blue list.
         */
        public static class BlueEntity implements Parcelable {

            private String number;
            private int hit;
            private int missAvg;
            private int missMax;
            private int comboMax;
            private int miss;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public int getHit() {
                return hit;
            }

            public void setHit(int hit) {
                this.hit = hit;
            }

            public int getMissAvg() {
                return missAvg;
            }

            public void setMissAvg(int missAvg) {
                this.missAvg = missAvg;
            }

            public int getMissMax() {
                return missMax;
            }

            public void setMissMax(int missMax) {
                this.missMax = missMax;
            }

            public int getComboMax() {
                return comboMax;
            }

            public void setComboMax(int comboMax) {
                this.comboMax = comboMax;
            }

            public int getMiss() {
                return miss;
            }

            public void setMiss(int miss) {
                this.miss = miss;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.number);
                dest.writeInt(this.hit);
                dest.writeInt(this.missAvg);
                dest.writeInt(this.missMax);
                dest.writeInt(this.comboMax);
                dest.writeInt(this.miss);
            }

            public BlueEntity() {
            }

            protected BlueEntity(Parcel in) {
                this.number = in.readString();
                this.hit = in.readInt();
                this.missAvg = in.readInt();
                this.missMax = in.readInt();
                this.comboMax = in.readInt();
                this.miss = in.readInt();
            }

            public static final Parcelable.Creator<BlueEntity> CREATOR = new Parcelable.Creator<BlueEntity>() {
                @Override
                public BlueEntity createFromParcel(Parcel source) {
                    return new BlueEntity(source);
                }

                @Override
                public BlueEntity[] newArray(int size) {
                    return new BlueEntity[size];
                }
            };
        }
    }

    /**
     * No nested part holds file descriptors either, so 0 holds for the whole report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes summary, trend and all in the order the Parcel constructor reads them. Summary and
     * all go through writeParcelable with their class names; trend goes through writeTypedList
     * with no element type recorded.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.summary, flags);
        dest.writeTypedList(this.trend);
        dest.writeParcelable(this.all, flags);
    }

}
