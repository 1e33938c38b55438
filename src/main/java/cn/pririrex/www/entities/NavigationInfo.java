/*
 * Describes one navigation entry with its id, name, favicon, text fields and play code. score and
 * platform are nested objects that each wrap one string, overall and mb, so reading either takes
 * two steps and needs a null check on the outer object first. No field has a setter, so all values
 * come from parsing.
 */
package cn.pririrex.www.entities;

public class NavigationInfo {
    private String _id;
    private String name;
    private String favicon;
    private String introduction;
    private String feature;
    private String cycle;
    private String playCode;
    private Score score;
    private Platform platform;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getFavicon() {
        return favicon;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getFeature() {
        return feature;
    }

    public String getCycle() {
        return cycle;
    }

    public String getPlayCode() {
        return playCode;
    }

    public Score getScore() {
        return score;
    }

    public Platform getPlatform() {
        return platform;
    }

    public static class Score {
        private String overall;

        public String getOverall() {
            return overall;
        }
    }

    public static class Platform {
        private String mb;

        public String getMb() {
            return mb;
        }
    }
}
