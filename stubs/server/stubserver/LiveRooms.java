package stubserver;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the live server's socket.io rooms (namespace /live, and /live/live under the prefix): entering a room gives its
 * vote, score and the newest live and chat messages; older pages, chat messages and votes are
 * read from and kept in the store (roomMessages, matches). Runs on its own local port; the HTTP
 * server hands /socket.io/ requests on to it (long polling only).
 */
class LiveRooms {
    private final Store store;
    private final Gson gson = new Gson();
    private SocketIOServer io;
    private int port;

    LiveRooms(Store store) {
        this.store = store;
    }

    int port() {
        return port;
    }

    void start() {
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setTransports(Transport.POLLING);
        io = new SocketIOServer(config);
        // The app joins "/live" to its live base, so under this server's /live prefix the namespace is /live/live.
        listen(io.addNamespace("/live"));
        listen(io.addNamespace("/live/live"));
        io.start();
    }

    private interface Handler {
        void on(SocketIOClient client, Map<?, ?> data, AckRequest ack);
    }

    /** A room event handled under the store's lock, as the HTTP requests are. */
    private void on(SocketIONamespace live, String event, Handler h) {
        live.addEventListener(event, Map.class, (client, data, ack) -> {
            synchronized (store) {
                h.on(client, data, ack);
            }
        });
    }

    private void listen(SocketIONamespace live) {
        on(live, "/room/enter", (client, data, ack) -> {
            String rid = String.valueOf(data.get("rid"));
            client.joinRoom(rid);
            JsonObject enter = Api.obj("ok", 1, "room", room(rid), "live", page(rid, "live", Integer.MAX_VALUE, 20),
                    "chat", page(rid, "chat", Integer.MAX_VALUE, 20));
            client.sendEvent("/room/enter", json(enter));
        });
        for (String kind : new String[]{"chat", "live"}) {
            on(live, "/" + kind + "/message/list", (client, data, ack) -> {
                String rid = String.valueOf(data.get("rid"));
                int e = Integer.parseInt(String.valueOf(data.get("e")));
                int l = Integer.parseInt(String.valueOf(data.get("l")));
                ack.sendAckData(json(Api.obj("ok", 1, "list", page(rid, kind, e, l))));
            });
        }
        on(live, "/chat/message/create", (client, data, ack) -> {
            String rid = String.valueOf(data.get("rid"));
            JsonObject user = user(client);
            if (user == null) {
                ack.sendAckData(json(Api.obj("ok", 0, "m", "请先登录")));
                return;
            }
            Object c = data.get("c");
            String text = String.valueOf(data.containsKey("m") ? data.get("m") : c instanceof Map ? ((Map<?, ?>) c).get("m") : data.get("content"));
            JsonObject msg = Api.obj("rid", rid, "kind", "chat", "t", 0, "i", page(rid, "chat", Integer.MAX_VALUE, Integer.MAX_VALUE).size() + 1,
                    "n", user.get("nickname"), "un", user.get("_id"), "d", Api.now(), "c", Api.obj("m", text));
            store.add("roomMessages", msg);
            ack.sendAckData(json(Api.obj("ok", 1)));
            // a pushed message carries ok as every answer of the room does
            JsonObject push = gson.fromJson(msg, JsonObject.class);
            push.addProperty("ok", 1);
            live.getRoomOperations(rid).sendEvent("/chat/message", json(push));
        });
        on(live, "/vote/add", (client, data, ack) -> {
            String rid = String.valueOf(data.get("rid"));
            JsonObject m = match(rid);
            if (m == null) {
                ack.sendAckData(json(Api.obj("ok", 0, "m", "房间不存在")));
                return;
            }
            String side = data.containsKey("h") ? "voteH" : "voteG";
            m.addProperty(side, Store.num(m, side) + 1);
            ack.sendAckData(json(Api.obj("ok", 1)));
            live.getRoomOperations(rid).sendEvent("/room/status", json(room(rid)));
        });
    }

    void stop() {
        io.stop();
    }

    private Map<?, ?> json(JsonObject o) {
        return gson.fromJson(o, Map.class);
    }

    private JsonObject user(SocketIOClient client) {
        String cookie = client.getHandshakeData().getHttpHeaders().get("Cookie");
        Req r = new Req("GET", "live", "", null, null, cookie);
        JsonObject u = store.find("users", "_id", r.cookies.get("uid"));
        return u != null && r.cookies.get("utk") != null && r.cookies.get("utk").equals(Store.str(u, "utk")) ? u : null;
    }

    private JsonObject match(String rid) {
        return store.find("matches", "_id", rid.startsWith("room") ? rid.substring(4) : rid);
    }

    /** RoomEntity: votes and score of the room's match, its message counts and switches. */
    private JsonObject room(String rid) {
        JsonObject m = match(rid);
        String score = m == null ? "VS" : LiveApi.score(m);
        String[] hg = score.contains(":") ? score.split(":") : new String[]{"0", "0"};
        int chats = page(rid, "chat", Integer.MAX_VALUE, Integer.MAX_VALUE).size();
        return Api.obj("ok", 1, "id", rid, "vote", Api.obj("h", Store.num(m, "voteH"), "g", Store.num(m, "voteG")),
                "score", Api.obj("h", hg[0], "g", hg[1]), "stat", Api.obj("max", chats, "oc", chats, "pc", chats),
                "switches", Api.obj("chatSwitch", m == null || Store.num(m, "matchState") != -1, "loginSwitch", true));
    }

    /** Up to l messages of a room with index below e, newest first. */
    private JsonArray page(String rid, String kind, int e, int l) {
        List<JsonObject> all = new ArrayList<>(store.where("roomMessages", o -> rid.equals(Store.str(o, "rid"))
                && kind.equals(Store.str(o, "kind")) && Store.num(o, "i") < e));
        all.sort((a, b) -> Store.num(b, "i") - Store.num(a, "i"));
        return Store.array(all.subList(0, Math.min(l, all.size())));
    }
}
