package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the draw-result services (dc base: results lobby, draw detail, past draws, match-day
 * results) and the df base's check-up, plans and trend charts, all computed from the stored draws
 * (stubs/server/data/draws.json) and matches.
 */
class LotteryApi extends Api {
    /** Ball games: red count, red max, blue count, blue max (numbers are red then blue). Digit games: positions. */
    static final Map<String, int[]> BALLS = new HashMap<>();
    static final Map<String, Integer> DIGITS = new HashMap<>();

    static {
        BALLS.put("ssq", new int[]{6, 33, 1, 16});
        BALLS.put("dlt", new int[]{5, 35, 2, 12});
        BALLS.put("qlc", new int[]{7, 30, 1, 30});
        DIGITS.put("fc3d", 3);
        DIGITS.put("pl3", 3);
        DIGITS.put("pl5", 5);
        DIGITS.put("qxc", 7);
    }

    LotteryApi(StubServer server) {
        super(server);
    }

    @Override
    void register() {
        on("GET", "dc", "lottery/hall4", r -> lobby());
        on("GET", "dc", "lottery/{game}/issue/{issue}", r -> need(draw(r.var("game"), r.var("issue")), "开奖"));
        on("GET", "dc", "lottery/{game}/first", r -> results(r.var("game"), null));
        on("GET", "dc", "lottery/{game}/next/{issue}", r -> results(r.var("game"), r.var("issue")));
        on("GET", "dc", "v2/lottery/{game}/date/{date}", r -> {
            List<JsonObject> list = history(r.var("game"));
            list.removeIf(d -> !Store.str(d, "time").startsWith(r.var("date")));
            return obj("list", resultInfos(list), "residue", 0);
        });
        // 北单 and 胜负过关: the issues, and the matches of one issue (given by issue or by date)
        on("GET", "dc", "lottery/dcsfgg/date/{issue}", r -> dcIssue(r.var("issue"), "sf"));
        on("GET", "dc", "lottery/dc/date/{issue}", r -> dcIssue(r.var("issue"), "spf"));
        on("GET", "dc", "lottery/{type}/date/{date}", r -> sportResults(store.where("matches", m -> m.has(r.var("type"))
                && r.var("date").equals(Store.str(m, "date"))), r.var("type")));
        on("POST", "df", "lottery/{game}/checkup", r -> checkup(r.var("game"), r.json().getAsJsonArray("numbers")));
        on("POST", "df", "v2/fangan", r -> {
            needUser(r);
            store.add("plans", copy(r.json()));
            return status("ok");
        });
        on("GET", "df", "v2/lottery/{game}/trend/{count}", r -> trend(r.var("game"), r.var("count")));
        on("GET", "community", "issues/digit/{game}", r -> {
            List<JsonObject> h = history(r.var("game"));
            int last = h.isEmpty() ? 0 : Integer.parseInt(Store.str(h.get(0), "issue"));
            return obj("issue", last + 1, "endTime", System.currentTimeMillis() + 86400000L, "remainTimes", 5);
        });
    }

    /** The draws of one game, newest issue first. */
    List<JsonObject> history(String game) {
        List<JsonObject> list = with("draws", "game", game);
        list.sort(Store.by("issue").reversed());
        return list;
    }

    private JsonObject draw(String game, String issue) {
        for (JsonObject d : history(game)) {
            if (Store.str(d, "issue").equals(issue)) {
                return d;
            }
        }
        return null;
    }

    /** The latest draw of every game, and for the match lotteries the latest match day or issue with its counts. */
    private JsonObject lobby() {
        JsonObject digit = new JsonObject();
        JsonObject sport = new JsonObject();
        List<String> games = new ArrayList<>();
        store.all("draws").forEach(d -> {
            if (!games.contains(Store.str(d, "game"))) {
                games.add(Store.str(d, "game"));
            }
        });
        for (String g : games) {
            JsonObject d = history(g).get(0);
            (d.has("matches") ? sport : digit).add(g, obj("_id", d.get("_id"), "game", g, "name", d.get("name"), "cycle", d.get("cycle"),
                    "issue", d.get("issue"), "time", d.get("time"), "numbers", d.get("numbers"), "sjh", d.get("sjh"), "luckyBlue", d.get("luckyBlue")));
        }
        String[][] matchGames = {{"jczq", "竞彩足球"}, {"jclq", "竞彩篮球"}, {"dc", "北京单场"}, {"dcsfgg", "胜负过关"}};
        for (String[] g : matchGames) {
            String key = g[0].equals("dcsfgg") ? "dc" : g[0];
            List<JsonObject> ms = store.where("matches", m -> m.has(key) && Store.num(m, "day") <= 0);
            if (ms.isEmpty()) {
                continue;
            }
            String last = Collections.max(ms, Store.by("date")).get("date").getAsString();
            List<JsonObject> day = store.where("matches", m -> m.has(key) && last.equals(Store.str(m, "date")));
            int finished = (int) day.stream().filter(m -> Store.num(m, "matchState") == -1).count();
            sport.add(g[0], obj("game", g[0], "name", g[1], "time", last, "issue", Store.str(day.get(0).getAsJsonObject(key), "issue"),
                    "total", day.size(), "finished", finished));
        }
        return obj("digit", digit, "sporttery", sport);
    }

