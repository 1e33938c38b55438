/*
 * An abstract message type built on LiveMessageBaseInfo. The outer class keeps seven read-only
 * fields, one of them a ContentEntity, whose own fields include a betSelected index and a list of
 * SEntity choices. Because it is abstract, it does not have to implement getItemType from the
 * library's MultiItemEntity interface itself. Only betSelected and each choice's caidou have
 * setters, so these are the values that can change after a message is loaded.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 直播间/聊天室的一条消息 (socket 与 http 同一格式)。t 为消息种类, c 为内容, 行类型由子类按种类和内容算出。
 */
public abstract class LiveMessageInfo extends LiveMessageBaseInfo implements MultiItemEntity {
    private int t;
    private int i;
    private boolean f;
    private String n;
    private String un;
    private String d;
    private ContentEntity c;

    public int getT() {
        return t;
    }

    public int getI() {
        return i;
    }

    public boolean getF() {
        return f;
    }

    public String getN() {
        return n;
    }

    public String getUn() {
        return un;
    }

    public String getD() {
        return d;
    }

    public ContentEntity getC() {
        return c;
    }

    /**
     * ContentEntity reuses the letters i and t for String fields. These are separate from, and
     * differ in type from, the outer int fields i and t.
     */
    public static class ContentEntity {
        private String m;
        private String h;
        private String l;
        private String i;
        private String t;
        private String id;
        private String title;
        private String betType;
        /**
         * betSelected is an int that reads 0 until filled or changed through setBetSelected.
         */
        private int betSelected;
        private ActionInfo sdk;
        private List<SEntity> selections;

        public String getM() {
            return m;
        }

        public String getH() {
            return h;
        }

        public String getL() {
            return l;
        }

        public String getI() {
            return i;
        }

        public String getT() {
            return t;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBetType() {
            return betType;
        }

        public int getBetSelected() {
            return betSelected;
        }

        public void setBetSelected(int betSelected) {
            this.betSelected = betSelected;
        }

        public ActionInfo getSdk() {
            return sdk;
        }

        public List<SEntity> getSelections() {
            return selections;
        }

        public static class SEntity {
            private String id;
            private String desc;
            /**
             * odd is held as text, so it must be parsed before any arithmetic.
             */
            private String odd;
            /**
             * A long that starts at 0 and can be overwritten through setCaidou.
             */
            private long caidou;

            public String getId() {
                return id;
            }

            public String getDesc() {
                return desc;
            }

            public String getOdd() {
                return odd;
            }

            public long getCaidou() {
                return caidou;
            }

            public void setCaidou(long caidou) {
                this.caidou = caidou;
            }
        }
    }
}
