package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Stand-in for the data-center server (dc base: visitor ids, welcome image, statistics, update
 * check, news feeds, games and sites, subscriptions), the setting server's adverts and banners,
 * the push server's bindings and the web site's article pages.
 */
class MainApi extends Api {
    private static final int PAGE = 10;

    MainApi(StubServer server) {
        super(server);
    }

    @Override
    void register() {
        // start-up
        on("POST", "*", "visitor", r -> {
            JsonObject v = store.add("visitors", obj("vid", "v" + store.newId(), "time", now()));
            return obj("vid", Store.str(v, "vid"));
        });
        on("GET", "dc", "welcome", r -> Store.array(store.all("welcome")));
        on("PUT", "dc", "statistics/android", r -> {
            JsonObject s = copy(r.json());
            s.addProperty("time", now());
            store.add("statistics", s);
            return status("ok");
        });
        on("GET", "dc", "settings/global/android/{channel}", r -> {
            JsonObject v = store.find("versions", "channel", r.var("channel"));
            return v != null ? v : need(store.find("versions", "channel", "default"), "版本");
        });
        // the APK of a published version: {downloadPrefix}/vipc{version}-{channel}.apk
        on("GET", "download", "{file}", r -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("vipc(\\d+)-(.+)\\.apk").matcher(r.var("file"));
            JsonObject v = m.matches() ? store.find("versions", "currentVersion", m.group(1)) : null;
            need(v, "安装包");
            return "vipc " + m.group(1) + " " + m.group(2) + "\n" + Store.str(v, "updateInfo");
        });
        // push server: the client id of this device, and the member bound to it
        // (a device whose IMEI can't be read, without the phone permission or a phone, sends it empty)
        for (String imei : new String[]{"/{imei}", ""}) {
            on("POST", "push", "pushBind/imei" + imei, r -> bindPush(r, r.json()));
            on("POST", "push", "pushRelation/imei" + imei, r -> bindPush(r, obj("memberId", r.param("memberId"))));
            on("POST", "push", "pushUnRelation/imei" + imei, r -> bindPush(r, obj("memberId", "")));
        }

