/*
 * Holds the server addresses and endpoint paths for the app in one table. Some fields are base
 * addresses built from WebDefaultConfig hosts, most ending in /api/. Others are relative endpoint
 * paths with no host that form a request address only when joined to such a base. The rest are
 * complete page addresses, many already carrying an fr=android query. Fields built from
 * WebDefaultConfig are evaluated once at class initialization, so later changes there do not reach
 * them. The non-final ones can also be reassigned by any code at run time.
 */
package cn.pririrex.www.entities;

public class APIParams {

    /**
     * Each base ends with a slash, so a relative path such as LOGIN joins directly: MAIN_SERVER
     * plus LOGIN gives the DC host followed by /api/login.
     */
    public static String MAIN_SERVER = WebDefaultConfig.DC + "/api/";
    public static String COMMENT_SERVER = WebDefaultConfig.COMMENT + "/api/";

    public static String WEBSITE_CONTENT_PAGE = WebDefaultConfig.WEB + "/i/article/";
    public static String IMAGE_SERVER = WebDefaultConfig.WEB_IMAGE;
    public static String COMMUNITY_MAIN = WebDefaultConfig.COMMUNITY + "/api/";
    public static String BET_ODDS_MAIN = WebDefaultConfig.DF + "/api/";


    /**
     * This address has a fixed host and is not derived from WebDefaultConfig, so changing the
     * configured hosts does not move it.
     */
    public static String LIVE_ROOM_NESTED_URL = "https://sportsportal.example/app/live/"; // 彩信免登陆直播间
    // 获取当前channel
    public static String INDEX = "settings/index/android/";


    /**
     * Relative paths from here on carry no leading slash, matching the trailing slash of the bases
     * above.
     */
    public static final String ABOUT = "about";
    public static final String SMS_PASSWORD = "sms/password";
    public static final String LOGIN = "login";
    public static final String USERS_PASSWORD = "users/password";// 修改密码
    public static final String REGISTER = "sms/register";
    /**
     * VISITOR is non-final unlike its final neighbours, so it can be replaced at run time; WELCOME
     * below is the same.
     */
    public static String VISITOR = "visitor";
    public static final String MYINFO = "community/myInfo";// 个人中心
    public static final String FEEDBACK = "suggests";
    public static final String STATISTICS = "statistics/android"; //话题统计
    public static String WELCOME = "welcome";// 启动图
    public static final String CHOICE = "choiceness/";// 成品精选
    public static final String USERS = "users";
    /**
     * Paths containing :uid are templates. The segment is a literal token, so the path is not a
     * usable address until it is replaced with a user id.
     */
    public static final String USER_ATTENTION = "community/user/interests/:uid";
    public static final String USER_ATTENTION_CANCEL = "community/user/interests/:uid/cancel";
    public static final String FANS_CHECK = "community/users/interests/check";// 批量检查是否关注
    /**
     * Paged pairs work like this one: the first path takes no extra segment, and the next path
     * ends with a slash so a paging value can be appended directly.
     */
    public static final String FANS_FIRST = "community/users/:uid/fans/first";// 粉丝列表
    public static final String FANS_NEXT = "community/users/:uid/fans/next/";
    public static final String ATTENTION_FIRST = "community/users/:uid/interests/first";
    public static final String ATTENTION_NEXT = "community/users/:uid/interests/next/";
    /**
     * The trailing slash expects a value appended as the final segment.
     */
    public static final String RELATIONSHIP = "community/user/relationship/count/";
    public static final String INTEREST = "/interests";

    public static final String CIRCLE_HOME_PAGE_FIRST = "community/users/:uid/posts/first";
    public static final String CIRCLE_HOME_PAGE_NEXT = "community/users/:uid/posts/next/";

    public static final String INDUSTRY_FIRST = "v2/index/industry";// 行业资讯头部信息
    public static final String LOTTERY_FIRST = "index/digit";
    public static final String COMPETITION_FIRST = "index/sporttery";
    public static final String NEWS = "articles/";
    public static final String COMMUNITY_IMAGE = "image/";
    public static final String FILE = "file/";
    public static final String SITES = "sites/";
    public static final String COMMUNITY = "community/";
    public static final String COMMUNITY_COMMENTS = "comments/";
    public static final String ACTIVITY = "activity/";
    public static final String CARDS = "cards/";
    /**
     * The :type token, like :uid, must be replaced before use. The first and next forms follow the
     * same paging pattern as the fans paths.
     */
    public static final String CIRCLE_POST_FIRST = "community/posts/:type/first";// 最热、最新
    public static final String CIRCLE_POST_NEXT = "community/posts/:type/next/";
    public static final String CIRCLE_POST_DETAIL = "community/posts/";
    public static final String CIRCLE_POST_DETAIL_SEND_COMMENT = "community/comments";
    /**
     * :postId is another literal token that must be replaced with a post id.
     */
    public static final String CIRCLE_POST_DETAIL_COMMENT_FIRST = "community/comments/:postId/first";// 评论头部
    public static final String CIRCLE_POST_DETAIL_COMMENT_NEXT = "community/comments/:postId/next/";// 评论分页
    public static final String CIRCLE_INTEREST = "community/user/:type/recommend";
    public static final String USER_FOCUS = "community/user/interests/";
    public static final String MOBILE = "users/mobile/";

