/*
 * Serves the community screens from the store: the handlers set up in register() read and write
 * the posts, circleComments, follows and users collections. Most lists go through posts() or
 * comments(). Each lets Store.page cut 10 stored rows by an _id cursor, then dresses every row for
 * the app with author fields, counts and the viewer's vote. Every write needs a logged-in caller
 * through needUser, and votes live as uid arrays inside the post record. Records, rankings,
 * recommendations and notifications are worked out on each request by scanning the collections.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for the community server (community base): chats and plans (posts), their comments,
 * likes, follows, users' pages, notifications and image upload tokens, kept in the posts,
 * circleComments and follows collections.
 */
class CircleApi extends Api {
    private static final int PAGE = 10;

    CircleApi(StubServer server) {
        super(server);
    }

    @Override
    void register() {
        String c = "community";
        // Chats are paged like any list. Then the topic of the first chat with a non-empty topic,
        // in store.where order, is added to the page object.
        on("GET", c, "chats", r -> {
            // 首页的话题：最新一条带话题的聊天的话题
            JsonObject out = posts(r, p -> "chat".equals(Store.str(p, "kind")), null);
            store.where("posts", p -> "chat".equals(Store.str(p, "kind")) && p.has("topic") && !Store.str(p, "topic").isEmpty()).stream()
                    .findFirst().ifPresent(p -> out.addProperty("topic", Store.str(p, "topic")));
            return out;
        });
        on("GET", c, "chats/next/{id}", r -> posts(r, p -> "chat".equals(Store.str(p, "kind")), r.var("id")));
        on("GET", c, "chats/{id}", r -> post(r, need(store.find("posts", "_id", r.var("id")), "帖子")));
        on("GET", c, "solutions/digit", r -> posts(r, kind("digit"), null));
        on("GET", c, "solutions/sport", r -> posts(r, kind("sport"), null));
        on("GET", c, "solutions/{id}", r -> post(r, need(store.find("posts", "_id", r.var("id")), "方案")));
        // The body is copied, then kind, type, uid and postTime are set over anything the client
        // sent, so a chat stores type 1 and its author's id.
        on("POST", c, "chats", r -> {
            JsonObject u = needUser(r);
            JsonObject p = copy(r.json());
            p.addProperty("kind", "chat");
            p.addProperty("type", 1);
            p.addProperty("uid", Store.str(u, "_id"));
            p.addProperty("postTime", now());
            store.add("posts", p);
            return status("ok");
        });
        on("POST", c, "solutions", r -> {
            JsonObject u = needUser(r);
            JsonObject p = copy(r.json());
            // A body with a digit or digit3 field becomes a digit plan of type 3; any other body,
            // such as one with only jczq, becomes a sport plan of type 2.
            p.addProperty("kind", p.has("digit") || p.has("digit3") ? "digit" : "sport");
            p.addProperty("type", p.has("digit") || p.has("digit3") ? 3 : 2);
            p.addProperty("uid", Store.str(u, "_id"));
            p.addProperty("postTime", now());
            store.add("posts", p);
            return status("ok");
        });
        on("PUT", c, "chats/{id}/delete", r -> delete(r));
        on("PUT", c, "solutions/{id}/delete", r -> delete(r));
        // The {type} part is not read: each non-empty topic of any post, chat or plan, is listed
        // once, in the order store.all gives.
        on("GET", c, "topic/{type}", r -> {
            java.util.Set<String> topics = new java.util.LinkedHashSet<>();
            store.all("posts").forEach(p -> {
                if (p.has("topic") && !Store.str(p, "topic").isEmpty()) {
                    topics.add(Store.str(p, "topic"));
                }
            });
            return strings(topics);
        });
        on("POST", c, "topic/chats", r -> topic(r, null));
        on("POST", c, "topic/chats/next/{id}", r -> topic(r, r.var("id")));
        on("GET", c, "solutions/{kind}/next/{id}", r -> posts(r, kind(r.var("kind")), r.var("id")));
        on("GET", c, "solutions/list/jczq/{issue}", r -> posts(r, match(r.var("issue")), null));
        on("GET", c, "solutions/list/jczq/{issue}/next/{id}", r -> posts(r, match(r.var("issue")), r.var("id")));
        on("GET", c, "solutions/list/{game}", r -> posts(r, game(r.var("game")), null));
        on("GET", c, "solutions/list/{game}/next/{id}", r -> posts(r, game(r.var("game")), r.var("id")));

        // experts' recommendations: plans of users with an expert title, newest first, and a broadcast line
        on("GET", c, "recommend/digit", r -> recommend(r, "digit", null));
        on("GET", c, "recommend/sport", r -> recommend(r, "sport", null));
        // The cursor post also fixes the kind, so paging stays within digit or sport plans; an
        // unknown id answers 404.
        on("GET", c, "recommend/next/{id}", r -> {
            JsonObject p = need(store.find("posts", "_id", r.var("id")), "方案");
            return recommend(r, Store.str(p, "kind"), r.var("id"));
        });
        on("GET", c, "comments/{postId}", r -> comments(r.var("postId"), null));
        on("GET", c, "comments/{postId}/next/{id}", r -> comments(r.var("postId"), r.var("id")));
        on("POST", c, "comments/{postId}", r -> {
            JsonObject u = needUser(r);
            need(store.find("posts", "_id", r.var("postId")), "帖子");
            // A missing post answers 404 before anything is stored. Without a replyId the obj
            // helper leaves that field out, so comment() later finds no reply target.
            store.add("circleComments", obj("postId", r.var("postId"), "uid", u.get("_id"), "content", r.param("content"),
                    "replyId", r.param("replyId"), "postTime", now()));
            return status("ok");
        });
        on("PUT", c, "posts/{postId}/wonderful", r -> {
            JsonObject u = needUser(r);
            JsonObject p = need(store.find("posts", "_id", r.var("postId")), "帖子");
            String uid = Store.str(u, "_id");
            // One vote per user: a uid already in either list is refused, so a like can't later
            // become a dislike.
            if (mine(p, "likes", uid) || mine(p, "dislikes", uid)) {
                throw new Req.Fail(400, "已经评价过了");
            }
            // A wonderful value above 0 records a like and anything else a dislike. The uid is
            // appended to the found record's array with no separate save call, and the reply
            // carries the new like count.
            String list = Store.num(r.json(), "wonderful") > 0 ? "likes" : "dislikes";
            if (!p.has(list)) {
                p.add(list, new JsonArray());
            }
            p.getAsJsonArray(list).add(uid);
            return obj("wonderful", count(p, "likes"), "status", "ok", "statusCode", 200, "message", "ok");
        });

        on("GET", c, "users/interests/recommend", r -> {
            JsonObject me = user(r);
            JsonArray out = new JsonArray();
            for (JsonObject u : store.all("users")) {
                // Without a login every user is listed. With one, users the viewer follows and the
                // viewer's own record, compared by identity, are left out.
                if (me == null || !(follows(Store.str(me, "_id"), Store.str(u, "_id")) || u == me)) {
                    out.add(obj("uid", u.get("_id"), "avatar", u.get("avatar"), "nickname", u.get("nickname"),
                            "recommendInfo", with("posts", "uid", Store.str(u, "_id")).size() + "篇帖子", "userTitle", u.get("userTitle")));
                }
            }
            return out;
        });
        on("GET", c, "users/interests/posts", r -> posts(r, followed(r), null));
        on("GET", c, "users/interests/posts/next/{id}", r -> posts(r, followed(r), r.var("id")));
        on("PUT", c, "users/interests/{uid}", r -> {
            String me = Store.str(needUser(r), "_id");
            need(store.find("users", "_id", r.var("uid")), "用户");
            if (!follows(me, r.var("uid"))) {
                // An unknown uid answers 404 first; following the same person twice adds no second
                // row.
                store.add("follows", obj("uid", me, "target", r.var("uid"), "time", now()));
            }
            return status("ok");
        });
        on("PUT", c, "users/interests/{uid}/cancel", r -> {
            String me = Store.str(needUser(r), "_id");
            // Every matching row is removed from the list store.all returns, under the store's
            // lock; a follow that doesn't exist still answers ok.
            synchronized (store) {
                store.all("follows").removeIf(f -> me.equals(Store.str(f, "uid")) && r.var("uid").equals(Store.str(f, "target")));
            }
            return status("ok");
        });
        on("GET", c, "users/news", r -> {
            JsonObject me = needUser(r);
            // count is the viewer's notices of any type, fans the follow rows aimed at the viewer,
            // and interest all posts by people the viewer follows, unpaged.
            return obj("count", notices(me, null).size(), "fans", with("follows", "target", Store.str(me, "_id")).size(),
                    "interest", store.where("posts", followed(r)).size());
        });
        on("GET", c, "notices/{type}", r -> Store.page(notices(needUser(r), r.var("type")), "_id", null, PAGE, "list"));
        on("GET", c, "notices/{type}/next/{id}", r -> Store.page(notices(needUser(r), r.var("type")), "_id", r.var("id"), PAGE, "list"));
        on("GET", c, "users/{uid}/info", r -> {
            JsonObject u = need(store.find("users", "_id", r.var("uid")), "用户");
            return obj("avatar", u.get("avatar"), "nickname", u.get("nickname"), "fansCount", with("follows", "target", r.var("uid")).size(),
                    "interestCount", with("follows", "uid", r.var("uid")).size());
        });
        on("GET", c, "users/{uid}/chats", r -> posts(r, by(r.var("uid"), "chat"), null));
        on("GET", c, "users/{uid}/chats/next/{id}", r -> posts(r, by(r.var("uid"), "chat"), r.var("id")));
        on("GET", c, "users/{uid}/solutions/{kind}", r -> sheet(r, null));
        on("GET", c, "users/{uid}/solutions/{kind}/next/{id}", r -> sheet(r, r.var("id")));
        on("GET", c, "users/{uid}/{type}", r -> fans(r, null));
        on("GET", c, "users/{uid}/{type}/next/{id}", r -> fans(r, r.var("id")));
        on("POST", c, "file/community/image/token", r -> tokens(r, "community"));
        on("POST", c, "file/main/avatar/token", r -> tokens(r, "avatar"));
    }