        // home feeds
        on("GET", "dc", "article_index/index", r -> feed(null, null));
        on("GET", "dc", "article_index/index/next/{id}", r -> feed(null, r.var("id")));
        on("GET", "dc", "article_index/sport", r -> feed("sport", null));
        on("GET", "dc", "article_index/sport/next/{id}", r -> feed("sport", r.var("id")));
        on("GET", "setting", "advert/{app}/{channel}/vipcbanner/list", r -> Store.array(with("adverts", "space", "vipcbanner")));
        on("GET", "setting", "advert/vipc-android/{channel}/{space}", r -> {
            List<JsonObject> ads = with("adverts", "space", r.var("space"));
            return need(ads.isEmpty() ? null : ads.get(0), "广告");
        });
        on("GET", "dc", "settings/keywords", r -> {
            List<String> words = new ArrayList<>();
            store.all("articles").stream().limit(6).forEach(a -> words.add(Store.str(a, "keyword")));
            return obj("list", strings(words));
        });
        on("GET", "dc", "index/digit", r -> {
            JsonObject out = Store.page(articles("game", null), "_id", null, PAGE, "recommendInfos");
            out.add("banners", Store.array(with("adverts", "space", "digitbanner")));
            JsonArray names = new JsonArray();
            store.all("games").forEach(g -> names.add(obj("_id", g.get("_id"), "name", g.get("name"))));
            out.add("indicatorNames", names);
            return out;
        });
        // home pages 3 and 5: sports-lottery and industry articles
        on("GET", "dc", "index/sporttery", r -> Store.page(articles("category", "sporttery"), "_id", null, PAGE, "list"));
        on("GET", "dc", "index/sporttery/next/{id}", r -> Store.page(articles("category", "sporttery"), "_id", r.var("id"), PAGE, "list"));
        on("GET", "dc", "v2/index/industry", r -> Store.page(articles("category", "industry"), "_id", null, PAGE, "list"));
        on("GET", "dc", "v2/index/industry/next/{id}", r -> Store.page(articles("category", "industry"), "_id", r.var("id"), PAGE, "list"));
        on("GET", "dc", "industry/{column}/first", r -> Store.page(articles("column", r.var("column")), "_id", null, PAGE, "list"));
        on("GET", "dc", "industry/{column}/next/{id}", r -> Store.page(articles("column", r.var("column")), "_id", r.var("id"), PAGE, "list"));
        on("GET", "dc", "games/{game}/articles/experts/first", r -> Store.page(articles("game", r.var("game")), "_id", null, PAGE, "list"));
        on("GET", "dc", "games/{game}/articles/experts/next/{id}", r -> Store.page(articles("game", r.var("game")), "_id", r.var("id"), PAGE, "list"));
        on("GET", "dc", "articles/query/{game}/first", r -> Store.page(articles("game", r.var("game")), "_id", null, PAGE, "list"));
        on("GET", "dc", "articles/query/{game}/next/{id}", r -> Store.page(articles("game", r.var("game")), "_id", r.var("id"), PAGE, "list"));
        on("GET", "dc", "lottery/skills", r -> Store.array(articles("category", "skill")));
        on("GET", "dc", "games/all", r -> Store.array(store.all("games")));
        on("GET", "dc", "sites/all", r -> Store.array(store.all("sites")));
        on("GET", "dc", "games/{id}", r -> need(store.find("games", "_id", r.var("id")), "彩种"));
        on("GET", "dc", "sites/{id}", r -> need(store.find("sites", "_id", r.var("id")), "网站"));
        on("GET", "dc", "games/{game}/articles/skill/first", r -> Store.page(skills(r.var("game")), "_id", null, PAGE, "list"));
        on("GET", "dc", "games/{game}/articles/skill/next/{id}", r -> Store.page(skills(r.var("game")), "_id", r.var("id"), PAGE, "list"));
        on("GET", "dc", "sites/{site}/articles/activity/first", r -> Store.page(articles("site", r.var("site")), "_id", null, PAGE, "list"));
        on("GET", "dc", "sites/{site}/articles/activity/next/{id}", r -> Store.page(articles("site", r.var("site")), "_id", r.var("id"), PAGE, "list"));
        on("GET", "dc", "sites/{site}/scores/first", r -> scores(r.var("site"), 0));
        on("GET", "dc", "sites/{site}/scores/next/{page}", r -> scores(r.var("site"), Integer.parseInt(r.var("page"))));
        on("PUT", "dc", "sites/scores", r -> {
            JsonObject u = needUser(r);
            JsonObject in = r.json();
            double overall = (in.get("exp").getAsDouble() + in.get("ana").getAsDouble() + in.get("wid").getAsDouble()) / 3;
            store.add("siteScores", obj("siteId", Store.str(in.getAsJsonObject("_id"), "siteId"), "uid", u.get("_id"),
                    "overall", String.format("%.1f", overall), "comment", in.get("comment"), "updateTime", now()));
            return status("ok");
        });
        // the navigation grid: the games and sites a user keeps in "navigation" (ids), else ("default") all of them
        on("GET", "dc", "navigation/{uid}", r -> {
            JsonObject u = store.find("users", "_id", r.var("uid"));
            JsonArray mine = u != null && u.has("navigation") ? u.getAsJsonArray("navigation") : null;
            JsonObject out = new JsonObject();
            for (String kind : new String[]{"games", "sites"}) {
                JsonArray cells = new JsonArray();
                store.all(kind).stream().filter(c -> mine == null || mine.contains(c.get("_id"))).forEach(cells::add);
                out.add(kind, cells);
            }
            return out;
        });

        // article pages of the web site, built from the stored article
        on("GET", "web", "i/article/{id}", r -> {
            articles(null, null); // counts the comments
            JsonObject a = need(store.find("articles", "_id", r.var("id")), "文章");
            // the page tells the app its article, comment topic, title and comment count, as the site's pages do
            StringBuilder puts = new StringBuilder();
            String[][] values = {{"articleId", Store.str(a, "_id")}, {"topicId", Store.str(a, "_id")}, {"articleTitle", Store.str(a, "title")},
                    {"articleAbout", Store.str(a, "introduction")}, {"commentCount", Store.str(a, "commentCount")}};
            for (String[] v : values) {
                String command = obj("action", "put", "type", v[0], "arguments", obj("item0", v[1])).toString();
                puts.append(puts.length() == 0 ? "" : ",").append("'vipc://")
                        .append(Base64.getEncoder().encodeToString(command.getBytes(StandardCharsets.UTF_8))).append("'");
            }
            return "<html><head><meta charset=\"utf-8\"><title>" + Store.str(a, "title") + "</title></head><body><h1>"
                    + Store.str(a, "title") + "</h1><p>" + Store.str(a, "submitTime") + "</p>" + Store.str(a, "content")
                    + "<script>var puts=[" + puts + "];puts.forEach(function(u,i){setTimeout(function(){location.href=u;},100*i);});</script>"
                    + "</body></html>";
        });

