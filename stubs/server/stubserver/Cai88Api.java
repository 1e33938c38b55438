package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the trend-chart server of the cai88 screens (base "cai88", set in the app's
 * trendUrlCache setting): the current issue of a game and its omission lists, counted from the
 * stored draws.
 */
class Cai88Api extends Api {
    /** cai88 game codes to the games of draws.json. */
    private static final Map<String, String> GAMES = new HashMap<>();
    /** Games drawn by position whose numbers run from..to (the others: digits 0..9). */
    private static final Map<String, int[]> RANGES = new HashMap<>();

    static {
        GAMES.put("ssq", "ssq");
        GAMES.put("ChaoJiDaLeTou", "dlt");
        GAMES.put("3d", "fc3d");
        GAMES.put("PaiLieSan", "pl3");
        GAMES.put("PaiLieWu", "pl5");
        GAMES.put("QiXingCai", "qxc");
        GAMES.put("bozhong31", "gd11x5");
        GAMES.put("107", "sd11x5");
        GAMES.put("018", "cqssc");
        GAMES.put("klsf", "gdklsf");
        GAMES.put("k3", "jsk3");
        GAMES.put("xj115", "xj11x5");
        GAMES.put("106", "jx11x5");
        GAMES.put("024", "ahk3");
        GAMES.put("022", "hbk3");
        RANGES.put("gd11x5", new int[]{1, 11});
        RANGES.put("sd11x5", new int[]{1, 11});
        RANGES.put("xj11x5", new int[]{1, 11});
        RANGES.put("jx11x5", new int[]{1, 11});
        RANGES.put("gdklsf", new int[]{1, 20});
        RANGES.put("cqklsf", new int[]{1, 20});
    }

    Cai88Api(StubServer server) {
        super(server);
    }

    @Override
    void register() {
        on("POST", "cai88", "currentgamedata", r -> {
            String code = r.param("type");
            List<JsonObject> h = history(code);
            long next = Long.parseLong(issue(code, Store.str(h.get(0), "issue"))) + 1;
            // seconds to the end of sales and to the draw
            long ticks = 3600;
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            JsonObject entity = obj("status", 1, "issue", String.valueOf(next), "ticks", ticks, "bonusticks", ticks + 1800,
                    "start", f.format(new Date()), "end", f.format(new Date(System.currentTimeMillis() + ticks * 1000)));
            return answer(obj("entity", entity));
        });
        on("POST", "cai88", "proxy", r -> {
            JsonObject actions = new JsonParser().parse(r.param("actions")).getAsJsonObject();
            JsonObject model = new JsonObject();
            if (actions.has("omissionList")) {
                JsonObject a = actions.getAsJsonObject("omissionList");
                // issueAmount: a number of issues, or "year"/"day" for all that are stored
                String amount = Store.str(a, "issueAmount");
                model.add("omissionList", obj("list", omissions(Store.str(a, "gameName"),
                        amount == null || !amount.matches("\\d+") ? 0 : Integer.parseInt(amount))));
            }
            if (actions.has("detailsList")) {
                JsonObject a = actions.getAsJsonObject("detailsList");
                JsonArray list = new JsonArray();
                List<JsonObject> h = history(Store.str(a, "type"));
                for (JsonObject d : h.subList(0, Math.min(h.size(), Math.max(1, Store.num(a, "ps"))))) {
                    List<String> sjh = d.has("sjh") ? LotteryApi.strings(d.getAsJsonArray("sjh")) : Collections.emptyList();
                    list.add(obj("IssueNumber", issue(Store.str(a, "type"), Store.str(d, "issue")), "BaseCode", String.join("", LotteryApi.strings(d.getAsJsonArray("numbers"))),
                            "SpecialCode", String.join(",", sjh)));
                }
                model.add("detailsList", obj("list", list));
            }
            return answer(model);
        });
    }