    /** A user's plans of one kind with the user's record: one for 竞技彩, one per game (and the blue-ball record) for 数字彩. */
    private JsonObject sheet(Req r, String cursor) {
        String uid = r.var("uid");
        JsonObject out = posts(r, by(uid, r.var("kind")), cursor);
        JsonObject rank = new JsonObject();
        if ("sport".equals(r.var("kind"))) {
            rank.add("sport", record(uid, kind("sport")));
        } else {
            // Per-game records match only the game field, not kind; bluemaster covers all of the
            // user's digit plans.
            for (String g : new String[]{"ssq", "dlt", "fc3d", "pl3"}) {
                rank.add(g, record(uid, game(g)));
            }
            rank.add("bluemaster", record(uid, kind("digit")));
        }
        out.add("rank", rank);
        return out;
    }

    /** Plans, won plans (status bonus), their rate, wins in a row from the newest, and the ranking by wins among users. */
    private JsonObject record(String uid, Predicate<JsonObject> plans) {
        int count = 0;
        int bonus = 0;
        int combo = -1;
        for (JsonObject p : store.where("posts", plans.and(p -> uid.equals(Store.str(p, "uid"))))) {
            count++;
            bonus += won(p) ? 1 : 0;
            // combo is fixed at the first unwon plan as the number of wins before it. Plans won,
            // won, lost, won give count 4, bonus 3, combo 2; with no loss it stays -1 and count is
            // reported.
            combo = combo < 0 && !won(p) ? count - 1 : combo;
        }
        int ranking = 1;
        for (JsonObject u : store.all("users")) {
            String other = Store.str(u, "_id");
            // Ranking is one plus the number of users with strictly more won plans, so ties share
            // a place. Week and month both get this all-time figure, and each user costs one more
            // scan of posts.
            ranking += store.where("posts", plans.and(p -> other.equals(Store.str(p, "uid")) && won(p))).size() > bonus ? 1 : 0;
        }
        return obj("count", count, "bonusCount", bonus, "rate", count == 0 ? 0.0 : (double) bonus / count,
                "combo", combo < 0 ? count : combo, "weekRanking", ranking, "monthRanking", ranking);
    }

