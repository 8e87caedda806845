/*
 * Checks the course list and search screens with a logged-in user set in setUp. A list row opens
 * the course detail when a user is set and the login screen after the user is cleared. Rebinding a
 * row to a course without a picture must clear the old thumbnail. Search refuses an empty keyword
 * and lists the matching courses.
 */
package com.wf.cydx.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.adapter.CourseListAdapter;
import com.wf.cydx.bean.Course;
import com.wf.cydx.global.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CourseListTest {

    @Before
    public void setUp() {
        loginAs("13800000002");
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void courseRowOpensTheDetailWhenLoggedInAndTheLoginScreenWhenNot() {
        // The title extra becomes the screen's heading.
        Activity activity = Robolectric.buildActivity(CourseListActivity.class,
                new Intent().putExtra("title", "精品课程")).setup().get();
        assertEquals("精品课程", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list holds five courses, and row 0 is the first.
        await(() -> list.getChildCount() == 5);
        assertEquals("安全生产基础", name(list, 0));

        // With a user logged in, the row starts the detail screen with the course id c101.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailCommonPlayActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c101", detail.getStringExtra("id"));

        // Once the user is cleared, the same row sends the user to LoginActivity instead.
        AppConfig.getInstance().setUser(null);
        list.getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The row, showing its course's picture as the load leaves it, bound again to a course
        // without a picture, as a recycled row is.
        ImageView thumb = list.getChildAt(0).findViewById(R.id.iv_thumb);
        // The grey drawable plays the part of a picture left by an earlier load.
        thumb.setImageDrawable(new ColorDrawable(Color.GRAY));
        CourseListAdapter adapter = (CourseListAdapter) list.getAdapter();
        // Row 0's holder is rebound to a single empty Course, so a stale thumbnail would stay in
        // place unless binding clears it.
        adapter.setCourses(Collections.singletonList(new Course()));
        adapter.onBindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 0);
        assertNull(thumb.getDrawable());
    }

    @Test
    public void searchListsTheMatchingCoursesAndAsksForAKeyword() {
        Activity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Searching with an empty field only shows the keyword prompt.
        activity.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_search)).setText("安全生产");
        // The keyword matches exactly two courses, listed in this order.
        activity.findViewById(R.id.tv_search).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 2);
        assertEquals("安全生产基础", name(list, 0));
        assertEquals("安全生产直播课", name(list, 1));
    }
}