    // 删除帖子
    public static final String DELETE_POST = "community/posts/";


    // 订阅界面
    public static final String SUBSCRIBE = "navigation/";
    /**
     * This and the other short segment constants end with a slash so a further segment or id can
     * follow directly.
     */
    public static final String RESULTLOBBY = "lottery/"; // 结果大厅
    public static final String TOPIC = "topic/";
    /**
     * This is a complete page address rather than a relative path, so it is used without a base.
     */
    public static String SUMMARY = WebDefaultConfig.WEB + "/industry/columns";// 汇总


    // 体彩
    public static final String SPORT = "sporttery/";
    /**
     * These are segments joined to a base, like the other relative constants.
     */
    public static final String GAMES = "games/";
    public static final String COMMENT = "comment/";
    public static final String COMMENTS = "scores/"; // 新闻评论列表的接口

    // 图表
    public static final String CHARTS = WebDefaultConfig.GAMEBLE + "/api/";

    /**
     * Like the other full page addresses built from WebDefaultConfig.WEB, this value is fixed when
     * the class initializes.
     */
    public static String TOUZHUZHAN = WebDefaultConfig.WEB + "/column/touzhuzhan";
    /**
     * A target appended here becomes the value of the url query parameter. Under standard URL
     * rules, a target containing & or # must be percent-encoded or it splits the query.
     */
    public static String REDIRECT = WebDefaultConfig.WEB + "/redirect?url=";

    /**
     * The football and basketball single pages end with a slash so a match identifier can be
     * appended.
     */
    public static String FOOTBALL_SINGLE = WebDefaultConfig.WEB + "/jczq/single/";
    public static String BASKETBALL_SINGLE = WebDefaultConfig.WEB + "/jclq/single/";
    /**
     * The fr=android query is already open on these addresses, so any extra parameter must be
     * joined with & rather than ?.
     */
    public static String JC_BUY = WebDefaultConfig.WEB + "/jczq/buys?fr=android";  //购买页
    public static String JC_ODD = WebDefaultConfig.WEB + "/jczq/tools/bd?fr=android";//交易指数
    public static String JC_INDEX = WebDefaultConfig.WEB + "/jczq/tools/lr?fr=android";//凯利指数

    // 彩票
    public static final String CHOICE_APP_DOWNLOAD = "settings/apps";
    /**
     * These are segments for a base; they end with a slash so a following value attaches directly.
     */
    public static final String SKILL = "skill/";
    public static final String EXPERTS = "experts/";// 用于选择专家的接口
    public static final String INDUSTRY = "industry/";
    public static final String INDUSTRY_ARTICLES = "industry.data/";// 用于获取相应用户文章的接口
    public static final String EXPLOREMENU = "settings/explore";
    /**
     * This is a complete address with a fixed host, used as is and unaffected by WebDefaultConfig;
     * SSQ_CHECK below is the same.
     */
    public static final String DLT_CHECK = "https://df.sportsportal.example/api/lottery/dlt/checkup";
    /**
     * This path already begins with api/, so joining it to a base that ends in /api/ would repeat
     * that segment; it fits only a host root.
     */
    public static final String DLT_PLAN = "api/gamble/solution/dlt";// 大乐透方案

    public static final String SSQ_CHECK = "https://df.sportsportal.example/api/lottery/ssq/checkup";
    public static final String SSQ_PLAN = "api/gamble/solution/ssq";// 双色球方案

    // 直播测试地址
    public static final String GET_TEST_ADDRESS = "https://dev.sportsportal.example/tools/address.json";

    // 体彩
    public static final String SOCCER_ISSUES = "issues/jczq";
    /**
     * Issue paths have no trailing slash and form complete relative paths on their own.
     */
    public static final String BASKETBALL_ISSUES = "issues/jclq";
    public static final String DIGIT = "digit/";
    public static final String SSQ_ISSUES = "issues/digit/ssq";
    public static final String DALETOU_ISSUES = "issues/digit/dlt";
    public static final String PL3_ISSUES = "issues/digit/pl3";
    public static final String FC3D_ISSUES = "issues/digit/fc3d";