    private JsonObject results(String game, String issue) {
        JsonObject page = Store.page(history(game), "issue", issue, 10, "list");
        List<JsonObject> list = new ArrayList<>();
        page.getAsJsonArray("list").forEach(e -> list.add(e.getAsJsonObject()));
        page.add("list", resultInfos(list));
        return page;
    }

    /** ResultInfo rows: the draw with its name as realName. */
    private JsonArray resultInfos(List<JsonObject> draws) {
        JsonArray out = new JsonArray();
        for (JsonObject d : draws) {
            JsonObject o = obj("_id", d.get("_id"), "game", d.get("game"), "realName", d.get("name"), "issue", d.get("issue"),
                    "cycle", d.get("cycle"), "time", d.get("time"), "numbers", d.get("numbers"), "luckyBlue", d.get("luckyBlue"),
                    "sjh", d.get("sjh"));
            out.add(o);
        }
        return out;
    }

    /** SFGGInfo: every 北单 issue, and a row per match of the wanted one with its score, result and odds. */
    private JsonObject dcIssue(String wanted, String odd) {
        List<String> issues = new ArrayList<>();
        for (JsonObject m : store.where("matches", m -> m.has("dc"))) {
            String issue = Store.str(m.getAsJsonObject("dc"), "issue");
            if (!issues.contains(issue)) {
                issues.add(issue);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : store.where("matches", m -> m.has("dc") && (wanted.equals(Store.str(m.getAsJsonObject("dc"), "issue"))
                || wanted.equals(Store.str(m, "date"))))) {
            JsonObject dc = m.getAsJsonObject("dc");
            JsonArray full = m.has("full") ? m.getAsJsonArray("full") : null;
            String result = full == null ? "" : full.get(0).getAsInt() > full.get(1).getAsInt() ? "胜" : full.get(0).getAsInt() == full.get(1).getAsInt() ? "平" : "负";
            list.add(obj("issue", dc.get("issue"), "date", m.get("date"), "seq", dc.get("seq"), "home", m.get("home"), "away", m.get("guest"),
                    "concede", dc.get("concede"), "score", full == null ? "" : full.get(0) + ":" + full.get(1), "result", result,
                    "sp", full == null ? null : dc.getAsJsonObject("odds").get(odd)));
        }
        return obj("issues", strings(issues), "list", list);
    }

    /** Result rows of the matches of one lottery: teams, scores, and the winning options' odds. */
    private JsonArray sportResults(List<JsonObject> matches, String lottery) {
        JsonArray out = new JsonArray();
        for (JsonObject m : matches) {
            JsonObject l = m.getAsJsonObject(lottery);
            JsonObject o = obj("issue", l.get("issue"), "home", m.get("home"), "away", m.get("guest"), "concede", l.get("concede"),
                    "cancel", Store.num(m, "matchState") == -2);
            if (Store.num(m, "matchState") == -1) {
                o.add("full", m.get("full"));
                o.add("half", m.get("half"));
                for (Map.Entry<String, JsonElement> odd : l.getAsJsonObject("odds").entrySet()) {
                    o.add(odd.getKey(), odd.getValue());
                }
            }
            out.add(o);
        }
        return out;
    }

    /** Check-up of picked numbers against the draw history: misses, frequencies and past prize hits. */
    private JsonObject checkup(String game, JsonArray picked) {
        int[] balls = BALLS.get(game);
        List<JsonObject> h = history(game);
        if (balls == null || h.isEmpty()) {
            throw new Req.Fail(400, "不支持的彩种");
        }
        List<String> numbers = new ArrayList<>();
        picked.forEach(e -> numbers.add(e.getAsString()));
        int n = numbers.size();
        int[] miss = new int[n];
        int[] missMax = new int[n];
        double[] p = new double[n];
        // one row per prize level: how often the pick would have won it, and the latest such draw
        String[] levels = {"一等奖", "二等奖", "三等奖", "四等奖", "五等奖", "六等奖"};
        List<JsonObject> prizes = new ArrayList<>();
        for (String level : levels) {
            prizes.add(obj("name", level, "count", "0", "lastTime", "", "lastNumbers", new JsonArray()));
        }
        int[] run = new int[n];
        boolean[] seen = new boolean[n];
        for (JsonObject d : h) {
            List<String> drawn = strings(d.getAsJsonArray("numbers"));
            List<String> red = drawn.subList(0, balls[0]);
            List<String> blue = drawn.subList(balls[0], drawn.size());
            int redHit = 0;
            int blueHit = 0;
            for (int i = 0; i < n; i++) {
                boolean isRed = i < n - balls[2];
                boolean hit = (isRed ? red : blue).contains(numbers.get(i));
                if (hit) {
                    p[i] += 1.0 / h.size();
                    if (isRed) {
                        redHit++;
                    } else {
                        blueHit++;
                    }
                    seen[i] = true;
                    run[i] = 0;
                } else {
                    run[i]++;
                    if (!seen[i]) {
                        miss[i] = run[i];
                    }
                }
                missMax[i] = Math.max(missMax[i], run[i]);
            }
            int level = prizeLevel(game, redHit, blueHit);
            if (level > 0) {
                JsonObject prize = prizes.get(level - 1);
                if (Integer.parseInt(Store.str(prize, "count")) == 0) {
                    prize.add("lastTime", d.get("time"));
                    prize.add("lastNumbers", d.get("numbers"));
                }
                prize.addProperty("count", String.valueOf(Integer.parseInt(Store.str(prize, "count")) + 1));
            }
        }
        int score = 0;
        for (int i = 0; i < n; i++) {
            score += (int) Math.round(100.0 * p[i] / n * balls[1] / balls[0] / 2) + (miss[i] < 10 ? 5 : 0);
        }
        return obj("game", game, "issue", String.valueOf(Integer.parseInt(Store.str(h.get(0), "issue")) + 1),
                "score", Math.min(100, score), "numbers", picked, "miss", ints(miss), "missMax", ints(missMax),
                "p", new com.google.gson.Gson().toJsonTree(p), "details", Store.array(prizes));
    }

    /** The prize level (1..6) that red + blue hits win in dlt, else by the ssq table; 0 for none. */
    static int prizeLevel(String game, int red, int blue) {
        if ("dlt".equals(game)) {
            int[][] wins = {{5, 2}, {5, 1}, {5, 0}, {4, 2}, {4, 1}, {3, 2}, {4, 0}, {3, 1}, {2, 2}, {3, 0}, {1, 2}, {2, 1}, {0, 2}};
            int[] level = {1, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6, 6, 6};
            for (int i = 0; i < wins.length; i++) {
                if (wins[i][0] == red && wins[i][1] == blue) {
                    return level[i];
                }
            }
            return 0;
        }
        if (red == 6) {
            return blue == 1 ? 1 : 2;
        }
        if (red == 5) {
            return blue == 1 ? 3 : 4;
        }
        if (red == 4) {
            return blue == 1 ? 4 : 5;
        }
        return red == 3 && blue == 1 ? 5 : blue == 1 ? 6 : 0;
    }

    /**
     * A trend chart over the last count draws ("year": all): for each draw the misses of every number
     * after it, and per number its hits, current/average/longest miss and longest run, in the window
     * (summary) and over the whole history (all).
     */
    private JsonObject trend(String game, String count) {
        List<JsonObject> h = history(game);
        Collections.reverse(h);
        int window = "year".equals(count) ? h.size() : Math.min(h.size(), Integer.parseInt(count));
        int[] balls = BALLS.get(game);
        boolean digits = balls == null;
        int groups = digits ? DIGITS.getOrDefault(game, 3) : 2;
        int[] from = new int[groups];
        int[] size = new int[groups];
        for (int g = 0; g < groups; g++) {
            from[g] = digits ? 0 : 1;
            size[g] = digits ? 10 : g == 0 ? balls[1] : balls[3];
        }
        int[][] miss = new int[groups][];
        int[][] combo = new int[groups][];
        Stat[][] all = new Stat[groups][];
        Stat[][] summary = new Stat[groups][];
        for (int g = 0; g < groups; g++) {
            miss[g] = new int[size[g]];
            combo[g] = new int[size[g]];
            all[g] = new Stat[size[g]];
            summary[g] = new Stat[size[g]];
            for (int i = 0; i < size[g]; i++) {
                all[g][i] = new Stat();
                summary[g][i] = new Stat();
            }
        }
        JsonArray trend = new JsonArray();
        for (int k = 0; k < h.size(); k++) {
            JsonObject d = h.get(k);
            List<String> nums = strings(d.getAsJsonArray("numbers"));
            boolean inWindow = k >= h.size() - window;
            JsonObject missJson = new JsonObject();
            JsonObject comboJson = new JsonObject();
            for (int g = 0; g < groups; g++) {
                List<String> drawn = digits ? nums.subList(g, g + 1) : g == 0 ? nums.subList(0, balls[0]) : nums.subList(balls[0], nums.size());
                for (int i = 0; i < size[g]; i++) {
                    boolean hit = false;
                    for (String s : drawn) {
                        hit |= Integer.parseInt(s) == i + from[g];
                    }
                    miss[g][i] = hit ? 0 : miss[g][i] + 1;
                    combo[g][i] = hit ? combo[g][i] + 1 : 0;
                    all[g][i].add(hit, miss[g][i], combo[g][i]);
                    if (inWindow) {
                        summary[g][i].add(hit, miss[g][i], combo[g][i]);
                    }
                }
                // digit games: one list per position, keyed by its index
                String key = digits ? String.valueOf(g) : g == 0 ? "red" : "blue";
                missJson.add(key, ints(miss[g]));
                comboJson.add(key, ints(combo[g]));
            }
            if (inWindow) {
                int odd = 0;
                int big = 0;
                List<String> main = digits ? nums : nums.subList(0, balls[0]);
                for (String s : main) {
                    odd += Integer.parseInt(s) % 2;
                    big += Integer.parseInt(s) >= (digits ? 5 : balls[1] / 2 + 1) ? 1 : 0;
                }
                int distance = Integer.parseInt(main.get(main.size() - 1)) - Integer.parseInt(main.get(0));
                trend.add(obj("_id", d.get("_id"), "game", game, "issue", d.get("issue"), "numbers", d.get("numbers"),
                        "luckyBlue", d.get("luckyBlue"), "miss", missJson, "comboNumbers", comboJson, "distance", Math.abs(distance),
                        "parityRatio", odd + ":" + (main.size() - odd), "dxRatio", big + ":" + (main.size() - big),
                        "areaRatio", big + ":" + (main.size() - big)));
            }
        }
        String last = h.isEmpty() ? "" : Store.str(h.get(h.size() - 1), "issue");
        JsonObject sum = obj("game", game, "issueCount", String.valueOf(window), "lastIssue", last);
        JsonObject whole = obj("game", game, "issueCount", String.valueOf(h.size()), "lastIssue", last);
        for (int g = 0; g < groups; g++) {
            String key = digits ? String.valueOf(g) : g == 0 ? "red" : "blue";
            sum.add(key, stats(summary[g], miss[g], from[g]));
            whole.add(key, stats(all[g], miss[g], from[g]));
        }
        return obj("summary", sum, "all", whole, "trend", trend);
    }

    private static class Stat {
        int hit;
        int missSum;
        int missMax;
        int comboMax;
        int draws;

        void add(boolean h, int miss, int combo) {
            draws++;
            hit += h ? 1 : 0;
            missSum += miss;
            missMax = Math.max(missMax, miss);
            comboMax = Math.max(comboMax, combo);
        }
    }

    private static JsonArray stats(Stat[] stats, int[] miss, int from) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < stats.length; i++) {
            Stat s = stats[i];
            a.add(obj("number", String.format("%02d", i + from), "hit", s.hit, "missAvg", s.draws == 0 ? 0 : s.missSum / s.draws,
                    "missMax", s.missMax, "comboMax", s.comboMax, "miss", miss[i]));
        }
        return a;
    }

    static JsonArray ints(int[] values) {
        JsonArray a = new JsonArray();
        for (int v : values) {
            a.add(v);
        }
        return a;
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsString()));
        return out;
    }
}