    private List<JsonObject> history(String code) {
        List<JsonObject> h = server.lottery.history(GAMES.getOrDefault(code, code));
        if (h.isEmpty()) {
            throw new Req.Fail(404, "暂无该彩种数据");
        }
        return h;
    }

    private static String utc(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(time));
    }

    private static JsonObject answer(JsonObject model) {
        return obj("status", 0, "msg", "", "model", model, "addition", obj("systime", utc(System.currentTimeMillis())));
    }

    /**
     * The issue as the chart server numbers it: 山东11选5 yyMMddNN, 江苏快3, 广西快3 and 重庆快乐十分
     * yyMMdd0NN, 湖北快3 yyyyMMdd0NN (stored: yyyyMMddNN).
     */
    static String issue(String code, String stored) {
        if ("107".equals(code)) {
            return stored.substring(2);
        }
        if ("022".equals(code)) {
            return stored.substring(0, 8) + "0" + stored.substring(8);
        }
        return "k3".equals(code) || "gxk3".equals(code) || "cqklsf".equals(code) ? stored.substring(2, 8) + "0" + stored.substring(8) : stored;
    }

    /**
     * Whether each number of the chart's layout was drawn: ball games red then blue numbers; 快3
     * the sums 3..18, then per face 1..6 drawn, drawn twice, drawn three times; the others each
     * position's numbers, then the same numbers anywhere in the draw.
     */
    static List<Boolean> hits(String game, List<String> nums) {
        List<Boolean> out = new ArrayList<>();
        List<Integer> n = new ArrayList<>();
        nums.forEach(x -> n.add(Integer.parseInt(x)));
        int[] balls = LotteryApi.BALLS.get(game);
        if (balls != null) {
            for (int i = 1; i <= balls[1] + balls[3]; i++) {
                out.add(i <= balls[1] ? n.subList(0, balls[0]).contains(i) : n.subList(balls[0], n.size()).contains(i - balls[1]));
            }
        } else if (game.endsWith("k3")) {
            for (int sum = 3; sum <= 18; sum++) {
                out.add(n.get(0) + n.get(1) + n.get(2) == sum);
            }
            for (int times = 1; times <= 3; times++) {
                for (int face = 1; face <= 6; face++) {
                    out.add(Collections.frequency(n, face) >= times);
                }
            }
        } else {
            int[] range = RANGES.getOrDefault(game, new int[]{0, 9});
            for (int p = 0; p <= n.size(); p++) {
                for (int v = range[0]; v <= range[1]; v++) {
                    out.add(p < n.size() ? n.get(p) == v : n.contains(v));
                }
            }
        }
        return out;
    }

    /** Per draw (newest first, ps of them): the open code and every number's miss count after it. */
    private JsonArray omissions(String code, int ps) {
        String game = GAMES.getOrDefault(code, code);
        List<JsonObject> h = history(code);
        Collections.reverse(h);
        int[] balls = LotteryApi.BALLS.get(game);
        int[] miss = null;
        JsonArray out = new JsonArray();
        for (JsonObject d : h) {
            List<String> nums = LotteryApi.strings(d.getAsJsonArray("numbers"));
            List<Boolean> hit = hits(game, nums);
            miss = miss == null ? new int[hit.size()] : miss;
            StringBuilder c = new StringBuilder();
            for (int i = 0; i < miss.length; i++) {
                miss[i] = hit.get(i) ? 0 : miss[i] + 1;
                c.append(i == 0 ? "" : ",").append(miss[i]);
            }
            String open = balls == null ? String.join(",", nums)
                    : String.join(",", nums.subList(0, balls[0])) + "+" + String.join(",", nums.subList(balls[0], nums.size()));
            out.add(obj("issue", issue(code, Store.str(d, "issue")), "code", open, "c", c.toString()));
        }
        JsonArray newest = new JsonArray();
        for (int i = out.size() - 1; i >= 0 && newest.size() < (ps <= 0 ? out.size() : ps); i--) {
            newest.add(out.get(i));
        }
        return newest;
    }
}
