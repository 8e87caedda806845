package backend;

import com.google.gson.JsonObject;

/**
 * The My tab's part of the backend stand-in: profile and password updates, feedback.
 */
final class Profile {

    private Profile() {
    }

    static Object route(BackendServer s, BackendServer.Req r) {
        switch (r.path) {
            case "/appuser/updateUserInfo":
                return r.get("OLDPASSWORD") != null ? changePassword(s, r) : updateUserInfo(s, r);
            case "/appuser/addFaceBack":
                if (r.get("CONTENT") == null || r.get("CONTENT").isEmpty()) {
                    return BackendServer.fail("反馈内容不能为空");
                }
                JsonObject feedback = new JsonObject();
                feedback.addProperty("USER_ID", r.userId);
                feedback.addProperty("CONTENT", r.get("CONTENT"));
                feedback.addProperty("MOBILE", r.get("MOBILE"));
                s.table("feedback").add(feedback);
                return BackendServer.ok("提交成功");
            default:
                return null;
        }
    }

    private static Object changePassword(BackendServer s, BackendServer.Req r) {
        JsonObject user = s.find("users", "username", r.get("USERNAME"));
        if (user == null || !BackendServer.str(user, "password").equals(r.get("OLDPASSWORD"))) {
            return BackendServer.fail("原密码错误");
        }
        user.addProperty("password", r.get("PASSWORD"));
        return BackendServer.ok("修改成功");
    }

    private static Object updateUserInfo(BackendServer s, BackendServer.Req r) {
        JsonObject user = s.find("users", "user_ID", r.get("USER_ID"));
        if (user == null) {
            return BackendServer.fail("用户不存在");
        }
        String[][] fields = {{"NAME", "name"}, {"HEADURL", "headUrl"}, {"EMAIL", "email"}};
        for (String[] field : fields) {
            if (r.get(field[0]) != null) {
                user.addProperty(field[1], r.get(field[0]));
            }
        }
        return BackendServer.ok("保存成功");
    }
}
