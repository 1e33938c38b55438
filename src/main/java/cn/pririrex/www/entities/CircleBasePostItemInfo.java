/*
 * Holds one community post: author, text, topic, time, counters, author title data, images, and
 * optional slips and number picks, each of which is a nested tree of small classes. The outer
 * class and every nested class implement Serializable, which Java serialization needs to carry the
 * whole tree. Most fields are read-only through getters, but _id, wonderful, unWonderful, myWonder
 * and canWonder have setters and can be changed on an existing object. Several nested classes
 * share a shape without sharing a type.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;
import java.util.List;

public class CircleBasePostItemInfo implements Serializable {
    private String _id;
    private String uid;
    private String avatar;
    private String nickname;
    private String content;
    private String topic;
    private String postTime;
    /**
     * An int code; nothing in this class links its value to which of jczq, jclq, digit or digit3
     * is filled.
     */
    private int type;
    private String digitIssue;
    private String winImage;
    private boolean top;
    private int commentCount;
    /**
     * wonderful, unWonderful and myWonder are ints with setters, so they can be changed in place,
     * while commentCount above has no setter.
     */
    private int wonderful;
    private int unWonderful;
    private int myWonder;
    private boolean canWonder;
    private UserTitle userTitle;
    /**
     * Each image is only a key string.
     */
    private List<Images> images;
    /**
     * jczq and jclq share the Jc type: a status string and a list of Games.
     */
    private Jc jczq;
    private Jc jclq;
    // 数字彩方案: 双色球/大乐透的红蓝球 (digit), 福彩3D/排列3 的直选与组选 (digit3)
    private Digit digit;
    private Digit3 digit3;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getPostTime() {
        return postTime;
    }

    public int getType() {
        return type;
    }

    public String getDigitIssue() {
        return digitIssue;
    }

    public String getWinImage() {
        return winImage;
    }

    public boolean isTop() {
        return top;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getWonderful() {
        return wonderful;
    }

    public void setWonderful(int wonderful) {
        this.wonderful = wonderful;
    }

    public int getUnWonderful() {
        return unWonderful;
    }

    public void setUnWonderful(int unWonderful) {
        this.unWonderful = unWonderful;
    }

    public int getMyWonder() {
        return myWonder;
    }

    public void setMyWonder(int myWonder) {
        this.myWonder = myWonder;
    }

    public void setCanWonder(boolean canWonder) {
        this.canWonder = canWonder;
    }

    public UserTitle getUserTitle() {
        return userTitle;
    }

    public List<Images> getImages() {
        return images;
    }

    public Jc getJczq() {
        return jczq;
    }

    public Jc getJclq() {
        return jclq;
    }

    public Digit getDigit() {
        return digit;
    }

    public Digit3 getDigit3() {
        return digit3;
    }

    /**
     * Author title data: expert and admin flags, the combo and bluemaster strings, and a Title
     * with a rank and its text.
     */
    public static class UserTitle implements Serializable {
        private boolean expert;
        private boolean admin;
        private String combo;
        private String bluemaster;
        private Title title;

        public boolean isExpert() {
            return expert;
        }

        public boolean isAdmin() {
            return admin;
        }

        public String getCombo() {
            return combo;
        }

        public String getBluemaster() {
            return bluemaster;
        }

        public Title getTitle() {
            return title;
        }
    }

    public static class Title implements Serializable {
        private int ranking;
        private String desc;

        public int getRanking() {
            return ranking;
        }

        public String getDesc() {
            return desc;
        }
    }

    public static class Images implements Serializable {
        private String key;

        public String getKey() {
            return key;
        }
    }

    public static class Jc implements Serializable {
        private String status;
        private List<Games> games;

        public String getStatus() {
            return status;
        }

        public List<Games> getGames() {
            return games;
        }
    }

    /**
     * Five names recur on each game: spf, rqspf, sf, rfsf and dxf each appear as a List<String>,
     * again as a List<Double> with the Odds suffix, and once more as a String in Bonus.
     */
    public static class Games implements Serializable {
        private String displayIssue;
        private String displayMatchTime;
        private String league;
        private String homeTeam;
        private String guestTeam;
        /**
         * Two separate int pairs, homeScore/guestScore and homeGoal/guestGoal, each 0 when unset.
         */
        private int homeScore;
        private int guestScore;
        private int homeGoal;
        private int guestGoal;
        /**
         * A double here, while AthleticLotteryResultInfo keeps concede as a string, so values do
         * not pass between the two without conversion.
         */
        private double concede;
        private double dxfBase;
        private List<String> spf;
        private List<String> rqspf;
        private List<String> sf;
        private List<String> rfsf;
        private List<String> dxf;
        private List<Double> spfOdds;
        private List<Double> rqspfOdds;
        private List<Double> sfOdds;
        private List<Double> rfsfOdds;
        private List<Double> dxfOdds;
        private Bonus bonus;

        public String getDisplayIssue() {
            return displayIssue;
        }

        public String getDisplayMatchTime() {
            return displayMatchTime;
        }

        public String getLeague() {
            return league;
        }

        public String getHomeTeam() {
            return homeTeam;
        }

        public String getGuestTeam() {
            return guestTeam;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public int getGuestScore() {
            return guestScore;
        }

        public int getHomeGoal() {
            return homeGoal;
        }

        public int getGuestGoal() {
            return guestGoal;
        }

        public double getConcede() {
            return concede;
        }

        public double getDxfBase() {
            return dxfBase;
        }

        public List<String> getSpf() {
            return spf;
        }

        public List<String> getRqspf() {
            return rqspf;
        }

        public List<String> getSf() {
            return sf;
        }

        public List<String> getRfsf() {
            return rfsf;
        }

        public List<String> getDxf() {
            return dxf;
        }

        public List<Double> getSpfOdds() {
            return spfOdds;
        }

        public List<Double> getRqspfOdds() {
            return rqspfOdds;
        }

        public List<Double> getSfOdds() {
            return sfOdds;
        }

        public List<Double> getRfsfOdds() {
            return rfsfOdds;
        }

        public List<Double> getDxfOdds() {
            return dxfOdds;
        }

        public Bonus getBonus() {
            return bonus;
        }
    }

    /**
     * The outer Bonus used by Games, with one string per play name; it is a different class from
     * Digit3's own Bonus.
     */
    public static class Bonus implements Serializable {
        private String spf;
        private String rqspf;
        private String sf;
        private String rfsf;
        private String dxf;

        public String getSpf() {
            return spf;
        }

        public String getRqspf() {
            return rqspf;
        }

        public String getSf() {
            return sf;
        }

        public String getRfsf() {
            return rfsf;
        }

        public String getDxf() {
            return dxf;
        }
    }

    /**
     * Two RedBlue sets named sh and jh, the redResult and blueResult strings, and a BonusRedBlue
     * whose parts use the same sh and jh names.
     */
    public static class Digit implements Serializable {
        private RedBlue sh;
        private RedBlue jh;
        private String redResult;
        private String blueResult;
        private BonusRedBlue bonus;

        public RedBlue getSh() {
            return sh;
        }

        public RedBlue getJh() {
            return jh;
        }

        public String getRedResult() {
            return redResult;
        }

        public String getBlueResult() {
            return blueResult;
        }

        public BonusRedBlue getBonus() {
            return bonus;
        }
    }

    /**
     * Has the same two fields as RedBlueNumber below but is a distinct type: Digit uses RedBlue
     * and BonusRedBlue uses RedBlueNumber, so one cannot be assigned to the other.
     */
    public static class RedBlue implements Serializable {
        private List<Integer> red;
        private List<Integer> blue;

        public List<Integer> getRed() {
            return red;
        }

        public List<Integer> getBlue() {
            return blue;
        }
    }

    public static class RedBlueNumber implements Serializable {
        private List<Integer> red;
        private List<Integer> blue;

        public List<Integer> getRed() {
            return red;
        }

        public List<Integer> getBlue() {
            return blue;
        }
    }

    /**
     * Pairs two RedBlueNumber sets under sh and jh, mirroring the sh and jh fields of Digit.
     */
    public static class BonusRedBlue implements Serializable {
        private RedBlueNumber sh;
        private RedBlueNumber jh;

        public RedBlueNumber getSh() {
            return sh;
        }

        public RedBlueNumber getJh() {
            return jh;
        }
    }

    /**
     * Groups four parts: Zx with one list per position, BonusZx of the same shape, ZH with flat
     * lists, and Bonus with flat lists.
     */
    public static class Digit3 implements Serializable {
        private Zx zx;
        private BonusZx bonusZx;
        private ZH zh;
        /**
         * Inside Digit3 the name Bonus means the nested Digit3.Bonus, which hides the outer Bonus,
         * so getBonus returns integer lists rather than the outer class's strings.
         */
        private Bonus bonus;

        public Zx getZx() {
            return zx;
        }

        public BonusZx getBonusZx() {
            return bonusZx;
        }

        public ZH getZh() {
            return zh;
        }

        public Bonus getBonus() {
            return bonus;
        }

        public static class Zx implements Serializable {
            // 直选按位 (百位, 十位, 个位) 各一组号码: sh 杀号, jh 荐号
            private List<List<Integer>> sh;
            /**
             * The outer list index is the position and the inner list holds that position's
             * numbers: [[1,2],[3],[4,5]] gives 1 or 2 for the first position, 3 for the second,
             * and 4 or 5 for the third.
             */
            private List<List<Integer>> jh;

            public List<List<Integer>> getSh() {
                return sh;
            }

            public List<List<Integer>> getJh() {
                return jh;
            }
        }

        /**
         * Has the same nested-list shape as Zx but is a separate type, so values have to be copied
         * list by list to move between them.
         */
        public static class BonusZx implements Serializable {
            private List<List<Integer>> sh;
            private List<List<Integer>> jh;

            public List<List<Integer>> getSh() {
                return sh;
            }

            public List<List<Integer>> getJh() {
                return jh;
            }
        }

        /**
         * Holds flat lists sh and jh, one list each, unlike the per-position lists of Zx.
         */
        public static class ZH implements Serializable {
            private List<Integer> sh;
            private List<Integer> jh;

            public List<Integer> getSh() {
                return sh;
            }

            public List<Integer> getJh() {
                return jh;
            }
        }

        /**
         * Flat integer lists sh and jh; see the note on the bonus field above for how this class
         * hides the outer Bonus.
         */
        public static class Bonus implements Serializable {
            private List<Integer> sh;
            private List<Integer> jh;

            public List<Integer> getSh() {
                return sh;
            }

            public List<Integer> getJh() {
                return jh;
            }
        }
    }
}
