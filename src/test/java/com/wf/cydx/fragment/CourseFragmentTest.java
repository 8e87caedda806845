/*
 * Hosts the course tab and checks the banners, the first page of class buttons and the course
 * list. Tapping the second class reloads the list, and the search bar starts SearchActivity. The
 * tall w400dp-h2400dp screen matters because the counts read laid-out children, not adapter items.
 */
package com.wf.cydx.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.host;
import static com.wf.cydx.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CourseFragmentTest {

    @Test
    public void aTapOnAClassListsItsCoursesAndTheSearchBarOpensSearch() {
        start();
        CourseFragment fragment = host(new CourseFragment());
        View root = fragment.getView();
        ViewPager banners = root.findViewById(R.id.bannerViewPager);
        ViewPager classes = root.findViewById(R.id.categoryViewPager);
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // All three conditions share one wait because the banner, class and list data each arrive
        // separately; the list starts at 5 rows.
        await(() -> banners.getAdapter() != null && classes.getChildCount() > 0 && list.getChildCount() == 5);
        assertEquals(2, banners.getAdapter().getCount());
        ViewGroup page = (ViewGroup) classes.getChildAt(0);
        assertEquals(3, page.getChildCount());
        assertEquals("职业健康", ((TextView) page.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        // Tapping the second class, '职业健康', narrows the list to its two courses.
        page.getChildAt(1).performClick();
        await(() -> list.getChildCount() == 2);
        assertEquals("职业健康与防护", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        root.findViewById(R.id.et_search_bar).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
