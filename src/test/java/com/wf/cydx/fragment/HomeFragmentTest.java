/*
 * Hosts the home tab on a tall screen and checks what its parts show and which activity each tap
 * starts. Helpers read a row's name and take the next intent started from the view's activity. One
 * test walks the radio buttons that swap lists, one walks the category entries and the news list
 * they lead to, and the last covers the scan button with and without a user, permissions and GPS.
 */
package com.wf.cydx.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.activity.CourseListActivity;
import com.wf.cydx.activity.LiveDetailActivity;
import com.wf.cydx.activity.LoginActivity;
import com.wf.cydx.activity.NewsListActivity;
import com.wf.cydx.activity.ScanActivity;
import com.wf.cydx.activity.X5WebViewActivity;
import com.wf.cydx.global.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.host;
import static com.wf.cydx.TestSupport.loginAs;
import static com.wf.cydx.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HomeFragmentTest {

    /**
     * Reads tv_name of a laid-out child row, so row must be below getChildCount, not merely below
     * the adapter's size.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Pops the next started intent from the activity that owns the view. Each call consumes one,
     * so a second call sees the following start, or null if there is none.
     */
    private static Intent next(View view) {
        return shadowOf((Activity) view.getContext()).getNextStartedActivity();
    }

    @Test
    public void homeShowsBannersNoticeAndQinghuaAndTheRadiosSwitchLists() {
        loginAs("13800000001");
        View root = host(new HomeFragment()).getView();
        ViewPager banners = root.findViewById(R.id.bannerViewPager);
        TextView notice = root.findViewById(R.id.tv_notice);
        RecyclerView qinghua = root.findViewById(R.id.recyclerView_tag_1);
        // The banner adapter, its laid-out pages, the notice text and the three qinghua rows load
        // separately, so one wait covers all of them.
        await(() -> banners.getAdapter() != null && banners.getChildCount() > 0
                && "冬季消防安全培训通知".equals(notice.getText().toString()) && qinghua.getChildCount() == 3);
        assertEquals(3, banners.getAdapter().getCount());
        assertEquals("安全生产基础", name(qinghua, 0));
        banners.getChildAt(0).performClick();
        assertEquals("http://www.campus-portal.example:8070/web/news/banner1.html", next(root).getStringExtra("url"));

        RecyclerView life = root.findViewById(R.id.recyclerView_tag_4);
        // Each radio hides the list shown before it and fills its own: life hides qinghua, and
        // live then hides life.
        root.findViewById(R.id.radio_life).performClick();
        assertEquals(View.GONE, qinghua.getVisibility());
        await(() -> life.getChildCount() == 2);
        assertEquals("家庭急救常识", name(life, 0));

        RecyclerView live = root.findViewById(R.id.recyclerView_tag_0);
        root.findViewById(R.id.radio_live).performClick();
        assertEquals(View.GONE, life.getVisibility());
        await(() -> live.getChildCount() == 1);
        // The single live row has id c105, which must reach LiveDetailActivity as the 'id' extra.
        live.getChildAt(0).performClick();
        Intent intent = next(root);
        assertEquals(LiveDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c105", intent.getStringExtra("id"));
    }

    @Test
    public void categoriesOpenTitledListsAndAnArticleOpensItsPage() {
        start();
        View root = host(new HomeFragment()).getView();
        root.findViewById(R.id.ll_category_2).performClick();
        Intent intent = next(root);
        assertEquals(CourseListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("精品课程", intent.getStringExtra("title"));

        // The main looper is drained between the two category taps, so work posted by the first
        // tap runs before the second click.
        ShadowLooper.idleMainLooper();
        root.findViewById(R.id.ll_category_4).performClick();
        intent = next(root);
        assertEquals(NewsListActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is replayed into a real NewsListActivity so that the title passed by
        // the category can be checked on screen.
        Activity news = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        assertEquals("推荐文章", ((TextView) news.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = news.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 2);
        assertEquals("一线工作必读", ((TextView) list.getChildAt(0).findViewById(R.id.tv_subtitle)).getText().toString());
        list.getChildAt(0).performClick();
        intent = shadowOf(news).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.campus-portal.example:8070/web/news/n3.html", intent.getStringExtra("url"));
    }

    @Test
    public void scanAsksToLogInWhenLoggedOutAndStartsTheScannerWhenLoggedIn() {
        start();
        // Clearing the user after start puts the fragment in its logged-out state, where the scan
        // icon leads to LoginActivity.
        AppConfig.getInstance().setUser(null);
        View root = host(new HomeFragment()).getView();
        root.findViewById(R.id.iv_scan).performClick();
        assertEquals(LoginActivity.class.getName(), next(root).getComponent().getClassName());

        loginAs("13800000001");
        // Permissions are granted and the GPS provider is enabled before the second tap, so the
        // scan path reaches ScanActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        LocationManager locationManager = (LocationManager) root.getContext().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        root.findViewById(R.id.iv_scan).performClick();
        ShadowActivity shadow = shadowOf((Activity) root.getContext());
        // A one-slot array lets the lambda keep the polled result, because a captured local must
        // be effectively final. The scanner must be started with request code 1000.
        ShadowActivity.IntentForResult[] scan = new ShadowActivity.IntentForResult[1];
        await(() -> (scan[0] = shadow.getNextStartedActivityForResult()) != null);
        assertEquals(ScanActivity.class.getName(), scan[0].intent.getComponent().getClassName());
        assertEquals(1000, scan[0].requestCode);
    }
}
