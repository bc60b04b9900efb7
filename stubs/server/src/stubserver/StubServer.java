// Stand-in for the app's backend (not available): the HTTP server, its route table, the envelope and static files.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final int DEFAULT_PORT = 8077;
    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final Map<Integer, StubServer> RUNNING = new HashMap<>();

    /** A handler's answer that is an HTML page instead of an envelope. */
    public static final class Html {
        final String html;

        public Html(String html) {
            this.html = html;
        }
    }

    public final int port;
    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final RoomSocket socket;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private StubServer(int port, File data) throws IOException {
        this.port = port;
        this.store = new Store(data);
        LoginApi.register(this); // each area registers its endpoints here
        IndexApi.register(this);
        RankApi.register(this);
        RoomApi.register(this);
        UserApi.register(this);
        NewsApi.register(this);
        VoiceRoomApi.register(this);
        XRoomApi.register(this);
        WalletApi.register(this);
        MeApi.register(this);
        GiftApi.register(this);
        RoomInfoApi.register(this);
        VipApi.register(this);
        SettingApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        socket = new RoomSocket(store, port + 1, port); // the room socket, on the next port
        socket.begin();
    }

    /** Starts the server on 127.0.0.1:port, or returns the one already running there. */
    public static synchronized StubServer start(int port) {
        StubServer s = RUNNING.get(port);
        if (s != null) return s;
        File data = new File(System.getProperty("stub.data", "stubs/server/data"));
        if (!new File(data, "users.json").exists()) throw new IllegalStateException("no seed data in " + data.getAbsolutePath());
        try {
            s = new StubServer(port, data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        RUNNING.put(port, s);
        return s;
    }

    public void stop() {
        synchronized (StubServer.class) {
            RUNNING.remove(port, this);
        }
        socket.end();
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to mobile (null if none is waiting). */
    public String lastCode(String mobile) {
        return store.lastCode(mobile);
    }

    /** Registers a handler; paths match without regard to case. */
    public void route(String path, Handler h) {
        routes.put(path.toLowerCase(Locale.ROOT), h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
                return;
            }
            Handler h = routes.get(path.toLowerCase(Locale.ROOT));
            if (h == null) {
                send(ex, 404, JSON_TYPE, envelope(0, "no such api", null));
                return;
            }
            Map<String, String> params = params(ex);
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null || token.isEmpty()) token = params.get("token");
            String host = ex.getRequestHeaders().getFirst("Host");
            Req req = new Req(params, token == null || token.isEmpty() ? null : token,
                    "http://" + (host == null ? "127.0.0.1:" + port : host));
            Object data;
            try {
                synchronized (store) {
                    data = h.handle(req);
                }
            } catch (Fail f) {
                send(ex, 200, JSON_TYPE, envelope(f.status, f.info, null));
                return;
            }
            if (data instanceof Html) send(ex, 200, "text/html; charset=utf-8", ((Html) data).html);
            else send(ex, 200, JSON_TYPE, envelope(1, req.info, data));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, JSON_TYPE, envelope(0, "服务器错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    /** {"status":..,"info":..,"data":..}; a failure carries no data, so typed parsers don't trip on it. */
    static String envelope(int status, String info, Object data) {
        JSONObject e = new JSONObject(true);
        e.put("status", status);
        e.put("info", info);
        if (status == 1) e.put("data", data == null ? "" : data);
        return JSON.toJSONString(e, SerializerFeature.DisableCircularReferenceDetect); // one object twice is written twice, not as a $ref the app cannot read
    }

    /** Query string plus a form-urlencoded body (later params win). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void file(HttpExchange ex, String name) throws IOException {
        File f = new File(store.files, name);
        byte[] uploaded;
        synchronized (store) {
            uploaded = store.uploads.get(name);
        }
        if (uploaded != null) {
            send(ex, 200, "application/octet-stream", uploaded);
            return;
        }
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".") || !f.isFile()) {
            send(ex, 404, JSON_TYPE, envelope(0, "no such file", null));
            return;
        }
        String n = name.toLowerCase(Locale.ROOT);
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".gif") ? "image/gif" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stub server on http://127.0.0.1:" + s.port + " (data: " + s.store.dir.getAbsolutePath() + ")");
    }
}
