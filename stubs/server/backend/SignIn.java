package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Sign-in by scan in the backend stand-in. The QR of a class session carries its PLANSUB_ID. A
 * plan's CHECKPROJECT says how its sign-in is checked ("0" plain, "1"/"3" face, "2" signature);
 * getCheckProject answers it for the plan of the user's class that is running. A sign-in records
 * the time and position; while the session has presence checks left (CHECKS) it asks for the next
 * one after CHECKTIME seconds. Also online study by QR and the textbook hand-out, kept on the
 * student's class record (XYXX_LY_TIME), which the class list and the student's Study tab read.
 */
public final class SignIn {

    private SignIn() {
    }

    static Object route(BackendServer s, BackendServer.Req r) {
        switch (r.path) {
            case "/appuser/getCheckProject":
                return checkProject(s, r);
            case "/appuser/signIn":
                return signIn(s, r);
            case "/appuser/signCheck":
                return signCheck(s, r);
            case "/appuser/studyOnline":
                JsonObject study = new JsonObject();
                for (String key : new String[]{"userId", "COURSEDETAILID", "position"}) {
                    study.addProperty(key, r.get(key));
                }
                study.addProperty("TIME", Study.now());
                s.table("onlineStudies").add(study);
                return BackendServer.ok("学习完成");
            case "/appuser/lingyong":
                JsonObject student = s.find("students", "USER_ID", r.get("userId"));
                if (student == null) {
                    return BackendServer.fail("未找到该学员");
                }
                student.addProperty("XYXX_LY_TIME", Study.now());
                return BackendServer.ok("领取成功");
            default:
                return null;
        }
    }

    private static JsonObject runningPlan(BackendServer s, String userId) {
        JsonObject user = s.find("users", "user_ID", userId);
        String now = Study.now();
        for (JsonElement e : s.rows("plans", "XWQYCLASS_ID", user == null ? null : BackendServer.str(user, "BJ"))) {
            JsonObject plan = e.getAsJsonObject();
            if (now.compareTo(BackendServer.str(plan, "PLAN_STARTTIME")) >= 0 && now.compareTo(BackendServer.str(plan, "PLAN_ENDTIME")) <= 0) {
                return plan;
            }
        }
        return null;
    }

    private static Object checkProject(BackendServer s, BackendServer.Req r) {
        JsonObject plan = runningPlan(s, r.userId);
        if (plan == null) {
            return BackendServer.fail("当前没有进行中的课程");
        }
        JsonObject o = BackendServer.ok("");
        o.addProperty("data", BackendServer.str(plan, "CHECKPROJECT"));
        return o;
    }

    /** The app sends the scanned session as `id` and "lng,lat" as `position`. */
    private static Object signIn(BackendServer s, BackendServer.Req r) {
        JsonObject session = s.find("planSubs", "QRCODE", r.get("id"));
        JsonObject student = null;
        for (JsonElement e : s.rows("planStudents", "DXSSTUDENT_ID", r.get("userId"))) {
            if (session != null && BackendServer.str(session, "PLANSUB_ID").equals(BackendServer.str(e.getAsJsonObject(), "PLANSUB_ID"))) {
                student = e.getAsJsonObject();
            }
        }
        if (student == null) {
            return BackendServer.fail("您不在该课程的签到名单中");
        }
        student.addProperty("SIGNTIME", Study.now());
        student.addProperty("POSITION", r.get("position"));
        student.addProperty("SIGN_PIC", r.get("SIGN_PIC"));
        student.addProperty("CHECKS_DONE", 0);
        return checkReply(session, student);
    }

    private static Object signCheck(BackendServer s, BackendServer.Req r) {
        JsonObject session = s.find("planSubs", "PLANSUB_ID", r.get("planSubId"));
        JsonObject student = null;
        for (JsonElement e : s.rows("planStudents", "PLANSUB_ID", r.get("planSubId"))) {
            if (BackendServer.str(e.getAsJsonObject(), "DXSSTUDENT_ID").equals(r.userId)) {
                student = e.getAsJsonObject();
            }
        }
        if (student == null || BackendServer.str(student, "SIGNTIME").isEmpty()) {
            return BackendServer.fail("尚未签到");
        }
        student.addProperty("CHECKS_DONE", student.get("CHECKS_DONE").getAsInt() + 1);
        student.addProperty("CHECK_POSITION", r.get("position"));
        return checkReply(session, student);
    }

    /** data: whether a presence check is still due, the session, and the seconds until it. */
    private static JsonObject checkReply(JsonObject session, JsonObject student) {
        int left = Integer.parseInt(BackendServer.str(session, "CHECKS")) - student.get("CHECKS_DONE").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("isCheck", left > 0 ? "1" : "0");
        data.addProperty("planSubId", BackendServer.str(session, "PLANSUB_ID"));
        data.addProperty("checkTime", Integer.parseInt(BackendServer.str(session, "CHECKTIME")));
        JsonObject o = BackendServer.ok("签到成功");
        o.add("data", data);
        return o;
    }

    /** Sets a plan's check project, as the school's staff would; for a test's own call. */
    public static void setCheckProject(BackendServer s, String planId, String checkProject) {
        synchronized (s) {
            s.find("plans", "XWQYPLAN_ID", planId).addProperty("CHECKPROJECT", checkProject);
        }
    }
}
