/*
 * Hosts the community tab while logged in as a test user. It checks that the banner pager ends
 * with two pages, that three tabs are built with the second titled '资讯', and that the list inside
 * the tab pager ends with two articles.
 */
package com.wf.cydx.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wf.cydx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.host;
import static com.wf.cydx.TestSupport.loginAs;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    @Test
    public void showsItsBannersAndTheRecommendInfoFavorPagesWithTheArticles() {
        loginAs("13800000001");
        View root = host(new CommunityFragment()).getView();
        ViewPager banners = root.findViewById(R.id.bannerViewPager);
        // getAdapter can still be null on early checks, so it is tested before getCount.
        await(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2);
        TabLayout tabs = root.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("资讯", tabs.getTabAt(1).getText().toString());
        RecyclerView articles = root.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
        await(() -> articles.getAdapter().getItemCount() == 2);
    }
}
