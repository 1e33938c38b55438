/*
 * Answers the lobby, room, recommendation, community bet-info and grounder routes by filtering the
 * store's matches and shaping them through three builders. base gives the flat match fields, model
 * gives the score block, and matchInfo wraps model with room and signals. Lobby and recommendation
 * routes pick matches with a predicate and group them by their date string in a TreeSet, whose
 * order drives day paging. Bookings are kept per device and feed the mark flag of every model, so
 * the bookmark route changes what later lobby calls return. Grounder routes keep the caidou
 * balance and the sign-in streak on the user object and charge bets against that balance.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * Stand-in for the live server (live base: live lobby by day, bookings, room data and message
 * pages, draw play-backs) and the grounder server (bets on matches and draws, caidou, daily
 * sign-in), computed from the matches, roomMessages, bets and users collections. Match dates
 * are stored as day offsets ("day") and become real dates at start, so today always has matches.
 */
class LiveApi extends Api {
    private static final int MESSAGES = 20;

    LiveApi(StubServer server) {
        super(server);
        // Runs once, before any route is registered, and writes over the stored matches in place.
        // Every date filter and the lobby paging read the date set here.
        for (JsonObject m : store.all("matches")) {
            m.addProperty("date", today(Store.num(m, "day")));
        }
    }