    private static boolean won(JsonObject plan) {
        // A plan counts as won when "status":"bonus" appears anywhere in its JSON text, so one
        // nested entry with that status marks the whole plan.
        return plan.toString().contains("\"status\":\"bonus\"");
    }

    private JsonObject recommend(Req r, String kind, String cursor) {
        JsonObject out = posts(r, p -> kind.equals(Store.str(p, "kind")) && expert(Store.str(p, "uid")), cursor);
        JsonArray list = out.getAsJsonArray("list");
        // The broadcast names the author of this page's first row, whose nickname post() added; an
        // empty page gives 暂无推荐.
        String last = list.size() == 0 ? "暂无推荐" : Store.str(list.get(0).getAsJsonObject(), "nickname") + " 发布了新方案";
        out.add("broadcast", obj("value", last));
        return out;
    }

    private boolean expert(String uid) {
        JsonObject u = store.find("users", "_id", uid);
        // Matches the userTitle JSON text for an expert or bluemaster key set to true or to any
        // string: {"expert":"x"} passes, {"expert":false} does not.
        return u != null && u.has("userTitle") && u.getAsJsonObject("userTitle").toString().matches(".*\"(expert|bluemaster)\":(true|\"[^\"]+\").*");
    }

    private JsonArray tokens(Req r, String folder) {
        needUser(r);
        JsonArray out = new JsonArray();
        // At least one token is made. Each key is a fresh store id under the folder with .png, and
        // the token is just the key with an upload: prefix.
        int n = Math.max(1, Store.num(r.json(), "count"));
        for (int i = 0; i < n; i++) {
            String key = "/" + folder + "/" + store.newId() + ".png";
            out.add(obj("key", key, "token", "upload:" + key));
        }
        return out;
    }

