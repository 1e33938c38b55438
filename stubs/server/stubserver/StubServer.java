package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for every server the app talks to. One process on 127.0.0.1 serves each base of
 * WebConfig.projects under its own path prefix (http://127.0.0.1:PORT/dc/api/..., /passport/api/...,
 * /push/..., /web/..., /webImage/... and so on), the config the app fetches (/v4/domain.json,
 * pointing every base at this server), an uploaded picture under its key, a small solid PNG for any
 * other image path, and socket.io for the live rooms (netty-socketio on a second local port, reached
 * through /socket.io/ here).
 * Links in the data files name this server as {server}; answers carry its real address.
 * Alone (from the repository root; port optional, free one when left out):
 *   mvn -B -q -o test-compile dependency:build-classpath -Dmdep.outputFile=target/server.cp -Dmdep.includeScope=test
 *   java -cp target/test-classes:$(cat target/server.cp) stubserver.StubServer [port] [dataDir]
 * In a test: new StubServer(new File("stubs/server/data")).start(0), then write webConfig() into the
 * app's urlCache preference (and url() + "/cai88" into trendUrlCache) before any network class loads.
 */
public class StubServer {
    public static final String[] BASES = {"dc", "df", "community", "comment", "gamble", "setting", "passport",
            "grounder", "live", "push", "web", "webImage", "communityImage"};
    /** The cai88 trend server's base (the app's trendUrlCache setting). */
    public static final String CAI88 = "cai88";

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static class Route {
        final String method;
        final String base;
        final String[] segs;
        final Handler handler;

        Route(String method, String base, String pattern, Handler handler) {
            this.method = method;
            this.base = base;
            this.segs = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(Req r) {
            if (!method.equals(r.method) || !(base.equals("*") || base.equals(r.base))) {
                return false;
            }
            String[] p = r.path.split("/");
            if (p.length != segs.length) {
                return false;
            }
            for (int i = 0; i < p.length; i++) {
                if (segs[i].startsWith("{")) {
                    r.vars.put(segs[i].substring(1, segs[i].length() - 1), p[i]);
                } else if (!segs[i].equals(p[i])) {
                    r.vars.clear();
                    return false;
                }
            }
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new Gson();
    public final Store store;
    LotteryApi lottery;
    private HttpServer http;
    private LiveRooms liveRooms;
    private byte[] png;

    public StubServer(File dataDir) throws IOException {
        store = new Store(dataDir);
        new MainApi(this).register();
        lottery = new LotteryApi(this);
        lottery.register();
        new PassportApi(this).register();
        new CircleApi(this).register();
        new CommentApi(this).register();
        new LiveApi(this).register();
        new Cai88Api(this).register();
    }

    /** A route on one base ("*": any base); pattern segments in braces are path variables. */
    public void on(String method, String base, String pattern, Handler h) {
        routes.add(new Route(method, base, pattern, h));
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        http.start();
        liveRooms = new LiveRooms(store);
        liveRooms.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        liveRooms.stop();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The WebConfig the app stores in its urlCache preference: every base at this server. */
    public JsonObject webConfig() {
        JsonObject projects = new JsonObject();
        for (String b : BASES) {
            projects.addProperty(b, url() + "/" + b);
        }
        JsonObject config = new JsonObject();
        config.add("projects", projects);
        config.add("service", new com.google.gson.JsonArray());
        return config;
    }

    private void serve(HttpExchange ex) throws IOException {
        String uri = ex.getRequestURI().getRawPath();
        try {
            if (uri.startsWith("/socket.io/")) {
                proxy(ex);
                return;
            }
            String body = read(ex.getRequestBody());
            String[] parts = uri.substring(1).split("/", 2);
            String base = parts[0];
            String path = parts.length > 1 ? java.net.URLDecoder.decode(parts[1], "UTF-8") : "";
            if (path.startsWith("api/")) {
                path = path.substring(4);
            }
            if (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            log(ex.getRequestMethod() + " " + ex.getRequestURI() + (body.isEmpty() ? "" : " " + body));
            if (uri.equals("/v4/domain.json") || path.equals("v4/domain.json")) {
                send(ex, 200, "application/json", gson.toJson(webConfig()));
                return;
            }
            if (base.equals("webImage") || base.equals("communityImage") || uri.matches(".*\\.(png|jpg|jpeg|gif|webp)$")) {
                JsonObject upload = store.find("uploads", "key", "/" + path);
                send(ex, 200, "image/png", upload != null ? java.util.Base64.getDecoder().decode(Store.str(upload, "file")) : png());
                return;
            }
            Req r = new Req(ex.getRequestMethod(), base, path, ex.getRequestURI().getRawQuery(), body,
                    ex.getRequestHeaders().getFirst("Cookie"));
            for (Route route : routes) {
                if (route.matches(r)) {
                    String text;
                    synchronized (store) { // one request at a time changes and reads the store
                        Object out = route.handler.handle(r);
                        text = (out instanceof String ? (String) out : gson.toJson((JsonElement) out)).replace("{server}", url());
                    }
                    r.setCookies.forEach((k, v) -> ex.getResponseHeaders().add("Set-Cookie", k + "=" + v + "; Path=/"));
                    send(ex, 200, text.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8", text);
                    return;
                }
            }
            if (base.equals("web")) {
                // the web site's other pages (buy, tools, trends...): a page naming itself
                send(ex, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + path
                        + "</title></head><body><h1>" + path + "</h1></body></html>");
                return;
            }
            sendError(ex, 404, "no such endpoint: " + ex.getRequestMethod() + " " + base + " " + path);
        } catch (Req.Fail f) {
            sendError(ex, f.status, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            sendError(ex, 500, String.valueOf(e));
        }
    }

    private void sendError(HttpExchange ex, int status, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        log("  -> " + status + " " + message);
        send(ex, status, "application/json; charset=utf-8", gson.toJson(o));
    }

    private static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : ((String) body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** socket.io (long polling) is handed on to the netty-socketio server of the live rooms. */
    private void proxy(HttpExchange ex) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + liveRooms.port()
                + ex.getRequestURI().toString()).openConnection();
        c.setRequestMethod(ex.getRequestMethod());
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getKey().equalsIgnoreCase("Host") && !h.getKey().equalsIgnoreCase("Content-Length")) {
                c.setRequestProperty(h.getKey(), String.join(", ", h.getValue()));
            }
        }
        byte[] in = readBytes(ex.getRequestBody());
        if (in.length > 0) {
            c.setDoOutput(true);
            c.getOutputStream().write(in);
        }
        int status = c.getResponseCode();
        InputStream is = status >= 400 ? c.getErrorStream() : c.getInputStream();
        byte[] out = is == null ? new byte[0] : readBytes(is);
        for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
            if (h.getKey() != null && !h.getKey().equalsIgnoreCase("Content-Length")
                    && !h.getKey().equalsIgnoreCase("Transfer-Encoding") && !h.getKey().equalsIgnoreCase("Connection")) {
                ex.getResponseHeaders().put(h.getKey(), h.getValue());
            }
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A 48x48 PNG of one colour (truecolour, unfiltered rows, deflated). */
    private synchronized byte[] png() throws IOException {
        if (png == null) {
            int size = 48;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0);
                for (int x = 0; x < size; x++) {
                    raw.write(0x2e);
                    raw.write(0x7d);
                    raw.write(0xd1);
                }
            }
            ByteArrayOutputStream deflated = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(deflated)) {
                z.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0)
                    .put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", deflated.toByteArray());
            chunk(out, "IEND", new byte[0]);
            png = out.toByteArray();
        }
        return png;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static String read(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    public static void log(String s) {
        System.out.println("[stub-server] " + s);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer server = new StubServer(data).start(port);
        System.out.println("stub server listening at " + server.url());
        System.out.println("urlCache = " + server.webConfig());
        System.out.println("trendUrlCache = " + server.url() + "/" + CAI88);
    }
}