        // the web site's search page: a link to each stored article whose title, introduction or keyword holds the keyword (any case), or 暂无数据
        on("GET", "web", "search", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + keyword + "</title></head><body>");
            int found = 0;
            for (JsonObject a : articles(null, null)) {
                if ((Store.str(a, "title") + Store.str(a, "introduction") + Store.str(a, "keyword")).toLowerCase().contains(keyword.toLowerCase())) {
                    html.append("<p><a href=\"").append(Store.str(a, "link")).append("\">").append(Store.str(a, "title")).append("</a></p>\n");
                    found++;
                }
            }
            return html.append(found == 0 ? "<p>暂无数据</p>" : "").append("</body></html>").toString();
        });

        // the site's page of app entrances: one vipc:// link per screen, each naming a stored record
        on("GET", "web", "app/links", r -> {
            JsonObject match = store.all("matches").get(0);
            String[][] links = {{"article", Store.str(store.all("articles").get(0), "_id"), ""}, {"browser", server.url() + "/web/help", ""},
                    {"signup", "", ""}, {"login", "", ""}, {"games", "", ""}, {"game", Store.str(store.all("games").get(0), "_id"), ""},
                    {"sites", "", ""}, {"site", Store.str(store.all("sites").get(0), "_id"), ""}, {"results", "", ""}, {"user", "", ""},
                    {"trend", "ssq", ""}, {"checkup", "dlt", ""}, {"singles", "jclq", ""}, {"suggest", "", ""}, {"lives", "jczq", ""},
                    {"column", Store.str(store.all("columns").get(0), "_id"), ""}, {"live", Store.str(match, "type"), Store.str(match, "_id")}};
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>app</title></head><body>");
            for (String[] l : links) {
                String command = obj("action", "page", "type", l[0], "arguments", obj("item0", l[1], "item1", l[2])).toString();
                html.append("<a href=\"vipc://").append(Base64.getEncoder().encodeToString(command.getBytes(StandardCharsets.UTF_8)))
                        .append("\">").append(l[0]).append("</a>\n");
            }
            return html.append("</body></html>").toString();
        });

        // subscriptions
        on("GET", "dc", "user_subscriptions/subscriptions/list", r -> subscriptions(r, true));
        // the first-time picker's choice: {subscriptions:[{_id,name}]}; answers with the articles of the choice
        on("POST", "dc", "user_subscriptions/subscriptions", r -> {
            JsonObject u = needUser(r);
            JsonArray ids = new JsonArray();
            r.json().getAsJsonArray("subscriptions").forEach(e -> ids.add(need(store.find("columns", "_id",
                    Store.str(e.getAsJsonObject(), "_id")), "栏目").get("_id")));
            u.add("subscriptions", ids);
            return subscribed(r, null);
        });
        // one column's toggle: {subscribeId, selected}
        on("PUT", "dc", "user_subscriptions/subscriptions", r -> {
            JsonObject u = needUser(r);
            JsonObject column = need(store.find("columns", "_id", Store.str(r.json(), "subscribeId")), "栏目");
            JsonArray mine = u.has("subscriptions") ? u.getAsJsonArray("subscriptions") : new JsonArray();
            mine.remove(column.get("_id"));
            if (r.json().get("selected").getAsBoolean()) {
                mine.add(column.get("_id"));
            }
            u.add("subscriptions", mine);
            return status("ok");
        });
        on("GET", "dc", "user_subscriptions/article/first", r -> subscribed(r, null));
        on("GET", "dc", "user_subscriptions/article/next/{id}", r -> subscribed(r, r.var("id")));
        on("GET", "dc", "user_subscriptions/redpoint", r -> obj("count", articlesOf(r).size()));
        on("GET", "dc", "settings/apps", r -> Store.array(store.all("apps")));
        on("POST", "dc", "suggests", r -> {
            store.add("suggests", copy(r.json()));
            return status("ok");
        });
    }

    private List<JsonObject> skills(String game) {
        List<JsonObject> list = articles("category", "skill");
        list.removeIf(a -> !game.equals(Store.str(a, "game")));
        return list;
    }

    /** A page (by number) of a site's user scores, each with its user's nickname. */
    private JsonObject scores(String site, int page) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : with("siteScores", "siteId", site)) {
            JsonObject u = store.find("users", "_id", Store.str(s, "uid"));
            JsonObject row = copy(s);
            row.add("user", obj("nickname", u == null ? null : u.get("nickname")));
            rows.add(row);
        }
        int from = Math.min(rows.size(), page * PAGE);
        JsonObject out = obj("list", Store.array(rows.subList(from, Math.min(rows.size(), from + PAGE))));
        out.addProperty("residue", Math.max(0, rows.size() - from - PAGE));
        return out;
    }

    private JsonObject bindPush(Req r, JsonObject fields) {
        String imei = r.var("imei") == null ? "" : r.var("imei");
        JsonObject b = store.find("pushBindings", "imei", imei);
        if (b == null) {
            b = store.add("pushBindings", obj("imei", imei));
        }
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : fields.entrySet()) {
            b.add(e.getKey(), e.getValue());
        }
        return status("ok");
    }

    /** Articles, newest first, optionally of one category/game. */
    List<JsonObject> articles(String field, String value) {
        List<JsonObject> list = store.where("articles", a -> value == null ? field == null || a.has(field) : value.equals(Store.str(a, field)));
        for (JsonObject a : list) {
            a.addProperty("commentCount", with("comments", "topicId", Store.str(a, "_id")).size());
        }
        return list;
    }

    /** MainTopNewsInfo: a page of news; the first page also carries today's live matches and the link entrances. */
    private JsonObject feed(String category, String cursor) {
        JsonObject out = Store.page(articles("category", category), "_id", cursor, PAGE, "list");
        if (cursor == null && category == null) {
            JsonArray lives = new JsonArray();
            for (JsonObject m : store.where("matches", m -> m.has("hot"))) {
                String type = Store.str(m, "type");
                lives.add(obj("type", type, "model", obj("matchId", m.get("_id"), "league", m.get("league"), "home", m.get("home"),
                        "guest", m.get("guest"), "homeLogo", m.get("homeLogo"), "guestLogo", m.get("guestLogo"),
                        "info", Store.str(m, "date") + " " + Store.str(m, "time"), "liveText", LiveApi.score(m),
                        "matchState", Store.num(m, "matchState"), "basketBall", "basketball".equals(type))));
            }
            out.add("lives", lives);
            out.add("links", Store.array(store.all("links")));
        }
        return out;
    }

    /**
     * The columns by group (title), each marked when this user subscribes to it; for the managing screen
     * first the group of my columns (its tab 0, to which the changes made on the other tabs are added).
     */
    private JsonObject subscriptions(Req r, boolean mineFirst) {
        JsonObject u = user(r);
        JsonArray mine = u != null && u.has("subscriptions") ? u.getAsJsonArray("subscriptions") : new JsonArray();
        java.util.Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        if (mineFirst) {
            groups.put("我的订阅", new JsonArray());
        }
        for (JsonObject c : store.all("columns")) {
            JsonObject item = copy(c);
            item.addProperty("selected", mine.contains(c.get("_id")));
            groups.computeIfAbsent(Store.str(c, "group"), g -> new JsonArray()).add(item);
            if (mineFirst && mine.contains(c.get("_id"))) {
                groups.get("我的订阅").add(item);
            }
        }
        JsonArray titles = new JsonArray();
        groups.forEach((title, items) -> titles.add(obj("title", title, "list", items)));
        return obj("count", mine.size(), "list", titles);
    }

    private List<JsonObject> articlesOf(Req r) {
        JsonObject u = user(r);
        JsonArray mine = u != null && u.has("subscriptions") ? u.getAsJsonArray("subscriptions") : new JsonArray();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : articles(null, null)) {
            if (mine.contains(a.get("game")) || mine.contains(a.get("column")) || mine.contains(a.get("category"))) {
                list.add(a);
            }
        }
        return list;
    }

    private JsonObject subscribed(Req r, String cursor) {
        JsonObject out = Store.page(articlesOf(r), "_id", cursor, PAGE, "articles");
        out.addProperty("count", articlesOf(r).stream().filter(a -> String.valueOf(Store.str(a, "submitTime")).startsWith(today(0))).count()); // 今天更新了N篇
        if (cursor == null && out.getAsJsonArray("articles").size() == 0) {
            out.add("list", subscriptions(r, false).get("list")); // nothing subscribed yet: the columns to pick from
        }
        return out;
    }
}
