package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** One request to the stand-in server: its base, the path after the base's "api/", path variables, query, body, cookies. */
public class Req {
    public final String method;
    public final String base;
    public final String path;
    public final Map<String, String> vars = new HashMap<>();
    public final Map<String, String> query;
    public final String body;
    public final Map<String, String> cookies = new HashMap<>();
    /** Cookies the answer sets (a login sets uid, utk and nutk for every base of this host). */
    public final Map<String, String> setCookies = new HashMap<>();
    private JsonObject json;

    public Req(String method, String base, String path, String rawQuery, String body, String cookieHeader) {
        this.method = method;
        this.base = base;
        this.path = path;
        this.query = form(rawQuery);
        this.body = body;
        if (cookieHeader != null) {
            for (String c : cookieHeader.split(";")) {
                int i = c.indexOf('=');
                if (i > 0) {
                    cookies.put(c.substring(0, i).trim(), c.substring(i + 1).trim());
                }
            }
        }
    }

    public String var(String name) {
        return vars.get(name);
    }

    /** The body as JSON, or its form fields (and the query) as a JSON object. */
    public JsonObject json() {
        if (json == null) {
            JsonElement e = null;
            if (body != null && body.trim().startsWith("{")) {
                e = new JsonParser().parse(body);
            }
            if (e != null && e.isJsonObject()) {
                json = e.getAsJsonObject();
            } else {
                json = new JsonObject();
                form(body).forEach(json::addProperty);
            }
            query.forEach((k, v) -> {
                if (!json.has(k)) {
                    json.addProperty(k, v);
                }
            });
        }
        return json;
    }

    /** A field of the body/query, else a cookie (the web views and socket send uid/utk/vid as cookies). */
    public String param(String name) {
        String v = Store.str(json(), name);
        return v != null ? v : cookies.get(name);
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            try {
                if (i > 0) {
                    m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            }
        }
        return m;
    }

    /** An answer with an HTTP error status and the {"message": ...} body the app shows. */
    public static class Fail extends RuntimeException {
        public final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
