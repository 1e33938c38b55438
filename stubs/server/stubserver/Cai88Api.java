package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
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

    static {
        GAMES.put("ssq", "ssq");
        GAMES.put("ChaoJiDaLeTou", "dlt");
        GAMES.put("3d", "fc3d");
        GAMES.put("PaiLieSan", "pl3");
        GAMES.put("PaiLieWu", "pl5");
        GAMES.put("QiXingCai", "qxc");
    }

    Cai88Api(StubServer server) {
        super(server);
    }

    @Override
    void register() {
        on("POST", "cai88", "currentgamedata", r -> {
            List<JsonObject> h = history(r.param("type"));
            int next = Integer.parseInt(Store.str(h.get(0), "issue")) + 1;
            long ticks = 3600L * 1000;
            JsonObject entity = obj("status", 1, "issue", String.valueOf(next), "ticks", ticks, "bonusticks", ticks + 1800000L,
                    "start", Store.str(h.get(0), "time"), "end", utc(System.currentTimeMillis() + ticks));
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
                    list.add(obj("IssueNumber", d.get("issue"), "BaseCode", String.join(",", LotteryApi.strings(d.getAsJsonArray("numbers"))),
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

    /** Per draw (newest first, ps of them): the open code and every number's miss count after it. */
    private JsonArray omissions(String code, int ps) {
        String game = GAMES.getOrDefault(code, code);
        List<JsonObject> h = history(code);
        Collections.reverse(h);
        int[] balls = LotteryApi.BALLS.get(game);
        int positions = LotteryApi.DIGITS.getOrDefault(game, 3);
        // digit games: ten numbers per position, then ten for "anywhere in the draw"
        int[] miss = new int[balls == null ? (positions + 1) * 10 : balls[1] + balls[3]];
        JsonArray out = new JsonArray();
        for (JsonObject d : h) {
            List<String> nums = LotteryApi.strings(d.getAsJsonArray("numbers"));
            for (int i = 0; i < miss.length; i++) {
                boolean hit;
                if (balls == null) {
                    hit = i / 10 < positions ? Integer.parseInt(nums.get(i / 10)) == i % 10 : nums.contains(String.valueOf(i % 10));
                } else if (i < balls[1]) {
                    hit = nums.subList(0, balls[0]).contains(String.format("%02d", i + 1));
                } else {
                    hit = nums.subList(balls[0], nums.size()).contains(String.format("%02d", i - balls[1] + 1));
                }
                miss[i] = hit ? 0 : miss[i] + 1;
            }
            StringBuilder c = new StringBuilder();
            for (int m : miss) {
                c.append(c.length() == 0 ? "" : ",").append(m);
            }
            String open = balls == null ? String.join(",", nums)
                    : String.join(",", nums.subList(0, balls[0])) + "+" + String.join(",", nums.subList(balls[0], nums.size()));
            out.add(obj("issue", d.get("issue"), "code", open, "c", c.toString()));
        }
        JsonArray newest = new JsonArray();
        for (int i = out.size() - 1; i >= 0 && newest.size() < (ps <= 0 ? out.size() : ps); i--) {
            newest.add(out.get(i));
        }
        return newest;
    }
}
