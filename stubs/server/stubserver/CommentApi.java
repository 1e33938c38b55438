/*
 * Serves article comments on the comment routes by reading and writing the comments collection of
 * the shared store. Rows are shaped with the author taken from users and, for the message lists,
 * the article title taken from articles. Topic pages and both message lists go through Store.page
 * on the _id cursor, PAGE rows at a time. The first topic page also carries the most upvoted
 * comments. Upvotes live on the comment itself as a supporters array of voter ids, so both the
 * count and the supported flag are read from it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the comment server (comment base): article comments by topic (an article's id),
 * replies, upvotes, and the "replies to me" / "my comments" message lists, kept in comments.
 */
class CommentApi extends Api {
    private static final int PAGE = 10;

    CommentApi(StubServer server) {
        super(server);
    }

    @Override
    void register() {
        on("GET", "comment", "topic/{topicId}/first", r -> page(r, r.var("topicId"), null));
        on("GET", "comment", "topic/{topicId}/next/{id}", r -> page(r, r.var("topicId"), r.var("id")));
        on("POST", "comment", "comment", r -> {
            JsonObject u = needUser(r);
            // Blank or whitespace-only content is refused with 400 before anything is stored.
            if (r.param("content") == null || r.param("content").trim().isEmpty()) {
                throw new Req.Fail(400, "评论内容不能为空");
            }
            JsonObject c = store.add("comments", obj("topicId", r.param("topicId"), "uid", u.get("_id"), "content", r.param("content"),
                    "replyId", r.param("replyId"), "source", "android", "submitTime", now()));
            return obj("status", "ok", "_id", c.get("_id"));
        });
        on("POST", "comment", "comment/{id}/wonderful", r -> {
            JsonObject c = need(store.find("comments", "_id", r.var("id")), "评论");
            String who = voter(r);
            if (!c.has("supporters")) {
                c.add("supporters", new JsonArray());
            }
            // A duplicate vote is found by searching the array's JSON text for the quoted voter
            // id, so each voter counts at most once. The answer's wonderful is the new count.
            if (c.getAsJsonArray("supporters").toString().contains("\"" + who + "\"")) {
                throw new Req.Fail(400, "已经赞过了");
            }
            c.getAsJsonArray("supporters").add(who);
            return obj("status", "ok", "wonderful", c.getAsJsonArray("supporters").size());
        });
        // The count is the size of the whole list of others' replies to the signed-in user's
        // comments.
        on("POST", "comment", "comment/unread", r -> obj("count", replies(needUser(r)).size()));
        on("POST", "comment", "comment/reply/comments/first", r -> messages(replies(needUser(r)), null));
        on("POST", "comment", "comment/reply/comments/next/{id}", r -> messages(replies(needUser(r)), r.var("id")));
        on("POST", "comment", "comment/mine/comments/first", r -> messages(with("comments", "uid", Store.str(needUser(r), "_id")), null));
        on("POST", "comment", "comment/mine/comments/next/{id}", r -> messages(with("comments", "uid", Store.str(needUser(r), "_id")), r.var("id")));
    }

    private String voter(Req r) {
        JsonObject u = user(r);
        // A signed-in voter is keyed by user id and anyone else by the vid parameter. A request
        // without vid gives visitor:null, so all such visitors share one vote.
        return u != null ? Store.str(u, "_id") : "visitor:" + r.param("vid");
    }

    /** ArticleCommentInfo: the most upvoted comments (first page only) and a page of the newest. */
    private JsonObject page(Req r, String topicId, String cursor) {
        List<JsonObject> all = with("comments", "topicId", topicId);
        JsonObject out = Store.page(all, "_id", cursor, PAGE, "list");
        JsonArray list = new JsonArray();
        out.getAsJsonArray("list").forEach(e -> list.add(comment(r, e.getAsJsonObject(), 0)));
        out.add("list", list);
        JsonArray hottest = new JsonArray();
        // Hottest is built only for the first page, where there is no cursor. Comments with no
        // supporters array are dropped, the rest are sorted by upvotes with the highest first, and
        // the top three are kept.
        if (cursor == null) {
            List<JsonObject> hot = new ArrayList<>(all);
            hot.removeIf(c -> !c.has("supporters"));
            hot.sort((a, b) -> b.getAsJsonArray("supporters").size() - a.getAsJsonArray("supporters").size());
            hot.stream().limit(3).forEach(c -> hottest.add(comment(r, c, 0)));
        }
        out.add("hottest", hottest);
        return out;
    }

    private JsonObject comment(Req r, JsonObject c, int depth) {
        JsonObject u = store.find("users", "_id", Store.str(c, "uid"));
        JsonArray replies = new JsonArray();
        JsonObject replied = store.find("comments", "_id", Store.str(c, "replyId"));
        // Nests the comment this one replies to, recursively. The depth cap stops after five
        // nested levels, so long or circular reply chains still end.
        if (replied != null && depth < 5) {
            replies.add(comment(r, replied, depth + 1));
        }
        JsonArray supporters = c.has("supporters") ? c.getAsJsonArray("supporters") : new JsonArray();
        return obj("_id", c.get("_id"), "avatar", u == null ? null : u.get("avatar"), "nickname", u == null ? null : u.get("nickname"),
                "content", c.get("content"), "source", c.get("source"), "submitTime", c.get("submitTime"),
                "wonderful", supporters.size(), "supported", supporters.toString().contains("\"" + voter(r) + "\""), "replies", replies);
    }

    /** Others' replies to my comments. */
    private List<JsonObject> replies(JsonObject me) {
        String uid = Store.str(me, "_id");
        return store.where("comments", c -> {
            JsonObject replied = store.find("comments", "_id", Store.str(c, "replyId"));
            // A comment counts when the comment it replies to belongs to me and its own author is
            // someone else, so my replies to myself never appear.
            return replied != null && uid.equals(Store.str(replied, "uid")) && !uid.equals(Store.str(c, "uid"));
        });
    }

    /** MessageInfo rows: who wrote, what, under which article. */
    private JsonObject messages(List<JsonObject> comments, String cursor) {
        JsonObject out = Store.page(comments, "_id", cursor, PAGE, "list");
        JsonArray list = new JsonArray();
        out.getAsJsonArray("list").forEach(e -> {
            JsonObject c = e.getAsJsonObject();
            JsonObject u = store.find("users", "_id", Store.str(c, "uid"));
            JsonObject a = store.find("articles", "_id", Store.str(c, "topicId"));
            // A missing author or article gives a null nickname or title instead of failing the
            // row.
            list.add(obj("_id", c.get("_id"), "nickname", u == null ? null : u.get("nickname"), "content", c.get("content"),
                    "title", a == null ? null : a.get("title"), "topicId", c.get("topicId")));
        });
        out.add("list", list);
        return out;
    }
}
