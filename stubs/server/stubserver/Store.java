package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * Stand-in for the servers' databases: every file of stubs/server/data (a JSON array of records)
 * becomes a collection named after the file; what the app sends is added to these collections in
 * memory, and every answer is computed from them.
 */
public class Store {
    private final Map<String, List<JsonObject>> collections = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(1000);

    public Store(File dir) throws IOException {
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data folder: " + dir);
        }
        for (File f : files) {
            JsonArray array = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
            collections.put(f.getName().substring(0, f.getName().length() - 5), list);
        }
    }

    /** A live copy of the collection; callers that change it hold the store's lock. */
    public synchronized List<JsonObject> all(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonObject o : all(name)) {
            if (value != null && value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** Adds a record at the head (newest first) and gives it an _id when it has none. */
    public synchronized JsonObject add(String name, JsonObject o) {
        if (!o.has("_id")) {
            o.addProperty("_id", newId());
        }
        all(name).add(0, o);
        return o;
    }

    public synchronized boolean remove(String name, String id) {
        return all(name).removeIf(o -> id.equals(str(o, "_id")));
    }

    public String newId() {
        return Long.toString(seq.incrementAndGet());
    }

    /**
     * The page after the record whose field equals cursor (the first page when cursor is null):
     * {listKey: [...], "residue": records left after this page}.
     */
    public static JsonObject page(List<JsonObject> list, String field, String cursor, int size, String listKey) {
        int from = cursor == null ? 0 : list.size(); // an unknown cursor has nothing after it
        if (cursor != null) {
            for (int i = 0; i < list.size(); i++) {
                if (cursor.equals(str(list.get(i), field))) {
                    from = i + 1;
                    break;
                }
            }
        }
        int to = Math.min(list.size(), from + size);
        JsonArray items = new JsonArray();
        for (JsonObject o : list.subList(Math.min(from, to), to)) {
            items.add(o);
        }
        JsonObject out = new JsonObject();
        out.add(listKey, items);
        out.addProperty("residue", list.size() - to);
        return out;
    }

    public static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    public static Comparator<JsonObject> by(String field) {
        return Comparator.comparing(o -> str(o, field));
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
