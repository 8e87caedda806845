/*
 * Checks the study tab for an offline student and an online student. studyTab hosts the fragment
 * in a plain FragmentActivity and keeps the controller so a test can pause and resume it later.
 * The offline case switches the state radios, reads the material text, opens a plan's details and
 * has a second user open the claim code image. The online case logs in from the prompt, records
 * three course parts on the backend and, after a pause and resume, expects full progress and
 * credits.
 */
package com.wf.cydx.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.wf.cydx.R;
import com.wf.cydx.activity.CourseDetailCommonPlayActivity;
import com.wf.cydx.activity.CourseDetailOfflineActivity;
import com.wf.cydx.activity.LingYongCodeImageActivity;
import com.wf.cydx.activity.LoginActivity;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.global.AppConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.stream.Stream;

import backend.BackendServer;
import backend.Courses;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class StudyFragmentTest {

    /**
     * Controller of the most recent studyTab host. Each call replaces it, and the online test uses
     * it to pause and resume after adding records.
     */
    private ActivityController<FragmentActivity> host;

    /** The Study tab in a plain host, as MainActivity's tab host shows it. */
    private FragmentActivity studyTab() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment synchronously, so its views exist when studyTab returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StudyFragment()).commitNow();
        return host.get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * True only when the list has exactly one laid-out row and that row's tv_name matches, so rows
     * left over from an earlier state fail it.
     */
    private static boolean firstRow(RecyclerView list, String name) {
        return list.getChildCount() == 1 && name.equals(text(list.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void offlineStudentSeesThePlansByStateAndARowOpensTheClassCourse() {
        loginAs("13800000001");
        FragmentActivity activity = studyTab();
        View tab = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.recyclerView_myStudy);
        await(() -> firstRow(list, "安全生产现场实训"));
        assertEquals("3分", text(tab, R.id.tv_score));
        assertEquals("安全生产2026级1班", text(tab, R.id.tv_course_type));
        // radio_wks, radio_yjs and radio_jxz each swap the plan list, and every state is expected
        // to hold a single plan.
        activity.findViewById(R.id.radio_wks).performClick();
        await(() -> firstRow(list, "急救技能培训"));
        activity.findViewById(R.id.radio_yjs).performClick();
        await(() -> firstRow(list, "消防演练"));

        assertEquals("您已领取教材", text(tab, R.id.tv_lingyong));

        activity.findViewById(R.id.radio_jxz).performClick();
        await(() -> firstRow(list, "安全生产现场实训"));
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("p1", intent.getStringExtra("id"));
        CourseDetailOfflineActivity course = Robolectric.buildActivity(CourseDetailOfflineActivity.class, intent).setup().get();
        ListView sessions = course.findViewById(R.id.mylist_child_plan);
        await(() -> sessions.getAdapter() != null);
        assertEquals(2, sessions.getCount());
        // Row 1 is built directly from the adapter with a null convertView, so it is read without
        // depending on what the ListView has laid out.
        assertEquals("2099-06-01 09:00:00至2099-06-01 11:30:00", text(sessions.getAdapter().getView(1, null, sessions), R.id.txtTime));
        assertEquals("培训中心二号楼301", text(course.getWindow().getDecorView(), R.id.tv_class_address));
        AMap map = ((MapView) course.findViewById(R.id.mapView)).getMap();
        assertEquals("上课地点", map.getMapScreenMarkers().get(0).getTitle());
        // The camera centre is compared within 1e-5 degrees, since a double round trip need not
        // return the exact value.
        assertEquals(39.908823, map.getCameraPosition().target.latitude, 1e-5);

        // A second user gets a new host: this user has not claimed the material, so the text
        // offers the claim and the tap starts the code image screen.
        loginAs("13800000006");
        FragmentActivity other = studyTab();
        await(() -> "点击领取教材".equals(text(other.getWindow().getDecorView(), R.id.tv_lingyong)));
        other.findViewById(R.id.tv_lingyong).performClick();
        Intent code = shadowOf(other).getNextStartedActivity();
        assertEquals(LingYongCodeImageActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("http://img.example:8070/qrcode/u1006.png", code.getStringExtra("imageUrl"));
    }

    @Test
    public void onlineStudentLogsInFromThePromptAndSeesCourseProgressAndCredits() {
        BackendServer backend = loginAs("13800000002");
        // Logging in first yields the backend; clearing the user afterwards shows the login
        // prompt, whose button starts LoginActivity.
        AppConfig.getInstance().setUser(null);
        FragmentActivity activity = studyTab();
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        loginAs("13800000002");
        DataCallBack none = new DataCallBack() {
            public void onSuccess(JSONObject json) {
            }

            public void onError(String msg) {
            }
        };
        String[] parts = {"cd101", "cd102", "cd103"};
        // Three addCourse calls, one per part of course c101 with the same 60000 values, go out
        // with a callback that ignores the outcome, so completion is checked on the backend
        // records instead.
        for (String part : parts) {
            GetData.getInstance().addCourse("c101", "ch101", part, "60000", "60000", "u1002", none);
        }
        await(() -> Stream.of(parts).allMatch(part -> Courses.record(backend, "u1002", part) != null));
        // The host is paused and resumed once the records exist, so the tab's resume path runs
        // with the new data.
        host.pause().resume();
        View tab = activity.getWindow().getDecorView();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_login).getVisibility());
        RecyclerView list = activity.findViewById(R.id.recyclerView_myStudy);
        await(() -> firstRow(list, "安全生产基础"));
        assertEquals("100%", text(list.getChildAt(0), R.id.tv_progress));
        // Only the start of the last-study time is fixed, because its date depends on when the
        // test runs.
        assertTrue(text(list.getChildAt(0), R.id.tv_time).startsWith("上次学习：20"));
        assertEquals("2分", text(tab, R.id.tv_score));
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailCommonPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c101", intent.getStringExtra("id"));
    }
}
