/*
 * Three hot slots, left1, right1 and bottom1, share one HotEntity shape with title, about and tag;
 * any slot may be null after parsing, so callers check each before reading.
 */
package cn.pririrex.www.entities;

public class SportHotInfo {
    private HotEntity left1;
    private HotEntity right1;
    private HotEntity bottom1;

    public HotEntity getLeft1() {
        return left1;
    }

    public HotEntity getRight1() {
        return right1;
    }

    public HotEntity getBottom1() {
        return bottom1;
    }

    public static class HotEntity {
        private String title;
        private String about;
        private String tag;

        public String getTitle() {
            return title;
        }

        public String getAbout() {
            return about;
        }

        public String getTag() {
            return tag;
        }
    }
}