    private JsonObject delete(Req r) {
        // The post is looked up before the login check, so a missing post answers 404 even to a
        // guest. Only the author may delete, and the post's comments stay in circleComments, which
        // notices() then skips.
        JsonObject p = need(store.find("posts", "_id", r.var("id")), "帖子");
        if (!Store.str(needUser(r), "_id").equals(Store.str(p, "uid"))) {
            throw new Req.Fail(403, "只能删除自己的帖子");
        }
        store.remove("posts", r.var("id"));
        return status("ok");
    }

    private JsonObject topic(Req r, String cursor) {
        String topic = r.param("topic");
        JsonObject out = posts(r, p -> "chat".equals(Store.str(p, "kind")) && topic != null && topic.equals(Store.str(p, "topic")), cursor);
        out.addProperty("topic", topic);
        return out;
    }

    private static Predicate<JsonObject> kind(String kind) {
        return p -> kind.equals(Store.str(p, "kind"));
    }

    private static Predicate<JsonObject> by(String uid, String kind) {
        return p -> uid.equals(Store.str(p, "uid")) && kind.equals(Store.str(p, "kind"));
    }

    private static Predicate<JsonObject> game(String game) {
        return p -> game.equals(Store.str(p, "game"));
    }

    private static Predicate<JsonObject> match(String issue) {
        // Matches a plan when its jczq object's JSON text holds the issue as a quoted string
        // anywhere, key or value.
        return p -> p.has("jczq") && p.getAsJsonObject("jczq").toString().contains("\"" + issue + "\"");
    }

    private Predicate<JsonObject> followed(Req r) {
        // needUser runs when the predicate is built, so a guest gets 401 before any paging.
        String me = Store.str(needUser(r), "_id");
        return p -> follows(me, Store.str(p, "uid"));
    }

