/*
 * Resolves the base URL for each backend once, when the class is first loaded. Each public static
 * string takes its value from the config held by WebConfigManager when that value parses as an
 * HTTP(S) URL, and a built-in default otherwise.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.manager.WebConfigManager;

import okhttp3.HttpUrl;

public class WebDefaultConfig {

    private static WebConfig config;

    static {
        // Static initializers run in text order, so this block must stay above the field
        // initializers. If it were moved below them, config would still be null when they run and
        // every constant would take its default.
        config = WebConfigManager.getInstance().getWebConfig();
    }


    public static String WEB = (config != null && !checkNonNull(config.getProjects().getWeb())) ? config.getProjects().getWeb() : "https://app.example";
    public static String WEB_IMAGE = (config != null && !checkNonNull(config.getProjects().getWebImage())) ? config.getProjects().getWebImage() : "https://image.app.example";

    public static String DC = (config != null && !checkNonNull(config.getProjects().getDc())) ? config.getProjects().getDc() : "https://data-center.app.example";
    public static String DF = (config != null && !checkNonNull(config.getProjects().getDf())) ? config.getProjects().getDf() : "https://df.app.example";
    public static String COMMUNITY = (config != null && !checkNonNull(config.getProjects().getCommunity())) ? config.getProjects().getCommunity() : "https://o2.app.example";
    public static String COMMUNITY_IMAGE = (config != null && !checkNonNull(config.getProjects().getCommunityImage())) ? config.getProjects().getCommunityImage() : "https://image2.app.example";
    public static String COMMENT = (config != null && !checkNonNull(config.getProjects().getComment())) ? config.getProjects().getComment() : "https://cmt.app.example";
    public static String GAMEBLE = (config != null && !checkNonNull(config.getProjects().getGamble())) ? config.getProjects().getGamble() : "https://gamble.app.example";
    public static String SETTING = (config != null && !checkNonNull(config.getProjects().getSetting())) ? config.getProjects().getSetting() : "https://i-app-stat.app.example";
    /**
     * The passport entry feeds AUTH, so code that needs the auth base URL reads this name.
     */
    public static String AUTH = (config != null && !checkNonNull(config.getProjects().getPassport())) ? config.getProjects().getPassport() : "https://passport.app.example";
    public static String LIVE = (config != null && !checkNonNull(config.getProjects().getLive())) ? config.getProjects().getLive() : "http://live.app.example";
    public static String GROUNDER = (config != null && !checkNonNull(config.getProjects().getGrounder())) ? config.getProjects().getGrounder() : "https://jc.app.example";
    /**
     * These fields are not final and are computed only once here; a config that WebConfigManager
     * loads later does not change them unless code assigns them directly.
     */
    public static String PUSH = (config != null && !checkNonNull(config.getProjects().getPush())) ? config.getProjects().getPush() : "http://push.app.example/web";


    // True when the url is missing or cannot be parsed as an HTTP(S) URL.
    public static boolean checkNonNull(String url) {
        return url == null || HttpUrl.parse(url) == null;
    }
}
