/*
 * Course home tab. After inflating and binding its views it starts three independent requests:
 * banners, course categories and the course list with no category filter. The banner and category
 * responses each build a pager adapter and link it to its page indicator. Categories are split
 * into pages of CLASS_PAGE_SIZE, and tapping one asks for the courses of that category's id. Every
 * response is parsed from its "data" string with Gson, and request errors are ignored. The search
 * bar opens SearchActivity, and onDestroyView releases the bindings that the banner and category
 * callbacks check before touching views.
 */
package com.wf.cydx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rd.PageIndicatorView;
import com.wf.cydx.R;
import com.wf.cydx.activity.SearchActivity;
import com.wf.cydx.adapter.CourseListAdapter;
import com.wf.cydx.adapter.HomeBannerPagerAdapter;
import com.wf.cydx.base.BaseFragment;
import com.wf.cydx.bean.Banner;
import com.wf.cydx.bean.Course;
import com.wf.cydx.bean.CourseType;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 课程：轮播图、课程分类（分页）和所选分类的课程列表
 */
public class CourseFragment extends BaseFragment {

    /**
     * 每页显示的分类数
     */
    private static final int CLASS_PAGE_SIZE = 4;

    @BindView(R.id.categoryViewPager)
    ViewPager categoryViewPager;
    @BindView(R.id.categoryIndicatorView)
    PageIndicatorView categoryIndicatorView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bannerViewPager)
    ViewPager bannerViewPager;
    @BindView(R.id.bannerPageIndicatorView)
    PageIndicatorView bannerPageIndicatorView;

    /**
     * Held from onCreateView to onDestroyView. Unbinding nulls the bound views, which the late
     * network callbacks use as their signal.
     */
    Unbinder unbinder;
    private CourseListAdapter courseListAdapter;
    /**
     * Filled by the category response. CategoryPagerAdapter reads it and is created only after it
     * has been set.
     */
    private List<CourseType> courseTypes;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The course adapter is attached before initData starts the requests, so the course
        // response always finds an adapter to fill.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        courseListAdapter = new CourseListAdapter(getContext(), false);
        recyclerView.setAdapter(courseListAdapter);
        initData();
        return rootView;
    }

    private void initData() {
        // 获取banner
        GetData.getInstance().getBannerList(2, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A null pager means onDestroyView has already unbound the views, so a response
                // arriving after that is dropped.
                if (bannerViewPager == null) {
                    return;
                }
                try {
                    // The anonymous TypeToken subclass carries the generic List<Banner> type that
                    // Gson needs to build typed elements.
                    List<Banner> banners = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<List<Banner>>() {
                    }.getType());
                    HomeBannerPagerAdapter bannerPagerAdapter = new HomeBannerPagerAdapter(getContext());
                    bannerPagerAdapter.setBanners(banners);
                    bannerViewPager.setAdapter(bannerPagerAdapter);
                    bannerPageIndicatorView.setViewPager(bannerViewPager);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the banner pager without an adapter.
            @Override
            public void onError(String err) {
            }
        });

        // 获取课程分类
        GetData.getInstance().getCourseClass(new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Same guard as the banner callback: after unbinding, the category response is
                // dropped.
                if (categoryViewPager == null) {
                    return;
                }
                try {
                    // Assigned before the adapter is built, because getCount and instantiateItem
                    // read this list.
                    courseTypes = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<List<CourseType>>() {
                    }.getType());
                    categoryViewPager.setAdapter(new CategoryPagerAdapter());
                    categoryIndicatorView.setViewPager(categoryViewPager);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String err) {
            }
        });

        // Runs alongside the two requests above, and the three responses may arrive in any order.
        getCourses(null);
    }

    /**
     * 课程列表，courseClass 为空时显示全部课程
     */
    private void getCourses(String courseClass) {
        // The values 1 and -1 are passed through unchanged together with the category id. Each
        // category tap starts a new request with that category's id.
        GetData.getInstance().getCourseOnlineList(1, -1, courseClass, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // This callback has no view check, because it touches only the adapter field,
                // which unbind does not clear.
                try {
                    List<Course> courses = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<List<Course>>() {
                    }.getType());
                    // The new list replaces the previous one and a full refresh redraws every row.
                    courseListAdapter.setCourses(courses);
                    courseListAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String err) {
            }
        });
    }

    @OnClick(R.id.et_search_bar)
    public void onClickView(View view) {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every @BindView field, which tells the banner and category callbacks to ignore
        // responses that arrive later.
        unbinder.unbind();
    }

    /**
     * 分类分页：每页一行分类，点击分类显示其课程
     */
    private class CategoryPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Ceiling division: 9 categories at 4 per page give (9 + 3) / 4 = 3 pages, the last
            // holding one. An empty list gives 0 pages.
            return (courseTypes.size() + CLASS_PAGE_SIZE - 1) / CLASS_PAGE_SIZE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(getContext());
            // Page p covers indices p*4 up to (p+1)*4, cut off at the end of the list. For
            // example, page 2 of 9 categories holds only index 8.
            int end = Math.min(courseTypes.size(), (position + 1) * CLASS_PAGE_SIZE);
            for (int i = position * CLASS_PAGE_SIZE; i < end; i++) {
                // Declared final so the click listener below can capture this page's category.
                final CourseType courseType = courseTypes.get(i);
                View item = LayoutInflater.from(getContext()).inflate(R.layout.item_course_class, page, false);
                Glide.with(getContext()).load(courseType.getICO()).into((ImageView) item.findViewById(R.id.iv_icon));
                ((TextView) item.findViewById(R.id.tv_name)).setText(courseType.getNAME());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a category replaces the course list with that category's
                        // courses. Nothing here returns to the unfiltered list.
                        getCourses(courseType.getCOURSECLASS_ID());
                    }
                });
                page.addView(item);
            }
            // The page is added to the container and returned as its own key, which
            // isViewFromObject compares by identity.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key from instantiateItem is the page view itself, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
