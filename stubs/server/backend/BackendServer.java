package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (school API, image and page hosts), not the real service.
 * One in-process HTTP server on a free port of 127.0.0.1; the JVM's HTTP proxy points every
 * http:// request of the app at it, so it sees each request's full URL. State lives in memory,
 * seeded from seed.json; each endpoint reads and changes that state.
 */
public class BackendServer {

    /** The running server, shared by the tests of one JVM. */
    private static BackendServer instance;

    private final HttpServer http;
    private final Random random = new Random();
    JsonObject db;
    /** Codes sent by getCode, by phone: the SMS that a person would read. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** The version getVersion reports; a test may raise it. */
    public int newVersion = 1;
    public int minVersion = 1;
    /** When a test sets it, the next request is answered with this text as it is (a broken gateway). */
    public volatile String nextRawReply;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server once, seeds it anew, and points the JVM's HTTP proxy at it. */
    public static synchronized BackendServer start() {
        try {
            if (instance == null) {
                instance = new BackendServer();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        instance.seed();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(instance.port()));
        System.setProperty("http.nonProxyHosts", "");
        return instance;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    synchronized void seed() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        smsCodes.clear();
        newVersion = 1;
        minVersion = 1;
        nextRawReply = null;
    }

    // ---------------------------------------------------------------- plumbing

    /** One request: its path, its form or query parameters, its uploaded file if any. */
    static class Req {
        String host;
        String path;
        String cookie;
        String setCookie;
        final Map<String, String> p = new HashMap<>();
        byte[] file;

        String get(String key) {
            return p.get(key);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.host = ex.getRequestHeaders().getFirst("Host");
        req.path = ex.getRequestURI().getPath();
        req.cookie = ex.getRequestHeaders().getFirst("Cookie");
        parseForm(ex.getRequestURI().getRawQuery(), req.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req.p);
        }
        byte[] out;
        String contentType = "application/json;charset=utf-8";
        int status = 200;
        synchronized (this) {
            Object reply = nextRawReply;
            nextRawReply = null;
            if (reply == null) {
                try {
                    reply = route(req);
                } catch (RuntimeException e) {
                    reply = fail("服务器错误：" + e);
                }
            }
            if (reply == null) {
                status = 404;
                out = "not found".getBytes(StandardCharsets.UTF_8);
            } else if (reply instanceof byte[]) {
                out = (byte[]) reply;
                contentType = "application/octet-stream";
            } else {
                out = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        if (req.setCookie != null) {
            ex.getResponseHeaders().set("Set-Cookie", req.setCookie);
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Multipart body: text parts become parameters, the file part becomes {@link Req#file}. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            int n = head.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            if (head.contains("filename=")) {
                req.file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                req.p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "success");
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "error");
        o.addProperty("msg", msg);
        return o;
    }

    JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    // ---------------------------------------------------------------- routes

    private Object route(Req r) {
        switch (r.path) {
            case "/appuser/getCode":
                return getCode(r);
            case "/appuser/reg":
                return reg(r);
            case "/appuser/login":
                return login(r);
            case "/appuser/getVersion":
                return getVersion();
            case "/app/download/app.apk":
                return "APK".getBytes(StandardCharsets.UTF_8);
            default:
                return Streaming.route(this, r);
        }
    }

    /** The user as the app's User bean reads it: the stored record less its password. */
    JsonObject publicUser(JsonObject user) {
        JsonObject u = user.deepCopy();
        u.remove("password");
        u.remove("completion");
        u.remove("must");
        return u;
    }

    private Object getCode(Req r) {
        String phone = r.get("mobile");
        if (phone == null || phone.length() != 11) {
            return fail("手机号格式不正确");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        return ok("验证码已发送");
    }

    private Object reg(Req r) {
        String phone = r.get("mobile");
        if (phone == null || !r.p.getOrDefault("code", "").equals(smsCodes.get(phone))) {
            return fail("验证码错误");
        }
        if (find("users", "username", phone) != null) {
            return fail("该手机号已注册");
        }
        JsonObject u = new JsonObject();
        u.addProperty("user_ID", "u" + (table("users").size() + 1) + phone.substring(7));
        u.addProperty("username", phone);
        u.addProperty("name", r.get("NAME") == null ? phone : r.get("NAME"));
        u.addProperty("password", r.get("pwd"));
        u.addProperty("role_ID", "1535472922934");
        u.addProperty("headUrl", r.get("HEADURL") == null ? "default.png" : r.get("HEADURL"));
        u.addProperty("imei", "");
        u.addProperty("email", "");
        u.addProperty("status", "1");
        u.addProperty("hasSign", false);
        u.addProperty("Signin", false);
        u.addProperty("completion", "1");
        u.addProperty("must", "0");
        table("users").add(u);
        smsCodes.remove(phone);
        return ok("注册成功");
    }

    private Object login(Req r) {
        JsonObject u = find("users", "username", r.get("mobile"));
        if (u == null || !str(u, "password").equals(r.get("pwd"))) {
            return fail("用户名或密码错误");
        }
        JsonObject o = ok("登录成功");
        o.addProperty("completion", str(u, "completion"));
        o.addProperty("must", str(u, "must"));
        o.add("user", publicUser(u));
        return o;
    }

    private Object getVersion() {
        JsonObject o = ok("");
        o.addProperty("minVersion", minVersion);
        o.addProperty("newVersion", newVersion);
        o.addProperty("description", "修复已知问题");
        o.addProperty("url", "http://api.school.example:8070/app/download/app.apk");
        return o;
    }

    /** A user record as stored, for a test's checks. */
    public synchronized JsonObject user(String phone) {
        return find("users", "username", phone);
    }
}
