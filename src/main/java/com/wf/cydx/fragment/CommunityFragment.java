/*
 * The community tab host: a ViewPager of child pages linked to a TabLayout, plus a banner pager
 * that is filled from the server and advances on its own. The root view is inflated and bound once
 * and then reused when the view is recreated, so the bindings stay alive until onDestroy. initData
 * requests the banners. A successful reply builds the banner adapter and starts the Handler loop,
 * which moves to the next page every bannerDelay milliseconds and reschedules itself. onDestroy
 * releases the bindings and removes pending Handler messages, which stops the loop.
 */
package com.wf.cydx.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rd.PageIndicatorView;
import com.wf.cydx.R;
import com.wf.cydx.adapter.CommunityAdapter;
import com.wf.cydx.adapter.CommunityBannerPagerAdapter;
import com.wf.cydx.base.BaseFragment;
import com.wf.cydx.bean.Banner;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.util.DensityUtil;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private CommunityAdapter communityAdapter;
    Unbinder unbinder;
    @BindView(R.id.bannerViewPager)
    ViewPager bannerViewPager;
    @BindView(R.id.bannerPageIndicatorView)
    PageIndicatorView bannerPageIndicatorView;
    private CommunityBannerPagerAdapter communityBannerPagerAdapter;
    private int bannerDelay = 2000;//Banner翻页间隔
    private int currentBanner = 0;//Banner当前位置
    private final int HANDLER_WHAT_BANNER = 1;//Handler what 值
    private View rootView;

    /**
     * The Handler uses the no-argument constructor, so it posts to the looper of the thread that
     * creates the fragment. The banner message is only sent after the banner adapter exists, so
     * the adapter is non-null when the message is handled.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case HANDLER_WHAT_BANNER:
                    // With one banner or none, the message is not resent and the loop ends.
                    // Example with 3 banners: currentBanner 2 becomes (2+1)%3 = 0, which wraps to
                    // the first page.
                    if (communityBannerPagerAdapter.getCount()>1){
                        currentBanner = (currentBanner+1)%communityBannerPagerAdapter.getCount();
                        bannerViewPager.setCurrentItem(currentBanner);
                        sendEmptyMessageDelayed(HANDLER_WHAT_BANNER,bannerDelay);
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call builds the view. Later calls return the same view, detached from its old
        // parent first, because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_community, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView(rootView);
            initData();
        }else{
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent!=null){
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initData() {
        GetData.getInstance().getBannerList(3, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The views are gone once the fragment is destroyed.
                if (bannerViewPager == null) {
                    return;
                }
                // A missing "data" key throws JSONException, which is only printed. The banner
                // pager then has no adapter and the loop never starts.
                try {
                    String data = jsonObject.getString("data");
                    List<Banner> banners = new Gson().fromJson(data, new TypeToken<List<Banner>>() {}.getType());
                    communityBannerPagerAdapter = new CommunityBannerPagerAdapter(getContext());
                    // The adapter is attached before the list is set. The indicator is linked only
                    // after notifyDataSetChanged, so the pager already holds the banners when the
                    // indicator attaches.
                    bannerViewPager.setAdapter(communityBannerPagerAdapter);
                    communityBannerPagerAdapter.setBanners(banners);
                    communityBannerPagerAdapter.notifyDataSetChanged();
                    bannerPageIndicatorView.setViewPager(bannerViewPager);
                    // The first page change happens bannerDelay (2000 ms) after the data arrives.
                    handler.sendEmptyMessageDelayed(HANDLER_WHAT_BANNER,bannerDelay);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network or other failures leave the banner empty, with no loop running.
            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    private void initView(View view) {
        communityAdapter = new CommunityAdapter(getChildFragmentManager());
        viewPager.setAdapter(communityAdapter);
        tabLayout.setupWithViewPager(viewPager);
        setTabLine(tabLayout, 15, 15);
    }

    /**
     * Reads TabLayout's private mTabStrip field by reflection and gives each tab zero width with
     * weight 1, so the tabs share the strip equally. The left and right margins are given in dp
     * and converted to pixels. If the field is not found or cannot be read, the exception is
     * printed and the tabs keep their default layout.
     */
    public void setTabLine(TabLayout tableLayout, int left, int right) {
        try {
            Field field = tableLayout.getClass().getDeclaredField("mTabStrip");
            field.setAccessible(true);
            LinearLayout layout = (LinearLayout) field.get(tableLayout);
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout
                        .LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(DensityUtil.dip2px(getContext(), left));
                params.setMarginEnd(DensityUtil.dip2px(getContext(), right));
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * This only calls super, because the cached root view and its bindings must survive for
     * onCreateView to reuse them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Unbinding here, rather than in onDestroyView, matches the root view being kept for the
     * fragment's whole life. Removing all messages stops the banner loop, so no message touches
     * the nulled views afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
    }

}
