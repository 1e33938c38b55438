/*
 * Groups a hot section with three fixed slots, left1, right1 and right2. Each slot has its own
 * class: left1 has only a title, while right1 and right2 both carry title and about in the same
 * shape. MatchEntity and MatchTipsDetail have no fields, so they carry no data. All getters return
 * parsed objects, so any slot may be null.
 */
package cn.pririrex.www.entities;

public class RecommendationInfo {
    private HotEntity hot;

    public HotEntity getHot() {
        return hot;
    }

    public static class HotEntity {
        private Left1Entity left1;
        private Right1Entity right1;
        private Right2Entity right2;

        public Left1Entity getLeft1() {
            return left1;
        }

        public Right1Entity getRight1() {
            return right1;
        }

        public Right2Entity getRight2() {
            return right2;
        }

        public static class Left1Entity {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class Right1Entity {
            private String title;
            private String about;

            public String getTitle() {
                return title;
            }

            public String getAbout() {
                return about;
            }
        }

        public static class Right2Entity {
            private String title;
            private String about;

            public String getTitle() {
                return title;
            }

            public String getAbout() {
                return about;
            }
        }
    }

    public static class MatchEntity {
    }

    public static class MatchTipsDetail {
    }
}
