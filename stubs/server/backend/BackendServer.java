package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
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

import javax.imageio.ImageIO;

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
        files.clear();
        newVersion = 1;
        minVersion = 1;
        nextRawReply = null;
    }

    // ---------------------------------------------------------------- plumbing

    /** One request: its path, its form or query parameters, its uploaded file if any. */
    static class Req {
        String host;
        String path;
        /** The logged-in user the app names in its header_userId header. */
        String userId;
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
        req.userId = ex.getRequestHeaders().getFirst("header_userId");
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
            } else if (reply instanceof Raw) {
                out = ((Raw) reply).body;
                contentType = ((Raw) reply).type;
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

    /** A reply that is not JSON. */
    static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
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

    /** A success whose `data` is the given rows or record. */
    static JsonObject data(JsonElement data) {
        JsonObject o = ok("");
        o.add("data", data);
        return o;
    }

    /** The rows of a table whose key holds the value; none for a null value. */
    JsonArray rows(String table, String key, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : table(table)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** A table of the state; tests read it for their checks. */
    public JsonArray table(String name) {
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
        if (r.host != null && !r.host.startsWith("api.")) {
            return hosted(r);
        }
        switch (r.path) {
            case "/appuser/getCode":
                return getCode(r);
            case "/appuser/reg":
                return reg(r);
            case "/appuser/login":
                return login(r);
            case "/appuser/getVersion":
                return getVersion();
            case "/appuser/savePicture":
                return savePicture(r);
            case "/appuser/getExaminationByBj":
                return getExaminationByBj(r);
            case "/appuser/getExaminationList":
                return getExaminationList(r);
            case "/appuser/getExaminationDetail":
                return getExaminationDetail(r);
            case "/appuser/getQuestionListByCourseDetailID":
                return getQuestionList(r);
            case "/appuser/addMyAnswer":
                return addMyAnswer(r);
            case "/appuser/getExaminationScore":
                return getExaminationScore(r);
            case "/pictures/save":
                return savePictureFile(r);
            case "/pictures/upOssImg":
                return upOssImg(r);
            case "/appuser/editHandWriteByMobile":
                return editHandWrite(r);
            case "/appuser/updateLeadInfo":
                return updateLeadInfo(r);
            case "/app/download/app.apk":
                // The download answers with the three bytes of the text "APK" rather than an
                // installable package, so an update that fetches this url gets a file Android
                // cannot install.
                return new Raw("application/vnd.android.package-archive", "APK".getBytes(StandardCharsets.UTF_8));
            default:
                for (Area area : AREAS) {
                    Object reply = area.route(this, r);
                    if (reply != null) {
                        return reply;
                    }
                }
                return null;
        }
    }

    /** One area's endpoints: its reply to the request, or null when the path is not its own. */
    interface Area {
        Object route(BackendServer s, Req r);
    }

    private static final Area[] AREAS = {
            Streaming::route,
            Content::route,
            Profile::route,
            Courses::route,
            Classes::route,
            Study::route,
            SignIn::route,
    };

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
        // No SMS leaves the stub: the six-digit code, from 100000 to 999999, is only kept in
        // smsCodes for a test to read and hand to reg.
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

    /**
     * With `face`, the face check: a photo passes, an empty one fails; type 2 binds the device.
     * Without, an uploaded picture (the avatar), answered with its url in `result`.
     */
    private Object savePicture(Req r) {
        // No face is looked at in the photo; the check passes or fails only on whether the
        // uploaded file has any bytes.
        if (r.file == null || r.file.length == 0) {
            return fail(r.get("face") != null ? "未检测到人脸" : "文件为空");
        }
        if (r.get("face") == null) {
            String path = "avatar/" + (files.size() + 1) + ".png";
            files.put(path, r.file);
            JsonObject o = ok("上传成功");
            o.addProperty("result", "http://img.example:8070/" + path);
            return o;
        }
        JsonObject u = find("users", "user_ID", r.get("userid"));
        if ("2".equals(r.get("face")) && u != null) {
            u.addProperty("imei", r.get("IMEI"));
        }
        return ok("认证成功");
    }

    private Object getExaminationByBj(Req r) {
        JsonObject u = find("users", "user_ID", r.userId);
        JsonObject exam = u == null ? null : find("exams", "BJ", str(u, "BJ"));
        if (exam == null) {
            return fail("暂无考试");
        }
        JsonObject o = ok("");
        o.addProperty("data", str(exam, "EXAMINATION_ID"));
        return o;
    }

    /** The exams of the user's class, with their question counts. */
    private Object getExaminationList(Req r) {
        JsonObject u = find("users", "user_ID", r.get("USERID"));
        JsonArray list = new JsonArray();
        for (JsonElement e : rows("exams", "BJ", u == null ? null : str(u, "BJ"))) {
            JsonObject exam = e.getAsJsonObject();
            int choice = 0;
            int judge = 0;
            for (JsonElement q : exam.getAsJsonArray("questions")) {
                if ("2".equals(str(q.getAsJsonObject(), "TYPE"))) {
                    judge++;
                } else {
                    choice++;
                }
            }
            JsonObject row = exam.deepCopy();
            row.remove("questions");
            row.addProperty("QUESTIONCHOICE", String.valueOf(choice));
            row.addProperty("JUDGMENTQUESTION", String.valueOf(judge));
            list.add(row);
        }
        JsonObject o = ok("");
        o.add("list", list);
        return o;
    }

    private Object getExaminationDetail(Req r) {
        JsonObject exam = find("exams", "EXAMINATION_ID", r.get("EXAMINATION_ID"));
        if (exam == null) {
            return fail("考试不存在");
        }
        return data(exam);
    }

    private Object getQuestionList(Req r) {
        JsonElement list = db.getAsJsonObject("chapterQuestions").get(r.get("COURSEDETAILID"));
        if (list == null) {
            return fail("该章节暂无测试");
        }
        return data(list);
    }

    private JsonArray questionsOf(String type, String id) {
        if ("1".equals(type)) {
            JsonObject exam = find("exams", "EXAMINATION_ID", id);
            return exam == null ? null : exam.getAsJsonArray("questions");
        }
        JsonElement list = db.getAsJsonObject("chapterQuestions").get(id);
        return list == null ? null : list.getAsJsonArray();
    }

    /** Scores the answers ({question id: answer ids joined by "|"}) against the right answers. */
    private Object addMyAnswer(Req r) {
        String type = r.get("TYPE");
        String id = "1".equals(type) ? r.get("EXAMINATION_ID") : r.get("COURSEDETAILID");
        JsonArray questions = questionsOf(type, id);
        if (questions == null || questions.size() == 0) {
            return fail("题目不存在");
        }
        JsonObject given = new JsonParser().parse(r.get("answer")).getAsJsonObject();
        int right = 0;
        int wrong = 0;
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            StringBuilder key = new StringBuilder();
            for (JsonElement a : q.getAsJsonArray("answers")) {
                if ("1".equals(str(a.getAsJsonObject(), "RIGHTANSWER"))) {
                    key.append(key.length() == 0 ? "" : "|").append(str(a.getAsJsonObject(), "ANSWERS_ID"));
                }
            }
            String mine = given.has(str(q, "QUESTION_ID")) ? given.get(str(q, "QUESTION_ID")).getAsString() : "0";
            if (mine.equals(key.toString())) {
                right++;
            } else if (!mine.equals("0")) {
                wrong++;
            }
        }
        int n = questions.size();
        JsonObject record = new JsonObject();
        record.addProperty("USERID", r.get("USERID"));
        record.addProperty("TYPE", type);
        record.addProperty("EXAMINATIONID", id);
        record.addProperty("correntpercent", Math.round(right * 100f / n));
        record.addProperty("wrongpercent", Math.round(wrong * 100f / n));
        record.addProperty("nodopercent", 100 - Math.round(right * 100f / n) - Math.round(wrong * 100f / n));
        table("answers").add(record);
        return ok("提交成功");
    }

    /** The user's attempts at an exam or chapter test, and the percentages of the latest. */
    private Object getExaminationScore(Req r) {
        JsonArray list = new JsonArray();
        JsonObject latest = null;
        for (JsonElement e : table("answers")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "EXAMINATIONID").equals(r.get("id")) && str(a, "TYPE").equals(r.get("TYPE"))
                    && str(a, "USERID").equals(r.get("USERID"))) {
                JsonObject row = new JsonObject();
                row.addProperty("EXAMINATIONID", str(a, "EXAMINATIONID"));
                list.add(row);
                latest = a;
            }
        }
        JsonObject o = ok("");
        o.add("list", list);
        for (String k : new String[]{"correntpercent", "wrongpercent", "nodopercent"}) {
            o.addProperty(k, latest == null ? 0 : latest.get(k).getAsInt());
        }
        return o;
    }

    /** Uploaded files by their server path. */
    public final Map<String, byte[]> files = new HashMap<>();

    private Object savePictureFile(Req r) {
        if (r.file == null || r.file.length == 0) {
            return fail("文件为空");
        }
        String path = r.get("flag") + "/" + (files.size() + 1) + ".png";
        files.put(path, r.file);
        JsonObject o = ok("上传成功");
        o.addProperty("path", path);
        return o;
    }

    /** Moves an uploaded file to the image host; httpPost1's envelope. */
    private Object upOssImg(Req r) {
        JsonObject o = new JsonObject();
        if (!files.containsKey(r.get("path"))) {
            o.addProperty("code", "404");
            o.addProperty("message", "文件不存在");
            return o;
        }
        o.addProperty("code", "200");
        o.addProperty("message", "成功");
        o.addProperty("url", "http://img.example:8070/" + r.get("path"));
        return o;
    }

    private Object editHandWrite(Req r) {
        JsonObject u = find("users", "username", r.get("XYXX_SJ"));
        if (u == null) {
            return fail("用户不存在");
        }
        u.addProperty("XYXX_BZ1", r.get("XYXX_BZ1"));
        u.addProperty("hasSign", true);
        return ok("保存成功");
    }

    private Object updateLeadInfo(Req r) {
        JsonObject u = find("users", "user_ID", r.userId);
        if (u == null) {
            return fail("请先登录");
        }
        u.addProperty("LEADAGREEMENT", r.get("LEADAGREEMENT"));
        return ok("提交成功");
    }

    /** Image hosts: an uploaded file, else one placeholder PNG; page hosts: a minimal page. */
    private Object hosted(Req r) {
        String name = r.path.toLowerCase();
        // Any image path that was not uploaded gets the same 64 by 64 grey placeholder, and every
        // image, a .jpg or .gif included, is labelled image/png.
        if (name.matches(".*\\.(png|jpe?g|gif)$")) {
            byte[] file = files.get(r.path.substring(1));
            return new Raw("image/png", file != null ? file : placeholderPng());
        }
        // The page stands in for any page the app opens on a non-api host and holds only the host
        // and path, not that page's content.
        String page = "<html><head><title>" + r.path + "</title></head><body><h3>" + r.host + r.path
                + "</h3></body></html>";
        return new Raw("text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(0x90A4AE));
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The feedback received, for a test's checks. */
    public synchronized JsonArray feedback() {
        return table("feedback");
    }

    /** A user record as stored, for a test's checks. */
    public synchronized JsonObject user(String phone) {
        return find("users", "username", phone);
    }
}
