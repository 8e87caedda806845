package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Online courses, part of the backend stand-in: the course list (by TYPE, class, keywords, page),
 * the life channel's list (appInterface getCourseList, TYPE 4 → SHPDList, rows from "lifeCourses"),
 * the course classes ("courseClasses"), a course's detail for the user asking (chapters, parts,
 * teachers, hasBuy/hasFav/hasLike), likes, favourites, orders and play records. Rows come from seed.json's "courses", the rest of each
 * detail from "courseDetails". A part with a "test" is locked (its auth is the test's id) until the
 * user has scored at least 80 in that chapter test. An order of a course priced 0 is paid at once;
 * any other order stays unpaid, as the payment service's stand-in answers.
 */
public final class Courses {

    private static final int PAGE_SIZE = 10;

    private Courses() {
    }

    static Object route(BackendServer s, BackendServer.Req r) {
        switch (r.path) {
            case "/appuser/getCourseOnlineList":
                return list(s, r);
            case "/appInterface/getCourseList":
                return lifeList(s, r);
            case "/appuser/getCourseClass":
                return BackendServer.data(s.table("courseClasses"));
            case "/appuser/getCourseOnlineDetail":
                return detail(s, r);
            case "/appuser/getXiaoJieStatus":
                JsonObject status = s.db.getAsJsonObject("xiaoJieStatus");
                JsonObject o = BackendServer.ok("");
                o.addProperty("status", status.has(r.get("userId")) ? status.get(r.get("userId")).getAsString() : "0");
                return o;
            case "/appuser/addLike":
                return mark(s, "likes", r, true);
            case "/appuser/delLike":
                return mark(s, "likes", r, false);
            case "/appuser/addFavorites":
                return mark(s, "favorites", r, true);
            case "/appuser/delFavorites":
                return mark(s, "favorites", r, false);
            case "/appuser/addCourse":
                return addCourse(s, r);
            case "/appOrder/addOrder":
                return addOrder(s, r);
            default:
                return null;
        }
    }

    private static boolean given(String value) {
        return value != null && !value.isEmpty() && !value.equals("null");
    }

    private static Object list(BackendServer s, BackendServer.Req r) {
        int page = given(r.get("page")) ? Integer.parseInt(r.get("page")) : 1;
        JsonArray data = new JsonArray();
        int skip = (page - 1) * PAGE_SIZE;
        for (JsonElement e : s.table("courses")) {
            JsonObject c = e.getAsJsonObject();
            if ((given(r.get("TYPE")) && !r.get("TYPE").equals(BackendServer.str(c, "TYPE")))
                    || (given(r.get("COURSECLASS")) && !r.get("COURSECLASS").equals(BackendServer.str(c, "COURSECLASS")))
                    || (given(r.get("keywords")) && !BackendServer.str(c, "NAME").contains(r.get("keywords")))) {
                continue;
            }
            if (skip-- <= 0 && data.size() < PAGE_SIZE) {
                data.add(c);
            }
        }
        return BackendServer.data(data);
    }

    private static Object lifeList(BackendServer s, BackendServer.Req r) {
        JsonObject o = BackendServer.ok("");
        o.add("SHPDList", s.rows("lifeCourses", "TYPE", r.get("TYPE")));
        return o;
    }

    private static JsonObject of(BackendServer s, String table, String courseId, String userId) {
        for (JsonElement e : s.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (courseId.equals(BackendServer.str(o, "COURSEID")) && userId.equals(BackendServer.str(o, "USERID"))) {
                return o;
            }
        }
        return null;
    }

    private static boolean passed(BackendServer s, String userId, String test) {
        for (JsonElement e : s.table("answers")) {
            JsonObject a = e.getAsJsonObject();
            if ("2".equals(BackendServer.str(a, "TYPE")) && test.equals(BackendServer.str(a, "EXAMINATIONID"))
                    && userId.equals(BackendServer.str(a, "USERID")) && a.get("correntpercent").getAsInt() >= 80) {
                return true;
            }
        }
        return false;
    }

    private static Object detail(BackendServer s, BackendServer.Req r) {
        String id = r.get("COURSE_ID");
        String userId = String.valueOf(r.get("USERID"));
        JsonObject course = s.find("courses", "COURSE_ID", id);
        if (course == null) {
            return BackendServer.fail("课程不存在");
        }
        JsonObject data = course.deepCopy();
        JsonObject more = s.db.getAsJsonObject("courseDetails").getAsJsonObject(id).deepCopy();
        JsonElement teacher = more.remove("teacher");
        for (String key : more.keySet()) {
            data.add(key, more.get(key));
        }
        JsonObject order = of(s, "orders", id, userId);
        data.addProperty("hasBuy", order != null && "1".equals(BackendServer.str(order, "ORDER_STATUS")));
        data.addProperty("hasFav", of(s, "favorites", id, userId) != null);
        data.addProperty("hasLike", of(s, "likes", id, userId) != null);
        data.addProperty("commentCount", s.rows("likes", "COURSEID", id).size());
        if (data.has("list")) {
            for (JsonElement chapter : data.getAsJsonArray("list")) {
                for (JsonElement e : chapter.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject part = e.getAsJsonObject();
                    JsonElement test = part.remove("test");
                    part.addProperty("auth", test == null || passed(s, userId, test.getAsString()) ? "0" : test.getAsString());
                }
            }
        }
        JsonObject o = BackendServer.data(data);
        o.add("teacher", teacher == null ? new JsonArray() : teacher);
        return o;
    }

    private static Object mark(BackendServer s, String table, BackendServer.Req r, boolean on) {
        if (s.find("courses", "COURSE_ID", r.get("COURSEID")) == null) {
            return BackendServer.fail("课程不存在");
        }
        JsonObject row = of(s, table, r.get("COURSEID"), r.get("USERID"));
        if (on && row == null) {
            row = new JsonObject();
            row.addProperty("COURSEID", r.get("COURSEID"));
            row.addProperty("USERID", r.get("USERID"));
            s.table(table).add(row);
        } else if (!on && row != null) {
            s.table(table).remove(row);
        }
        return BackendServer.ok("操作成功");
    }

    /** The user's play record of one part: the latest position and length sent. */
    private static Object addCourse(BackendServer s, BackendServer.Req r) {
        JsonObject row = record(s, r.get("USERID"), r.get("COURSEDETAILID"));
        if (row == null) {
            row = new JsonObject();
            s.table("records").add(row);
        }
        for (String key : new String[]{"USERID", "COURSEID", "CHAPTERID", "COURSEDETAILID", "RECORDLENGTH", "VEDIOLENGTH"}) {
            row.addProperty(key, r.get(key));
        }
        row.addProperty("LASTTIME", Study.now());
        return BackendServer.ok("保存成功");
    }

    private static Object addOrder(BackendServer s, BackendServer.Req r) {
        JsonObject course = s.find("courses", "COURSE_ID", r.get("COURSEID"));
        if (course == null) {
            return BackendServer.fail("课程不存在");
        }
        JsonObject order = of(s, "orders", r.get("COURSEID"), r.get("USERID"));
        if (order == null) {
            order = new JsonObject();
            order.addProperty("ORDER_ID", "o" + (s.table("orders").size() + 1));
            order.addProperty("COURSEID", r.get("COURSEID"));
            order.addProperty("USERID", r.get("USERID"));
            for (String key : new String[]{"PRICE", "NAME", "HEADPIC"}) {
                order.addProperty(key, BackendServer.str(course, key));
            }
            order.addProperty("CREATE_TIME", Study.now());
            order.addProperty("ORDER_STATUS", Double.parseDouble(BackendServer.str(course, "PRICE")) == 0 ? "1" : "0");
            s.table("orders").add(order);
        }
        JsonObject o = BackendServer.ok("1".equals(BackendServer.str(order, "ORDER_STATUS")) ? "加入成功" : "订单已生成，待支付");
        o.add("data", order);
        return o;
    }

    /** A user's play record of a part as stored, or null; for a test's checks. */
    public static JsonObject record(BackendServer s, String userId, String partId) {
        synchronized (s) {
            for (JsonElement e : s.table("records")) {
                JsonObject o = e.getAsJsonObject();
                if (partId.equals(BackendServer.str(o, "COURSEDETAILID")) && userId.equals(BackendServer.str(o, "USERID"))) {
                    return o;
                }
            }
            return null;
        }
    }
}
