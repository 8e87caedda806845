package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the streaming platform (api.streaming.example, the pushsdk's Configs URLs), part of
 * the backend stand-in. Accounts, rooms and replay files come from seed.json's "streaming". A login
 * by password or SMS code opens a session (JSESSIONID cookie) and issues a loginToken; every other
 * call needs both, else it is answered with code "401". Replies use the code/message/data envelope.
 * The message connection is a plain TCP socket on {@link #messagePort()}: the client sends its
 * socket token as one line, then gets each message of its room as one line of JSON.
 */
public final class Streaming {

    private static final Random RANDOM = new Random();
    private static final String[] ROOM_FORM = {"liveTitle", "hostname", "liveStartTime", "liveDesc", "converAddr",
            "viewAuthorized", "viewPassword", "pushMsgSwitch", "openLogoSwitch", "logoPosition", "logoUrl", "liveSwitch"};
    /** Socket token → room, issued by intoRoom. */
    private static final Map<String, String> socketTokens = new HashMap<>();
    /** Open message connections by room. */
    private static final Map<String, List<Socket>> listeners = new HashMap<>();
    private static ServerSocket messageServer;
    private static int msgId;

    private Streaming() {
    }

    static Object route(BackendServer s, BackendServer.Req r) {
        if (!r.path.startsWith("/ilive/")) {
            return null;
        }
        JsonObject st = s.db.getAsJsonObject("streaming");
        if (r.path.equals("/ilive/appuser/sendmsg.jspx")) {
            String phone = r.get("phoneNum");
            if (phone == null || phone.length() != 11) {
                return reply("0", "手机号格式不正确", null);
            }
            s.smsCodes.put(phone, String.valueOf(100000 + RANDOM.nextInt(900000)));
            return reply("1", "验证码已发送", null);
        }
        if (r.path.equals("/ilive/appuser/login.jspx")) {
            return login(s, st, r);
        }
        JsonObject user = sessionUser(st, r);
        if (user == null) {
            return reply("401", "登录超时，请重新登录", null);
        }
        String userId = BackendServer.str(user, "userId");
        JsonObject room = find(st, "rooms", "roomId", r.get(r.path.endsWith("intoRoom.jspx") ? "liveId" : "roomId"));
        JsonObject file = find(st, "files", "fileId", r.get("fileId"));
        JsonArray unlocked = user.getAsJsonArray("unlocked");
        switch (r.path) {
            case "/ilive/appuser/useinfo/update.jspx":
                for (String key : new String[]{"nailName", "userImg"}) {
                    if (r.get(key) != null) {
                        user.addProperty(key, r.get(key));
                    }
                }
                return reply("1", "修改成功", account(user));
            case "/ilive/livephone/room/file/upload.jspx":
                if (r.file == null) {
                    return reply("0", "请选择文件", null);
                }
                String path = "live/" + (s.files.size() + 1) + ".png";
                s.files.put(path, r.file);
                JsonObject up = new JsonObject();
                up.addProperty("httpUrl", "http://img.streaming.example/" + path);
                return reply("1", "上传成功", up);
            case "/ilive/livephone/room/create.jspx":
                room = new JsonObject();
                String roomId = String.valueOf(3001 + st.getAsJsonArray("rooms").size());
                room.addProperty("roomId", roomId);
                room.addProperty("liveId", roomId);
                room.addProperty("createPerson", userId);
                room.addProperty("openStatus", "0");
                room.addProperty("liveViewNum", "0");
                room.addProperty("rtmpAddr", "rtmp://live.streaming.example/live/" + roomId);
                room.addProperty("hlsAddr", "http://live.streaming.example/live/" + roomId + ".m3u8");
                room.add("liveEvent", new JsonObject());
                st.getAsJsonArray("rooms").add(room);
                return saveRoom(room, r, "创建成功");
            case "/ilive/livephone/room/edit.jspx":
                if (room == null || !userId.equals(BackendServer.str(room, "createPerson"))) {
                    return reply("0", "无权修改该直播间", null);
                }
                return saveRoom(room, r, "修改成功");
            case "/ilive/app/room/vod/checklogin.jspx":
                if (file == null) {
                    return reply("0", "回看不存在", null);
                }
                return reply("1", "", isLogin());
            case "/ilive/app/room/vod/guide.jspx":
                if (file == null) {
                    return reply("0", "回看不存在", null);
                }
                return reply("1", "", shown(find(st, "rooms", "roomId", BackendServer.str(file, "roomId")), userId));
            case "/ilive/app/room/vod/checkFilePassword.jspx":
                return checkPassword(file == null ? null : BackendServer.str(file, "authPassword"), r.get("passWord"),
                        unlocked, r.get("fileId"));
            case "/ilive/app/room/vod/appmediafile.jspx":
                if (file == null) {
                    return reply("0", "回看不存在", null);
                }
                if (!BackendServer.str(file, "authPassword").isEmpty() && !unlocked.contains(new JsonPrimitive(r.get("fileId")))) {
                    return reply("0", "请输入观看密码", null);
                }
                JsonObject media = file.deepCopy();
                media.remove("authPassword");
                return reply("1", "", media);
            default:
                break;
        }
        if (room == null) {
            return reply("0", "直播间不存在", null);
        }
        String password = room.getAsJsonObject("liveEvent").get("viewPassword").getAsString();
        switch (r.path) {
            case "/ilive/app/room/checkRoomLogin.jspx":
                return reply("1", "", isLogin());
            case "/ilive/app/room/getRoomInfo.jspx":
                return reply("1", "", shown(room, userId));
            case "/ilive/app/room/checkRoomPassword.jspx":
                return checkPassword(password, r.get("roomPassword"), unlocked, r.get("roomId"));
            case "/ilive/app/room/roomenter.jspx":
                if (!password.isEmpty() && !unlocked.contains(new JsonPrimitive(r.get("roomId")))
                        && !userId.equals(BackendServer.str(room, "createPerson"))) {
                    JsonObject err = new JsonObject();
                    err.addProperty("appErrorAddr", "http://api.streaming.example/ilive/app/room/password.html?roomId=" + r.get("roomId"));
                    return reply("0", "请输入观看密码", err);
                }
                JsonObject o = reply("1", "", shown(room, userId));
                for (String key : new String[]{"hlsAddr", "rtmpAddr", "forbidTalk", "appointment"}) {
                    o.add(key, room.get(key));
                }
                o.addProperty("token", socketToken(r.get("roomId")));
                return o;
            case "/ilive/livephone/room/message/intoRoom.jspx":
                JsonObject data = new JsonObject();
                data.addProperty("roomId", r.get("liveId"));
                data.addProperty("token", socketToken(r.get("liveId")));
                return reply("1", "", data);
            case "/ilive/livephone/room/enterRoom.jspx":
                room.addProperty("liveViewNum", String.valueOf(room.get("liveViewNum").getAsInt() + 1));
                return reply("1", "", shown(room, userId));
            default:
                return null;
        }
    }

    private static Object login(BackendServer s, JsonObject st, BackendServer.Req r) {
        String phone = r.get("phoneNum");
        JsonObject user = find(st, "accounts", "phoneNum", phone);
        boolean bySms = "2".equals(r.get("type"));
        if (user == null || (bySms ? !r.p.getOrDefault("vpassword", "").equals(s.smsCodes.get(phone))
                : !BackendServer.str(user, "password").equals(r.get("password")))) {
            return reply("0", bySms ? "验证码错误" : "账号或密码错误", null);
        }
        s.smsCodes.remove(phone);
        String session = UUID.randomUUID().toString().replace("-", "");
        if (!st.has("sessions")) {
            st.add("sessions", new JsonObject());
        }
        st.getAsJsonObject("sessions").addProperty(session, BackendServer.str(user, "userId"));
        user.addProperty("loginToken", UUID.randomUUID().toString());
        r.setCookie = "JSESSIONID=" + session + "; Path=/";
        return reply("1", "登录成功", account(user));
    }

    /** The account of the request's JSESSIONID cookie, if its loginToken is the request's. */
    private static JsonObject sessionUser(JsonObject st, BackendServer.Req r) {
        int i = r.cookie == null ? -1 : r.cookie.indexOf("JSESSIONID=");
        if (i < 0 || !st.has("sessions")) {
            return null;
        }
        String userId = BackendServer.str(st.getAsJsonObject("sessions"), r.cookie.substring(i + 11).split(";")[0].trim());
        JsonObject user = find(st, "accounts", "userId", userId);
        return user != null && BackendServer.str(user, "loginToken").equals(r.get("loginToken")) ? user : null;
    }

    private static Object checkPassword(String password, String given, JsonArray unlocked, String id) {
        if (password == null) {
            return reply("0", "直播间不存在", null);
        }
        if (!password.equals(given)) {
            return reply("0", "密码错误", null);
        }
        unlocked.add(id);
        return reply("1", "密码正确", null);
    }

    private static Object saveRoom(JsonObject room, BackendServer.Req r, String message) {
        for (String key : ROOM_FORM) {
            room.getAsJsonObject("liveEvent").addProperty(key, r.p.getOrDefault(key, ""));
        }
        room.addProperty("liveType", r.get("liveType"));
        return reply("1", message, room);
    }

    private static JsonObject isLogin() {
        JsonObject d = new JsonObject();
        d.addProperty("roomNeedLogin", "01");
        d.addProperty("openGuideSwitch", "00");
        d.add("userInfo", new JsonObject());
        return d;
    }

    /** A room as a viewer sees it: no stream addresses, no password; its creator sees it whole. */
    private static JsonObject shown(JsonObject room, String userId) {
        if (userId.equals(BackendServer.str(room, "createPerson"))) {
            return room;
        }
        JsonObject o = room.deepCopy();
        o.remove("rtmpAddr");
        o.remove("hlsAddr");
        o.getAsJsonObject("liveEvent").remove("viewPassword");
        return o;
    }

    private static JsonObject account(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        o.remove("unlocked");
        return o;
    }

    private static JsonObject find(JsonObject st, String table, String key, String value) {
        for (JsonElement e : st.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject reply(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    // ---------------------------------------------------------------- message connection

    private static synchronized String socketToken(String roomId) {
        String token = UUID.randomUUID().toString();
        socketTokens.put(token, roomId);
        return token;
    }

    /** Starts the message server once; its port, for Configs.SOCKETURL = "127.0.0.1:" + port. */
    public static synchronized int messagePort() throws IOException {
        if (messageServer == null) {
            messageServer = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread accept = new Thread(Streaming::accept, "streaming-messages");
            accept.setDaemon(true);
            accept.start();
        }
        return messageServer.getLocalPort();
    }

    private static void accept() {
        while (true) {
            try {
                Socket c = messageServer.accept();
                String token = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).readLine();
                synchronized (Streaming.class) {
                    String roomId = token == null ? null : socketTokens.get(token);
                    if (roomId == null) {
                        c.close();
                    } else {
                        listeners.computeIfAbsent(roomId, k -> new ArrayList<>()).add(c);
                    }
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Sends a chat message to everyone connected to the room; answers how many it reached. */
    public static synchronized int say(String roomId, String senderName, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", String.valueOf(++msgId));
        m.addProperty("senderName", senderName);
        m.addProperty("senderType", "0");
        m.addProperty("content", content);
        byte[] line = (m + "\n").getBytes(StandardCharsets.UTF_8);
        int reached = 0;
        for (Socket c : listeners.getOrDefault(roomId, new ArrayList<>())) {
            try {
                OutputStream out = c.getOutputStream();
                out.write(line);
                out.flush();
                reached++;
            } catch (IOException e) {
                // a closed connection reaches no one
            }
        }
        return reached;
    }
}
