package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Study and class courses, part of the backend stand-in: an online student's joined courses with
 * the time recorded (addCourse) and the credits of the finished ones; the plans of the user's class
 * with their state by today's date (0 not begun, 1 running, -1 ended) and the credits of the plans
 * attended; a plan's detail with its sessions; a session's students with their sign-in state and
 * its withdrawal; the plan's supervision state and pictures, supervision records, and image and
 * video uploads (kept and served by the image host). Seeded from "plans", "planSubs",
 * "planStudents", "supervisions" and "courseCredits" of seed.json.
 */
public final class Study {

    private Study() {
    }

    static Object route(BackendServer s, BackendServer.Req r) {
        switch (r.path) {
            case "/appuser/MyCourse":
                return myCourse(s, r);
            case "/appuser/getMyCourse":
                return myPlans(s, r);
            case "/appuser/getMyCourseDetail":
                return planDetail(s, r);
            case "/appuser/getCourseStudentList":
                return students(s, r);
            case "/appInterface/cancelSign":
                return cancelSign(s, r);
            case "/appuser/getHisStatus":
                return hisStatus(s, r);
            case "/appuser/addDuDao":
                return addDuDao(s, r);
            case "/appuser/saveDuDao":
                return saveDuDao(s, r);
            case "/appuser/saveImage":
                return upload(s, r, ".jpg");
            case "/appuser/saveVideo":
                return upload(s, r, ".mp4");
            default:
                return null;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The joined courses that are not live, with their length, the time recorded and the last time. */
    private static Object myCourse(BackendServer s, BackendServer.Req r) {
        String userId = r.get("USERID");
        JsonArray list = new JsonArray();
        long recorded = 0;
        long total = 0;
        int credit = 0;
        for (JsonElement e : s.table("orders")) {
            JsonObject order = e.getAsJsonObject();
            JsonObject course = s.find("courses", "COURSE_ID", BackendServer.str(order, "COURSEID"));
            if (!userId.equals(BackendServer.str(order, "USERID")) || !"1".equals(BackendServer.str(order, "ORDER_STATUS"))
                    || course == null || "0".equals(BackendServer.str(course, "TYPE"))) {
                continue;
            }
            String id = BackendServer.str(course, "COURSE_ID");
            long length = 0;
            for (JsonElement chapter : s.db.getAsJsonObject("courseDetails").getAsJsonObject(id).getAsJsonArray("list")) {
                for (JsonElement part : chapter.getAsJsonObject().getAsJsonArray("list")) {
                    length += part.getAsJsonObject().get("VEDIOLENGTH").getAsLong();
                }
            }
            long done = 0;
            String last = "";
            for (JsonElement x : s.table("records")) {
                JsonObject record = x.getAsJsonObject();
                if (userId.equals(BackendServer.str(record, "USERID")) && id.equals(BackendServer.str(record, "COURSEID"))) {
                    done += Long.parseLong(BackendServer.str(record, "RECORDLENGTH"));
                    last = BackendServer.str(record, "LASTTIME").compareTo(last) > 0 ? BackendServer.str(record, "LASTTIME") : last;
                }
            }
            if (done >= length) {
                credit += s.db.getAsJsonObject("courseCredits").get(id).getAsInt();
            }
            recorded += done;
            total += length;
            JsonObject row = course.deepCopy();
            row.addProperty("LENGTH", length);
            row.addProperty("RECORDLENGTH", done);
            row.addProperty("LASTTIME", last);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("progress", total == 0 ? 0 : recorded * 100 / total);
        data.addProperty("totalCredit", String.valueOf(credit));
        data.add("list", list);
        return BackendServer.data(data);
    }

    private static int openState(JsonObject plan) {
        String now = now();
        if (now.compareTo(BackendServer.str(plan, "PLAN_STARTTIME")) < 0) {
            return 0;
        }
        return now.compareTo(BackendServer.str(plan, "PLAN_ENDTIME")) > 0 ? -1 : 1;
    }

    private static JsonObject student(BackendServer s, String planSubId, String userId) {
        for (JsonElement e : s.table("planStudents")) {
            JsonObject o = e.getAsJsonObject();
            if (planSubId.equals(BackendServer.str(o, "PLANSUB_ID")) && userId.equals(BackendServer.str(o, "DXSSTUDENT_ID"))) {
                return o;
            }
        }
        return null;
    }

    /** The plans of the user's class; credits of the plans with a session signed in; textbook state. */
    private static Object myPlans(BackendServer s, BackendServer.Req r) {
        JsonObject user = s.find("users", "user_ID", r.get("userId"));
        if (user == null) {
            return BackendServer.fail("请先登录");
        }
        JsonArray data = new JsonArray();
        String className = "";
        int credits = 0;
        int enrolled = 0;
        int signed = 0;
        for (JsonElement e : s.rows("plans", "XWQYCLASS_ID", BackendServer.str(user, "BJ"))) {
            JsonObject plan = e.getAsJsonObject();
            JsonObject row = plan.deepCopy();
            row.addProperty("openstate", openState(plan));
            data.add(row);
            className = BackendServer.str(plan, "BJ");
            boolean attended = false;
            for (JsonElement e2 : s.rows("planSubs", "PLANID", BackendServer.str(plan, "XWQYPLAN_ID"))) {
                JsonObject st = student(s, BackendServer.str(e2.getAsJsonObject(), "PLANSUB_ID"), r.get("userId"));
                if (st != null) {
                    enrolled++;
                    if (!BackendServer.str(st, "SIGNTIME").isEmpty()) {
                        signed++;
                        attended = true;
                    }
                }
            }
            credits += attended ? Integer.parseInt(BackendServer.str(plan, "KC_XF")) : 0;
        }
        JsonObject o = BackendServer.ok("");
        o.addProperty("totalXF", credits);
        o.addProperty("studentCls", className);
        o.addProperty("progress", enrolled == 0 ? 0 : signed * 100 / enrolled);
        JsonObject student = s.find("students", "USER_ID", BackendServer.str(user, "user_ID"));
        o.addProperty("canCollor", student == null || BackendServer.str(student, "XYXX_LY_TIME").isEmpty());
        o.addProperty("myqrcode", "http://img.example:8070/qrcode/" + BackendServer.str(user, "user_ID") + ".png");
        o.add("data", data);
        return o;
    }

    private static Object planDetail(BackendServer s, BackendServer.Req r) {
        JsonObject plan = s.find("plans", "XWQYPLAN_ID", r.get("XWQYPLAN_ID"));
        if (plan == null) {
            return BackendServer.fail("计划不存在");
        }
        JsonObject data = plan.deepCopy();
        data.add("planList", s.rows("planSubs", "PLANID", r.get("XWQYPLAN_ID")));
        return BackendServer.data(data);
    }

    private static Object students(BackendServer s, BackendServer.Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : s.rows("planStudents", "PLANSUB_ID", r.get("PLANSub_ID"))) {
            JsonObject st = e.getAsJsonObject();
            JsonObject user = s.find("users", "user_ID", BackendServer.str(st, "DXSSTUDENT_ID"));
            if (user != null) {
                JsonObject row = st.deepCopy();
                row.addProperty("PLAN_ID", r.get("PLAN_ID"));
                row.addProperty("USER_ID", BackendServer.str(user, "user_ID"));
                row.addProperty("XYXX_XM", BackendServer.str(user, "name"));
                row.addProperty("XYXX_SJ", BackendServer.str(user, "username"));
                data.add(row);
            }
        }
        return BackendServer.data(data);
    }

    private static Object cancelSign(BackendServer s, BackendServer.Req r) {
        JsonObject st = student(s, r.get("PLANSUBID"), r.get("DXSSTUDENT_ID"));
        if (st == null) {
            return BackendServer.fail("该学员不在本课次");
        }
        st.addProperty("SIGNTIME", "");
        return BackendServer.ok("撤回成功");
    }

    /** STATE "1" once the plan has a supervision record; the plan's four pictures. */
    private static Object hisStatus(BackendServer s, BackendServer.Req r) {
        JsonObject plan = s.find("plans", "XWQYPLAN_ID", r.get("XWQYPLAN_ID"));
        if (plan == null) {
            return BackendServer.fail("计划不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("STATE", s.find("supervisions", "XWQYPLAN_ID", r.get("XWQYPLAN_ID")) == null ? "0" : "1");
        for (int i = 1; i <= 4; i++) {
            data.addProperty("PLAN_PIC" + i, BackendServer.str(plan, "PLAN_PIC" + i));
        }
        return BackendServer.data(data);
    }

    private static Object addDuDao(BackendServer s, BackendServer.Req r) {
        JsonObject plan = s.find("plans", "XWQYPLAN_ID", r.get("id"));
        if (plan == null) {
            return BackendServer.fail("计划不存在");
        }
        for (int i = 1; i <= 4; i++) {
            plan.addProperty("PLAN_PIC" + i, r.get("PLAN_PIC" + i));
        }
        return BackendServer.ok("提交成功");
    }

    private static Object saveDuDao(BackendServer s, BackendServer.Req r) {
        if (s.find("plans", "XWQYPLAN_ID", r.get("XWQYPLAN_ID")) == null) {
            return BackendServer.fail("督导项不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("SUPERVISOR_ID", "sv" + (s.table("supervisions").size() + 1));
        row.addProperty("SUPERVISOR_NAME", r.get("USER_NAME"));
        row.addProperty("CTEATETIME", now());
        for (String key : new String[]{"XWQYPLAN_ID", "STATE", "USER_ID", "USER_NAME", "SUPERVISOR_CONTENT", "ADVISE", "PIR1", "PIR2", "PIR3", "PIR4", "VIEDO1"}) {
            row.addProperty(key, r.get(key));
        }
        s.table("supervisions").add(row);
        return BackendServer.ok("提交成功");
    }

    private static Object upload(BackendServer s, BackendServer.Req r, String type) {
        if (r.file == null || r.file.length == 0) {
            return BackendServer.fail("文件为空");
        }
        String path = "upload/" + (s.files.size() + 1) + type;
        s.files.put(path, r.file);
        JsonObject o = BackendServer.ok("上传成功");
        o.addProperty("result", "http://img.example:8070/" + path);
        return o;
    }

    /** The latest supervision record of a plan as stored, or null; for a test's checks. */
    public static JsonObject supervision(BackendServer s, String planId) {
        synchronized (s) {
            JsonObject latest = null;
            for (JsonElement e : s.table("supervisions")) {
                latest = planId.equals(BackendServer.str(e.getAsJsonObject(), "XWQYPLAN_ID")) ? e.getAsJsonObject() : latest;
            }
            return latest;
        }
    }
}
