package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Helpers shared by the stand-in server's handler groups (one group per base or area). */
abstract class Api {
    final StubServer server;
    final Store store;

    Api(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    abstract void register();

    void on(String method, String base, String pattern, StubServer.Handler h) {
        server.on(method, base, pattern, h);
    }

    /** A JSON object from name/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Pairs are read two at a time. A trailing key without a value is dropped and a null value
        // leaves its key out, so obj("a", 1, "b", null, "c") gives {"a":1}.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v != null) {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    static JsonObject copy(JsonObject o) {
        // A deep copy made by printing and reparsing, so edits to the result leave the original
        // untouched, such as a stored post in CircleApi.
        return new com.google.gson.JsonParser().parse(o.toString()).getAsJsonObject();
    }

    static JsonObject status(String s) {
        return obj("status", s);
    }

    static JsonArray strings(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String s : values) {
            a.add(new JsonPrimitive(s));
        }
        return a;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today(int plusDays) {
        // The long literal keeps the millisecond product in long arithmetic; today(-1) is the date
        // 24 hours back, in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    /** The logged-in user: uid with utk, or nutk, from the body, query or cookies; else null. */
    JsonObject user(Req r) {
        // A matching nutk wins. Otherwise uid must name a user whose stored utk equals the given
        // utk, so a user without a utk can only get in by nutk.
        String nutk = r.param("nutk");
        if (nutk != null) {
            JsonObject u = store.find("users", "nutk", nutk);
            if (u != null) {
                return u;
            }
        }
        JsonObject u = store.find("users", "_id", r.param("uid"));
        return u != null && Store.str(u, "utk") != null && Store.str(u, "utk").equals(r.param("utk")) ? u : null;
    }

    JsonObject needUser(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            throw new Req.Fail(401, "请先登录");
        }
        return u;
    }

    JsonObject need(JsonObject o, String what) {
        if (o == null) {
            throw new Req.Fail(404, what + "不存在");
        }
        return o;
    }

    /** The records of a collection with the given field value, newest first as stored. */
    List<JsonObject> with(String name, String field, String value) {
        // A null value matches no record.
        return store.where(name, o -> value != null && value.equals(Store.str(o, field)));
    }
}