    /**
     * The modifier order "static public" is equivalent to "public static" in Java.
     */
    static public String JCZQ_ANALYSE = WebDefaultConfig.WEB + "/jczq/singles?fr=android";
    static public String JCLQ_ANALYSE = WebDefaultConfig.WEB + "/jclq/singles?fr=android";
    static public String SSQ_ANALYSE = WebDefaultConfig.WEB + "/trends?fr=android";
    static public String DLT_ANALYSE = WebDefaultConfig.WEB + "/dlt/trend?fr=android";
    static public String FC3D_ANALYSE = WebDefaultConfig.WEB + "/fc3d/trend?fr=android";
    public static String LOTTERY_ASSISTANT = WebDefaultConfig.WEB + "/ssq/checkup";
    public static String MY_PLANS = WebDefaultConfig.WEB + "/user/orders";// 方案中心


    /* 直播 */
    public static final String SOCCER_LIVE = "now/football/";
    /**
     * These end with a slash, so an argument appended directly becomes the last segment.
     */
    public static final String BASKETBALL_LIVE = "now/basketball/";
    /**
     * The date paths end in date/, so a date value is appended as the final segment; the date
     * format is set by the caller.
     */
    public static final String SOCCER_LOTTERY_RESULT = "lottery/jczq/date/";
    public static final String DCSFGG_LOTTERY_RESULT = "lottery/dcsfgg/date/";
    public static final String SOCCER_DC_LOTTERY_RESULT = "lottery/dc/date/";
    public static final String BASKETBALL_LOTTERY_RESULT = "lottery/jclq/date/";
    public static final String SOCCER_RECOMMEND = "football/schedule/date/";
    public static final String BASKETBALL_RECOMMEND = "basketball/schedule/date/";


    /* 彩种走势 》价格走势*/
    public static final String QXC_TREND = "https://sportsportal.example/qxc/trend?fr=android";

    /* 门户 */
    public static final String RECOMMENDATION_FIRST = "index/recommend";
    /**
     * Portal part paths carry no trailing slash and are used without further segments.
     */
    public static final String PARTS_MATCH = "parts/match";
    public static final String PARTS_EXPERT = "parts/expert";
    public static final String PARTS_ORIGINAL = "parts/original";
    public static final String PARTS_DIGIT = "parts/digit";
    /**
     * The trailing slash takes an appended channel value, like INDEX.
     */
    public static final String RECOMMENDATION_CHANNEL = "settings/recommend/android/";

    public static String SALE_SCALE = WebDefaultConfig.WEB + "/industry/sales?fr=android";    // 销量比例

    // 专家分析文章列表
    public static String EXPERT_NEWS = WebDefaultConfig.WEB + "/columns/expert?fr=android";

    /* 玩法介绍 》 详细介绍 */
    public static String JC_TOOLS = WebDefaultConfig.WEB + "/sporttery/tools?fr=android&in=sporttery";

    // 门户界面 》 联赛数据
    public static String LEAGUE_DATA = WebDefaultConfig.WEB + "/jczq/leagues?fr=android";

    /**
     * This is a full page address; the fr=android query is already open, so extra parameters need
     * &.
     */
    public static String MATCH_LIVE = WebDefaultConfig.WEB + "/jczq/lives?fr=android";

    // 双色球界面》》专家
    public static String EXPERT = WebDefaultConfig.WEB + "/columns/expert?fr=android";

    // 双色球界面》》数字本期解析
    public static String SSQ_ZONE = WebDefaultConfig.WEB + "/ssq?fr=android";
    /**
     * Column and number-picker pages follow the same full-address-with-query form.
     */
    public static String LOTTERY_COLUMS = WebDefaultConfig.WEB + "/columns/digit?fr=android";
    // 双色球界面》》免费选号 》 选排查器
    public static String LOTTERY_POCK_NUM = WebDefaultConfig.WEB + "/ssq/excluder?fr=android";

    /**
     * This is the web root with a trailing slash, so a relative path can be joined directly.
     */
    public static String VIPC_CN = WebDefaultConfig.WEB + "/";

    /**
     * This address has no trailing slash, so any path joined to it must begin with one.
     */
    public static String VIPCBETGAME = "https://jc.sportsportal.example";

    // 社区项
    public static final String CIRCLE_STATISTICS = "community/posts/count"; // 帖子类型的统计

    // 热门话题
    public static final String HOT_CIRCLES = "community/posts/hot/";
}