    @Override
    void register() {
        String l = "live";
        // The status form always starts from today going forward, while the date/dir form pages
        // from a given day.
        on("GET", l, "home/{tag}/date/{date}/{dir}", r -> lobby(r, tag(r.var("tag")), r.var("date"), r.var("dir")));
        on("GET", l, "home/{tag}/status", r -> lobby(r, tag(r.var("tag")), "today", "next"));
        on("POST", l, "home/bookmark/status", r -> lobby(r, m -> booked(r, m), "today", "next"));
        on("POST", l, "home/bookmark/date/{date}/{dir}", r -> lobby(r, m -> booked(r, m), r.var("date"), r.var("dir")));
        on("POST", l, "bookmark/{type}/{key}", r -> {
            need(store.find("matches", "_id", r.var("key")), "比赛");
            // Any earlier booking of this match by the same device is removed while holding the
            // store's lock, so a device keeps at most one booking per match. Sending remove=true
            // stops after this removal, which cancels the booking.
            synchronized (store) {
                store.all("bookmarks").removeIf(b -> r.var("key").equals(Store.str(b, "matchId")) && device(r).equals(Store.str(b, "imei")));
            }
            if (!"true".equals(r.param("remove"))) {
                store.add("bookmarks", obj("matchId", r.var("key"), "type", r.var("type"), "imei", device(r)));
            }
            return obj("ok", 1);
        });
        on("GET", l, "room/{rid}/chat/page/{page}", r -> messages(r.var("rid"), "chat", Integer.parseInt(r.var("page"))));
        on("GET", l, "room/{rid}/live/page/{page}", r -> messages(r.var("rid"), "live", Integer.parseInt(r.var("page"))));
        on("GET", l, "signals/{type}/prev", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : with("matches", "type", r.var("type"))) {
                // Only finished matches, those with matchState -1 that carry signals, contribute.
                // Their signals are flattened in store order into one list.
                if (Store.num(m, "matchState") == -1 && m.has("signals")) {
                    m.getAsJsonArray("signals").forEach(list::add);
                }
            }
            return obj("list", list);
        });
        // These three routes do not read the type segment; each finds the match by id alone. The
        // live form returns only the model block, and the other two return the full LiveMatchInfo.
        on("GET", l, "digit/{type}/{matchId}", r -> matchInfo(r, need(store.find("matches", "_id", r.var("matchId")), "比赛")));
        on("GET", l, "{type}/{matchId}/live", r -> model(r, need(store.find("matches", "_id", r.var("matchId")), "比赛")));
        on("GET", l, "{type}/{matchId}", r -> matchInfo(r, need(store.find("matches", "_id", r.var("matchId")), "比赛")));

        // df base: single-match recommendations (match days, newest first, and that day's matches)
        for (String sport : new String[]{"football", "basketball"}) {
            String lottery = sport.equals("football") ? "jczq" : "jclq";
            on("GET", "df", sport + "/schedule/selectDate", r -> {
                TreeSet<String> days = new TreeSet<>();
                with("matches", "type", sport).forEach(m -> days.add(Store.str(m, "date")));
                return strings(days.descendingSet());
            });
            on("GET", "df", sport + "/schedule/date/{date}", r -> rows(r.var("date"), lottery));
            // live scores of a day (every match of the sport, with or without a jc issue)
            on("GET", "df", "now/" + sport + "/{date}", r -> rows(r.var("date"), sport));
        }
        // community base: jczq matches of a day with the circle's plans on them: per play, how many plans pick it
        // and the shares of their picks (3 win, 1 draw, 0 lose)
        on("GET", "community", "betinfos/jczq/{date}", r -> {
            JsonArray list = new JsonArray();
            // For each match, every post with a jczq plan is rescanned, and only games whose
            // displayIssue equals this match's jc issue are kept.
            for (JsonObject m : store.where("matches", m -> m.has("jczq") && r.var("date").equals(Store.str(m, "date")))) {
                JsonObject o = base(m);
                JsonObject jc = m.getAsJsonObject("jczq");
                String issue = Store.str(jc, "issue");
                List<JsonObject> games = new ArrayList<>();
                for (JsonObject p : store.where("posts", p -> p.has("jczq"))) {
                    p.getAsJsonObject("jczq").getAsJsonArray("games").forEach(e -> games.add(e.getAsJsonObject()));
                }
                games.removeIf(e -> !issue.equals(Store.str(e, "displayIssue")));
                int state = Store.num(m, "matchState");
                o.addProperty("state", state == 0 ? "未开始" : state == -1 ? "完场" : "进行中");
                o.addProperty("started", state != 0);
                // letGoal is the concede string rounded by Math.round. For example, -1.5 becomes
                // -1, since halves round up.
                o.addProperty("letGoal", (int) Math.round(Double.parseDouble(Store.str(jc, "concede"))));
                o.add("betInfo", obj("spf", shares(games, "spf"), "rqspf", shares(games, "rqspf"),
                        "spfCount", games.stream().filter(e -> picks(e, "spf").size() > 0).count(),
                        "rqspfCount", games.stream().filter(e -> picks(e, "rqspf").size() > 0).count()));
                list.add(o);
            }
            return obj("list", list);
        });

        String g = "grounder";
        on("GET", g, "users/info", r -> {
            JsonObject u = needUser(r);
            // A user with no caidou field reads as 100. alreadySign compares the stored sign date
            // with today's date.
            return obj("caidou", caidou(u), "signCombo", Store.num(u, "signCombo"), "alreadySign", today(0).equals(Store.str(u, "signDate")));
        });
        on("PUT", g, "users/sign", r -> {
            JsonObject u = needUser(r);
            if (today(0).equals(Store.str(u, "signDate"))) {
                throw new Req.Fail(400, "今天已经签到过了");
            }
            // The streak grows only when the last sign-in was yesterday, and any gap resets it to
            // 1. Example: a user signed in yesterday with combo 3 reaches combo 4 and gets a prize
            // of 40, so a balance of 100 becomes 140.
            int combo = today(-1).equals(Store.str(u, "signDate")) ? Store.num(u, "signCombo") + 1 : 1;
            u.addProperty("signCombo", combo);
            u.addProperty("signDate", today(0));
            u.addProperty("caidou", caidou(u) + prize(combo));
            return status("ok");
        });
        on("GET", g, "sign_prizes", r -> {
            JsonArray prizes = new JsonArray();
            // Gives seven rows of 10 to 70 caidou, the same as prize for streaks 1 to 7. Only day
            // 7 carries the gift text.
            for (int day = 1; day <= 7; day++) {
                prizes.add(obj("base", prize(day), "gift", day == 7 ? "连续签到7天" : ""));
            }
            return obj("prizes", prizes);
        });
        // a draw room's bets: the app sends the room's type and matchId (its code calls the matchId a date)
        on("GET", g, "bets/digit/{type}/{matchId}", r -> bets(b -> r.var("matchId").equals(Store.str(b, "matchId"))
                && r.var("type").equals(Store.str(store.find("matches", "_id", r.var("matchId")), "type"))));
        // Returns the bets of the match id whatever the type segment says.
        on("GET", g, "bets/{type}/{matchId}", r -> bets(b -> r.var("matchId").equals(Store.str(b, "matchId"))));
        on("POST", g, "bets/{betType}", r -> {
            JsonObject u = needUser(r);
            JsonObject bet = need(store.find("bets", "_id", r.param("_id")), "竞猜");
            JsonObject sel = r.json().getAsJsonObject("selection");
            // The stake is selection.caidou from the JSON body, and a missing selection makes it
            // 0.
            long stake = sel == null ? 0 : sel.get("caidou").getAsLong();
            // A stake of 0, or one above the balance, fails before the bet's state is checked, so
            // a bad stake on a closed bet reports the balance error.
            if (stake <= 0 || stake > caidou(u)) {
                throw new Req.Fail(400, "彩豆不足");
            }
            if (Store.num(bet, "state") != 0) {
                throw new Req.Fail(400, "竞猜已截止");
            }
            // Debits the balance, stores a betRecords row and raises the bet's count by one.
            // Nothing here limits how often one user bets on the same bet.
            u.addProperty("caidou", caidou(u) - stake);
            store.add("betRecords", obj("uid", u.get("_id"), "betId", bet.get("_id"), "selection", sel.get("id"), "caidou", stake, "time", now()));
            bet.addProperty("count", Store.num(bet, "count") + 1);
            return status("ok");
        });
    }

    /** The shares of win, draw and lose among the picks of the plans' games in a play (0 each without picks). */
    private static JsonObject shares(List<JsonObject> games, String play) {
        // Slots 3, 1 and 0 count the win, draw and lose picks. The divisor is at least 1, so no
        // picks gives 0 for each share. Example: picks 3, 3, 1, 0 give win 0.5, draw 0.25 and lose
        // 0.25.
        int[] n = new int[4];
        games.forEach(g -> picks(g, play).forEach(e -> n[e.getAsInt()]++));
        double all = Math.max(1, n[3] + n[1] + n[0]);
        return obj("win", n[3] / all, "draw", n[1] / all, "lose", n[0] / all);
    }

    private static JsonArray picks(JsonObject game, String play) {
        return game.has(play) ? game.getAsJsonArray(play) : new JsonArray();
    }

    private static int prize(int combo) {
        // The prize stops growing after seven days, so combo 9 still gives 70.
        return 10 * Math.min(combo, 7);
    }

    private static long caidou(JsonObject u) {
        return u.has("caidou") ? u.get("caidou").getAsLong() : 100;
    }

    private JsonObject bets(Predicate<JsonObject> p) {
        JsonArray list = new JsonArray();
        for (JsonObject b : store.where("bets", p)) {
            list.add(b);
        }
        return obj("list", list);
    }

    private static Predicate<JsonObject> tag(String tag) {
        // hot selects matches flagged hot, nba selects league NBA, and digit selects fucai or
        // ticai draws. Any other tag is compared with the match type.
        switch (tag) {
            case "hot":
                return m -> m.has("hot");
            case "nba":
                return m -> "NBA".equals(Store.str(m, "league"));
            case "digit":
                return m -> "fucai".equals(Store.str(m, "type")) || "ticai".equals(Store.str(m, "type"));
            default:
                return m -> tag.equals(Store.str(m, "type"));
        }
    }

    /** Bookings are kept per device: the imei the booking sends, which the app's cookies carry on every call. */
    private static String device(Req r) {
        // String.valueOf turns a missing imei into "null", so requests without one share a single
        // set of bookings.
        return String.valueOf(r.param("imei"));
    }

    private boolean booked(Req r, JsonObject m) {
        return !store.where("bookmarks", b -> Store.str(m, "_id").equals(Store.str(b, "matchId")) && device(r).equals(Store.str(b, "imei"))).isEmpty();
    }

    /** LiveLobbyInfo: one day of matches ("next": the first day from date on; "prev": the last day up to date) and the neighbouring days. */
    private JsonObject lobby(Req r, Predicate<JsonObject> p, String date, String dir) {
        List<JsonObject> matches = store.where("matches", p);
        TreeSet<String> days = new TreeSet<>();
        matches.forEach(m -> days.add(Store.str(m, "date")));
        String from = "today".equals(date) ? today(0) : date;
        // prev takes the last match day on or before from, and next takes the first on or after
        // it. Example: with days {A, C} and from B between them, next gives C and prev gives A.
        String day = "prev".equals(dir) ? days.floor(from) : days.ceiling(from);
        // When opening at today with no match day ahead, the lobby falls back to the latest
        // earlier day so it does not come back empty.
        if (day == null && "today".equals(date)) {
            day = days.floor(from);
        }
        JsonArray items = new JsonArray();
        // When no day is found, items stays empty and both cursors come back null.
        if (day != null) {
            JsonArray list = new JsonArray();
            for (JsonObject m : matches) {
                if (day.equals(Store.str(m, "date"))) {
                    list.add(matchInfo(r, m));
                }
            }
            items.add(obj("date", day, "matches", list));
        }
        // paging back ("prev") the app reads the further cursor from prev, else next: no later day there
        return obj("items", items, "prev", day == null ? null : days.lower(day), "next", day == null || "prev".equals(dir) ? null : days.higher(day));
    }

    /** LiveMatchInfo of a stored match: its model, room and signals. */
    private JsonObject matchInfo(Req r, JsonObject m) {
        // The room id is "room" plus the match id, the same rid that room messages and hasContent
        // use. endTime is the match date only once the match has finished.
        return obj("type", m.get("type"), "model", model(r, m), "room", obj("_id", "room" + Store.str(m, "_id"),
                "endTime", Store.num(m, "matchState") == -1 ? Store.str(m, "date") : null), "tabTag", m.get("league"),
                "signals", m.get("signals"));
    }

    private JsonObject model(Req r, JsonObject m) {
        // Missing full or half score arrays give 0 for that period's scores. matchState 0 reads
        // 未开始, -1 reads 完场, and any other value reads 进行中.
        JsonArray full = m.has("full") ? m.getAsJsonArray("full") : null;
        JsonArray half = m.has("half") ? m.getAsJsonArray("half") : null;
        int state = Store.num(m, "matchState");
        return obj("matchId", m.get("_id"), "league", m.get("league"), "label", m.get("league"), "displayName", m.get("name"),
                "home", m.get("home"), "guest", m.get("guest"), "homeLogo", m.get("homeLogo"), "guestLogo", m.get("guestLogo"),
                "homeRank", m.get("homeRank"), "guestRank", m.get("guestRank"),
                "homeScore", full == null ? 0 : full.get(0).getAsInt(), "guestScore", full == null ? 0 : full.get(1).getAsInt(),
                "homeHalfScore", half == null ? 0 : half.get(0).getAsInt(), "guestHalfScore", half == null ? 0 : half.get(1).getAsInt(),
                "matchState", state, "matchTime", Store.str(m, "date") + " " + Store.str(m, "time"),
                "displayState", state == 0 ? "未开始" : state == -1 ? "完场" : "进行中", "time", m.get("time"), "result", score(m),
                "videoState", state, "mark", booked(r, m));
    }

    /**
     * SoccerRecommendInfo / BasketballRecommendInfo rows of a day's matches that carry the key
     * (a lottery, or the sport): the match, its handicap and the room's vote shares.
     */
    private JsonArray rows(String date, String key) {
        JsonArray out = new JsonArray();
        // key matches either a field of that name (jczq, jclq) or the match type (football,
        // basketball), so one builder serves both the jc rows and the live scores.
        for (JsonObject m : store.where("matches", m -> (m.has(key) || key.equals(Store.str(m, "type"))) && date.equals(Store.str(m, "date")))) {
            JsonObject o = base(m);
            // jczq is preferred over jclq. With neither present, letGoal, rf and dxf are 0.
            JsonObject jc = m.has("jczq") ? m.getAsJsonObject("jczq") : m.has("jclq") ? m.getAsJsonObject("jclq") : null;
            double concede = jc == null ? 0 : Double.parseDouble(Store.str(jc, "concede"));
            int votes = Store.num(m, "voteH") + Store.num(m, "voteG");
            o.addProperty("letGoal", (int) Math.round(concede));
            o.addProperty("rf", concede);
            o.addProperty("dxf", jc != null && jc.getAsJsonObject("odds").has("dxfx") ? Double.parseDouble(Store.str(jc.getAsJsonObject("odds"), "dxfx")) : 0);
            o.addProperty("single", m.has("hot") ? 1 : 0);
            o.addProperty("title", Store.str(m, "name"));
            o.addProperty("hasContent", !with("roomMessages", "rid", "room" + Store.str(m, "_id")).isEmpty());
            // The shares use integer division, so they need not add up to 100. For example, voteH
            // 1 and voteG 2 give 33 and 66, and no votes give 50 each.
            o.addProperty("homePercent", votes == 0 ? 50 : 100 * Store.num(m, "voteH") / votes);
            o.addProperty("guestPercent", votes == 0 ? 50 : 100 * Store.num(m, "voteG") / votes);
            out.add(o);
        }
        return out;
    }

    /** MatchLiveBaseInfo fields of a stored match. */
    private static JsonObject base(JsonObject m) {
        JsonArray full = m.has("full") ? m.getAsJsonArray("full") : null;
        JsonObject jc = m.has("jczq") ? m.getAsJsonObject("jczq") : m.has("jclq") ? m.getAsJsonObject("jclq") : new JsonObject();
        return obj("league", m.get("league"), "matchTime", Store.str(m, "date") + " " + Store.str(m, "time"), "homeRank", m.get("homeRank"),
                "guestRank", m.get("guestRank"), "issue", jc.get("issue"), "home", m.get("home"), "guest", m.get("guest"),
                "homeLogo", m.get("homeLogo"), "guestLogo", m.get("guestLogo"), "displayTime", m.get("time"),
                "homeScore", full == null ? 0 : full.get(0).getAsInt(), "guestScore", full == null ? 0 : full.get(1).getAsInt(),
                "matchState", Store.num(m, "matchState"));
    }

    static String score(JsonObject m) {
        JsonArray full = m.has("full") ? m.getAsJsonArray("full") : null;
        // A match with no full score shows VS; otherwise it shows home:guest, such as 2:1.
        return full == null ? "VS" : full.get(0).getAsInt() + ":" + full.get(1).getAsInt();
    }

    /** A page of a room's messages, newest first (page 1 = the newest 20). */
    private JsonObject messages(String rid, String kind, int page) {
        // The filtered rows are copied before sorting, so the sort works on a list of its own.
        List<JsonObject> all = new ArrayList<>(store.where("roomMessages", o -> rid.equals(Store.str(o, "rid")) && kind.equals(Store.str(o, "kind"))));
        all.sort((a, b) -> Store.num(b, "i") - Store.num(a, "i"));
        // Page 2 starts at index 20 and holds up to 20 rows. A page past the end clamps from to
        // the size and returns no items.
        int from = Math.min(all.size(), (page - 1) * MESSAGES);
        return obj("items", Store.array(all.subList(from, Math.min(all.size(), from + MESSAGES))));
    }
}
