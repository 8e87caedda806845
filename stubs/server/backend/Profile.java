package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The My tab's part of the backend stand-in: profile and password updates, feedback, favourites,
 * orders, credits, and the supervision records of the classes.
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
            case "/appuser/getUserInfo":
                JsonObject info = BackendServer.ok("");
                info.addProperty("score", s.rows("records", "USERID", r.get("USER_ID")).size());
                info.addProperty("blance", 0);
                info.addProperty("shoucang", s.rows("favorites", "USERID", r.get("USER_ID")).size());
                info.addProperty("guanzhu", 0);
                return info;
            case "/appuser/favoritesList":
                JsonArray courses = new JsonArray();
                for (JsonElement e : s.rows("favorites", "USERID", r.get("USERID"))) {
                    courses.add(s.find("courses", "COURSE_ID", BackendServer.str(e.getAsJsonObject(), "COURSEID")));
                }
                return BackendServer.data(courses);
            case "/appOrder/getOrderList":
                return BackendServer.data(s.rows("orders", "USERID", r.get("USERID")));
            case "/appuser/getMyXF":
                return BackendServer.data(credits(s, r.get("USERID"), r.get("type")));
            case "/appuser/getClassByDepCode":
                return BackendServer.data(r.get("DEP_CODE") == null ? s.table("classes") : s.rows("classes", "DEP_CODE", r.get("DEP_CODE")));
            case "/appuser/getCourseByClassId":
                return BackendServer.data(s.rows("plans", "XWQYCLASS_ID", r.get("XWQYCLASS_ID")));
            case "/appuser/getHisByCourseId":
                return BackendServer.data(s.rows("supervisions", "XWQYPLAN_ID", r.get("XWQYPLAN_ID")));
            case "/appuser/getHisDetail":
                JsonObject record = s.find("supervisions", "SUPERVISOR_ID", r.get("SUPERVISOR_ID"));
                return record == null ? BackendServer.fail("记录不存在") : BackendServer.data(record);
            case "/webpc/findSFSH":
                JsonObject url = BackendServer.ok("");
                url.addProperty("url", "http://www.campus-portal.example:8070/web/h5web/student/ziliao.html?TYPE="
                        + r.get("TYPE") + "&XYXX_SJ=" + r.get("XYXX_SJ"));
                return url;
            default:
                return null;
        }
    }

    /**
     * Credits by the user's kind: 1 the class sessions signed in (the session's credit), 2 the parts played
     * through (one credit each), 3 the live courses joined (one hour each).
     */
    private static JsonArray credits(BackendServer s, String userId, String type) {
        JsonArray list = new JsonArray();
        if ("1".equals(type)) {
            for (JsonElement e : s.rows("planStudents", "DXSSTUDENT_ID", userId)) {
                JsonObject signed = e.getAsJsonObject();
                if (BackendServer.str(signed, "SIGNTIME").isEmpty()) {
                    continue;
                }
                JsonObject session = s.find("planSubs", "PLANSUB_ID", BackendServer.str(signed, "PLANSUB_ID"));
                JsonObject plan = s.find("plans", "XWQYPLAN_ID", BackendServer.str(session, "PLANID"));
                JsonObject row = new JsonObject();
                row.addProperty("PLANID", BackendServer.str(plan, "XWQYPLAN_ID"));
                row.addProperty("KC_MC", BackendServer.str(plan, "KC_MC"));
                row.addProperty("XF", BackendServer.str(session, "XF"));
                row.addProperty("SIGNTIME", BackendServer.str(signed, "SIGNTIME"));
                list.add(row);
            }
        } else if ("2".equals(type)) {
            for (JsonElement e : s.rows("records", "USERID", userId)) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                JsonObject course = s.find("courses", "COURSE_ID", BackendServer.str(row, "COURSEID"));
                row.addProperty("COURSENAME", BackendServer.str(course, "NAME"));
                row.addProperty("COURSEDETAILNAME", partName(s, row));
                boolean done = Long.parseLong(BackendServer.str(row, "RECORDLENGTH")) >= Long.parseLong(BackendServer.str(row, "VEDIOLENGTH"));
                row.addProperty("CREDIT", done ? "1" : "0");
                list.add(row);
            }
        } else {
            for (JsonElement e : s.rows("orders", "USERID", userId)) {
                JsonObject course = s.find("courses", "COURSE_ID", BackendServer.str(e.getAsJsonObject(), "COURSEID"));
                if ("0".equals(BackendServer.str(course, "TYPE"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("NAME", BackendServer.str(course, "NAME"));
                    row.addProperty("HOUR", "1");
                    row.addProperty("CREATETIME", BackendServer.str(e.getAsJsonObject(), "CREATE_TIME"));
                    list.add(row);
                }
            }
        }
        return list;
    }

    private static String partName(BackendServer s, JsonObject record) {
        JsonObject detail = s.db.getAsJsonObject("courseDetails").getAsJsonObject(BackendServer.str(record, "COURSEID"));
        for (JsonElement chapter : detail.getAsJsonArray("list")) {
            for (JsonElement part : chapter.getAsJsonObject().getAsJsonArray("list")) {
                if (BackendServer.str(part.getAsJsonObject(), "COURSEDETAIL_ID").equals(BackendServer.str(record, "COURSEDETAILID"))) {
                    return BackendServer.str(part.getAsJsonObject(), "NAME");
                }
            }
        }
        return "";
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
