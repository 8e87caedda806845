package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Class administration and teacher communication, part of the backend stand-in. Classes (with the
 * ids of their teachers) and their students come from seed.json's "classes" and "students"; audits,
 * cleared signatures and agreement pushes change the student records, and later lists show them.
 */
final class Classes {

    private Classes() {
    }

    static Object route(BackendServer s, BackendServer.Req r) {
        switch (r.path) {
            case "/appuser/getClassByTeacher":
                return getClassByTeacher(s, r);
            case "/appuser/getStudentByClass":
            case "/appInterface/getStudentByClass":
                return getStudentByClass(s, r);
            case "/appInterface/updateState":
                return updateState(s, r);
            case "/appInterface/deleteQianming":
                return deleteQianming(s, r);
            case "/appuser/pushLeadToClass":
                return pushLeadToClass(s, r);
            case "/appInterface/getFriend":
                return getFriend(s, r);
            default:
                return null;
        }
    }

    private static boolean teaches(JsonObject classRecord, String userId) {
        for (JsonElement teacher : classRecord.getAsJsonArray("teachers")) {
            if (teacher.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** The classes the user teaches, as ClassBean reads them. */
    private static Object getClassByTeacher(BackendServer s, BackendServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table("classes")) {
            if (teaches(e.getAsJsonObject(), r.get("userId"))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("teachers");
                list.add(row);
            }
        }
        return BackendServer.data(list);
    }

    private static Object getStudentByClass(BackendServer s, BackendServer.Req r) {
        return BackendServer.data(s.rows("students", "XYXX_BJ", r.get("XYXX_BJ")));
    }

    private static Object updateState(BackendServer s, BackendServer.Req r) {
        JsonObject student = s.find("students", "DXSSTUDENT_ID", r.get("DXSSTUDENT_ID"));
        if (student == null) {
            return BackendServer.fail("学员不存在");
        }
        student.addProperty("SFSH", r.get("SFSH"));
        return BackendServer.ok("审核成功");
    }

    /** Clears the student's signature; the student's account must sign again. */
    private static Object deleteQianming(BackendServer s, BackendServer.Req r) {
        JsonObject student = s.find("students", "DXSSTUDENT_ID", r.get("DXSSTUDENT_ID"));
        if (student == null) {
            return BackendServer.fail("学员不存在");
        }
        student.addProperty("SXQM", "");
        JsonObject user = s.find("users", "username", BackendServer.str(student, "XYXX_SJ"));
        if (user != null) {
            user.addProperty("hasSign", false);
        }
        return BackendServer.ok("删除成功");
    }

    /** Asks every student of the class who has not agreed yet to agree to the collection by proxy. */
    private static Object pushLeadToClass(BackendServer s, BackendServer.Req r) {
        if (s.find("classes", "XWQYCLASS_ID", r.get("BJ")) == null) {
            return BackendServer.fail("班级不存在");
        }
        for (JsonElement e : s.rows("students", "XYXX_BJ", r.get("BJ"))) {
            JsonObject student = e.getAsJsonObject();
            if (!"1".equals(BackendServer.str(student, "LEADAGREEMENT"))) {
                student.addProperty("LEADAGREEMENT", "0");
            }
        }
        return BackendServer.ok("推送成功");
    }

    /** The students with an account and the teachers of the classes the user teaches or belongs to. */
    private static Object getFriend(BackendServer s, BackendServer.Req r) {
        String userId = r.get("USER_ID");
        JsonObject me = s.find("users", "user_ID", userId);
        JsonArray students = new JsonArray();
        JsonArray teachers = new JsonArray();
        for (JsonElement e : s.table("classes")) {
            JsonObject classRecord = e.getAsJsonObject();
            String classId = BackendServer.str(classRecord, "XWQYCLASS_ID");
            if (!teaches(classRecord, userId) && (me == null || !classId.equals(BackendServer.str(me, "BJ")))) {
                continue;
            }
            for (JsonElement st : s.rows("students", "XYXX_BJ", classId)) {
                JsonObject student = st.getAsJsonObject();
                String id = BackendServer.str(student, "USER_ID");
                if (!id.isEmpty() && !id.equals(userId)) {
                    addFriend(students, id, BackendServer.str(student, "XYXX_XM"), BackendServer.str(student, "XYXX_ZP"));
                }
            }
            for (JsonElement t : classRecord.getAsJsonArray("teachers")) {
                JsonObject teacher = s.find("users", "user_ID", t.getAsString());
                if (!t.getAsString().equals(userId)) {
                    addFriend(teachers, t.getAsString(), BackendServer.str(teacher, "name"), BackendServer.str(teacher, "headUrl"));
                }
            }
        }
        JsonObject o = BackendServer.ok("");
        o.add("FriendForStudent", students);
        o.add("FriendForTeacher", teachers);
        return o;
    }

    /** Adds the contact once, however many shared classes list it. */
    private static void addFriend(JsonArray list, String userId, String name, String photo) {
        for (JsonElement e : list) {
            if (BackendServer.str(e.getAsJsonObject(), "USER_ID").equals(userId)) {
                return;
            }
        }
        JsonObject friend = new JsonObject();
        friend.addProperty("USER_ID", userId);
        friend.addProperty("NAME", name);
        friend.addProperty("ZP", photo);
        list.add(friend);
    }
}