    private boolean follows(String uid, String target) {
        for (JsonObject f : with("follows", "uid", uid)) {
            if (target != null && target.equals(Store.str(f, "target"))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject posts(Req r, Predicate<JsonObject> p, String cursor) {
        // Store.page picks the page from the raw stored rows. Only those rows are then dressed by
        // post(), and the dressed list replaces the page's list.
        JsonObject page = Store.page(store.where("posts", p), "_id", cursor, PAGE, "list");
        JsonArray list = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) {
            list.add(post(r, e.getAsJsonObject()));
        }
        page.add("list", list);
        return page;
    }

    /** A post as the app shows it: its images (an empty list when none), author, comment count, likes and the viewer's own vote. */
    private JsonObject post(Req r, JsonObject stored) {
        // Works on a copy, so the added fields never reach the stored record. The likes and
        // dislikes uid arrays are dropped at the end, leaving only counts and the viewer's vote.
        JsonObject p = copy(stored);
        if (!p.has("images")) {
            p.add("images", new JsonArray());
        }
        JsonObject author = store.find("users", "_id", Store.str(p, "uid"));
        p.add("nickname", author == null ? null : author.get("nickname"));
        p.add("avatar", author == null ? null : author.get("avatar"));
        p.add("userTitle", author == null ? null : author.get("userTitle"));
        p.addProperty("commentCount", with("circleComments", "postId", Store.str(p, "_id")).size());
        p.addProperty("wonderful", count(p, "likes"));
        p.addProperty("unWonderful", count(p, "dislikes"));
        JsonObject me = user(r);
        String uid = me == null ? null : Store.str(me, "_id");
        // myWonder is 1 for a like, -1 for a dislike and 0 otherwise. A guest, having a null uid,
        // always gets 0 and canWonder true.
        int my = mine(p, "likes", uid) ? 1 : mine(p, "dislikes", uid) ? -1 : 0;
        p.addProperty("myWonder", my);
        p.addProperty("canWonder", my == 0);
        p.remove("likes");
        p.remove("dislikes");
        return p;
    }

    private static int count(JsonObject p, String list) {
        return p.has(list) ? p.getAsJsonArray(list).size() : 0;
    }

    private static boolean mine(JsonObject p, String list, String uid) {
        return uid != null && p.has(list) && p.getAsJsonArray(list).toString().contains("\"" + uid + "\"");
    }

    private JsonObject comments(String postId, String cursor) {
        JsonObject page = Store.page(with("circleComments", "postId", postId), "_id", cursor, PAGE, "list");
        JsonArray list = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) {
            list.add(comment(e.getAsJsonObject(), 0));
        }
        page.add("list", list);
        return page;
    }

    private JsonObject comment(JsonObject c, int depth) {
        JsonObject u = store.find("users", "_id", Store.str(c, "uid"));
        JsonArray replies = null;
        JsonObject replied = store.find("circleComments", "_id", Store.str(c, "replyId"));
        // replies holds at most the one comment this one answers, which nests its own target. The
        // depth check stops after five nested levels, so a chain shows at most six comments and a
        // reply loop ends.
        if (replied != null && depth < 5) {
            replies = new JsonArray();
            replies.add(comment(replied, depth + 1));
        }
        return obj("_id", c.get("_id"), "avatar", u == null ? null : u.get("avatar"), "nickname", u == null ? null : u.get("nickname"),
                "content", c.get("content"), "postTime", c.get("postTime"), "replies", replies, "userTitle", u == null ? null : u.get("userTitle"));
    }

    /** Comments others left on my posts (type chat or solution), as message rows pointing at the post. */
    private List<JsonObject> notices(JsonObject me, String type) {
        List<JsonObject> out = new ArrayList<>();
        String uid = Store.str(me, "_id");
        for (JsonObject c : store.all("circleComments")) {
            JsonObject p = store.find("posts", "_id", Store.str(c, "postId"));
            // With no type every notice counts; type chat keeps comments on chats, and any other
            // type keeps those on non-chat posts.
            boolean wanted = type == null || ("chat".equals(type) == "chat".equals(Store.str(p, "kind")));
            // Only comments by others on the viewer's own existing posts become notices, which is
            // why postWasDeleted is false on every row.
            if (p != null && uid.equals(Store.str(p, "uid")) && !uid.equals(Store.str(c, "uid")) && wanted) {
                JsonObject n = comment(c, 0);
                n.addProperty("postId", Store.str(p, "_id"));
                n.addProperty("postType", Store.num(p, "type"));
                n.addProperty("postWasDeleted", false);
                n.add("uid", c.get("uid"));
                out.add(n);
            }
        }
        return out;
    }

    private JsonObject fans(Req r, String cursor) {
        // A type starting with fans lists the follow rows aimed at uid and shows each follower;
        // any other type lists uid's own rows and shows whom uid follows.
        boolean fans = r.var("type").startsWith("fans");
        List<JsonObject> rows = new ArrayList<>();
        JsonObject me = user(r);
        for (JsonObject f : with("follows", fans ? "target" : "uid", r.var("uid"))) {
            String other = Store.str(f, fans ? "uid" : "target");
            JsonObject u = store.find("users", "_id", other);
            rows.add(obj("_id", f.get("_id"), "uid", other, "avatar", u == null ? null : u.get("avatar"),
                    "nickname", u == null ? null : u.get("nickname"),
                    "unfoucus", me == null || !follows(Store.str(me, "_id"), other)));
        }
        // Unlike the other lists, this page is cut by the listed person's uid, not the follow
        // row's _id.
        return Store.page(rows, "uid", cursor, PAGE, "list");
    }
}
