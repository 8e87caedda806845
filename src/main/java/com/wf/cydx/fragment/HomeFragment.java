/*
 * Home screen fragment that inflates its layout once, binds the views, sets up five course lists,
 * then fires seven asynchronous requests whose results fill those lists, a banner pager and a
 * rotating notice line. One Handler runs two self-rescheduling loops: one moves the notice forward
 * every noticeDelay ms, the other moves the banner forward every bannerDelay ms. Each loop starts
 * only after its request succeeds and stops when its view is gone or it has fewer than two items.
 * Taps go through onClickView, which opens other screens or, for the scan icon, chains login,
 * location permission, a GPS check and camera permission before the QR scanner. onDestroy releases
 * the bindings and drops pending handler messages.
 */
package com.wf.cydx.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.rd.PageIndicatorView;
import com.wf.cydx.R;
import com.wf.cydx.activity.CourseListActivity;
import com.wf.cydx.activity.LoginActivity;
import com.wf.cydx.activity.MainActivity;
import com.wf.cydx.activity.NewsListActivity;
import com.wf.cydx.activity.ScanActivity;
import com.wf.cydx.activity.SearchActivity;
import com.wf.cydx.activity.X5WebViewActivity;
import com.wf.cydx.adapter.HomeBannerPagerAdapter;
import com.wf.cydx.adapter.HomeCourseAdapter;
import com.wf.cydx.adapter.HomeLiveCourseAdapter;
import com.wf.cydx.base.BaseFragment;
import com.wf.cydx.bean.Banner;
import com.wf.cydx.bean.Course;
import com.wf.cydx.bean.News;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.global.Constant;
import com.wf.cydx.model.AmapLocationModel;
import com.wf.cydx.util.DeviceUtil;
import com.wf.cydx.util.LoginStateCheck;
import com.wf.cydx.util.ToastUtil;
import com.wf.cydx.view.AutoVerticalScrollTextView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_notice)
    AutoVerticalScrollTextView tvNotice;
    @BindView(R.id.bannerViewPager)
    ViewPager bannerViewPager;
    @BindView(R.id.bannerPageIndicatorView)
    PageIndicatorView bannerPageIndicatorView;
    @BindView(R.id.et_search_bar)
    EditText etSearchBar;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.ll_category_1)
    LinearLayout llCategory1;
    @BindView(R.id.ll_category_2)
    LinearLayout llCategory2;
    @BindView(R.id.ll_category_3)
    LinearLayout llCategory3;
    @BindView(R.id.ll_category_4)
    LinearLayout llCategory4;
    @BindView(R.id.ll_category_more)
    LinearLayout llCategoryMore;
    /**
     * The tag suffixes 0 to 4 match tag0Adapter to tag4Adapter in initView; recyclerViewTag2 has
     * no case in the radio listener, so this class never changes its visibility.
     */
    @BindView(R.id.recyclerView_tag_0)
    RecyclerView recyclerViewLive;
    @BindView(R.id.recyclerView_tag_1)
    RecyclerView recyclerViewQinghua;
    @BindView(R.id.recyclerView_tag_2)
    RecyclerView recyclerViewTag2;
    @BindView(R.id.recyclerView_tag_3)
    RecyclerView recyclerViewTuijian;
    @BindView(R.id.recyclerView_tag_4)
    RecyclerView recyclerViewlife;
    @BindView(R.id.tv_notice_more)
    TextView tvNoticeMore;
    @BindView(R.id.radio_live)
    RadioButton radioLive;
    @BindView(R.id.radio_qinghua)
    RadioButton radioQinghua;
    @BindView(R.id.radio_life)
    RadioButton radio_life;
    @BindView(R.id.radio_tuijian)
    RadioButton radioTuijian;
    @BindView(R.id.radio_group_type)
    RadioGroup radioGroupType;
    /**
     * Created in initView before initData runs, because the request callbacks write straight into
     * them without a null check.
     */
    private HomeLiveCourseAdapter tag0Adapter;
    private HomeCourseAdapter tag1Adapter;
    private HomeCourseAdapter tag2Adapter;
    private HomeCourseAdapter tag3Adapter;
    private HomeCourseAdapter tag4Adapter;

    Unbinder unbinder;
    /**
     * Cached across onCreateView calls, so a recreated view reuses the same tree, bindings and
     * loaded data instead of inflating and fetching again.
     */
    private View rootView;


    /**
     * Index of the notice now shown; the notice loop advances it and the tv_notice tap opens the
     * entry at this index.
     */
    private int noticePosition = 0;
    /**
     * Both delays are in milliseconds and are passed straight to sendEmptyMessageDelayed.
     */
    private int noticeDelay = 3000;
    private int bannerDelay = 2000;
    /**
     * The message codes that choose which loop handleMessage advances.
     */
    private final int HANDLER_WHAT_NOTICE = 0;
    private final int HANDLER_WHAT_BANNER = 1;
    private HomeBannerPagerAdapter homeBannerPagerAdapter;
    /**
     * Banner page index kept by the banner loop and passed to setCurrentItem on each tick.
     */
    private int currentBanner = 0;
    /**
     * Null until the news request succeeds; every reader checks for null and size before indexing.
     */
    private List<News> noticeNews;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On the first call the order matters: bind first so the fields exist, initView next so
        // the adapters exist, and only then initData, whose callbacks use both.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView(rootView);
            initData();
        } else {
            // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    /**
     * Each request is handled on its own, so results may arrive in any order. onError does
     * nothing, so a failed request leaves its list empty or its loop unstarted. The four course
     * lists read the "data" array; the life list reads "SHPDList".
     */
    public void initData() {
        // The second argument selects the list: 0 fills tag0Adapter, 1 fills tag1Adapter, 3 fills
        // tag2Adapter and -1 fills tag3Adapter in the calls below.
        GetData.getInstance().getCourseOnlineList(1, 0, null, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // getString throws JSONException when the key is absent; the catch only logs
                    // it, so the adapter keeps its previous courses.
                    String jsonStrData = jsonObject.getString("data");
                    Gson gson = new Gson();
                    List<Course> courseList = gson.fromJson(jsonStrData, new TypeToken<List<Course>>() {
                    }.getType());
                    tag0Adapter.setCourses(courseList);
                    tag0Adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String err) {
            }
        });

        GetData.getInstance().getCourseOnlineList(1, 1, null, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    String jsonStrData = jsonObject.getString("data");
                    Gson gson = new Gson();
                    List<Course> courseList = gson.fromJson(jsonStrData, new TypeToken<List<Course>>() {
                    }.getType());
                    tag1Adapter.setCourses(courseList);
                    tag1Adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String err) {
            }
        });


        GetData.getInstance().getCourseOnlineList(1, 3, null, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    String jsonStrData = jsonObject.getString("data");
                    Gson gson = new Gson();
                    List<Course> courseList = gson.fromJson(jsonStrData, new TypeToken<List<Course>>() {
                    }.getType());
                    tag2Adapter.setCourses(courseList);
                    tag2Adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String err) {
            }
        });


        // 推荐课程
        GetData.getInstance().getCourseOnlineList(1, -1, null, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    String jsonStrData = jsonObject.getString("data");
                    Gson gson = new Gson();
                    List<Course> courseList = gson.fromJson(jsonStrData, new TypeToken<List<Course>>() {
                    }.getType());
                    tag3Adapter.setCourses(courseList);
                    tag3Adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String err) {
            }
        });

        // 生活课堂
        GetData.getInstance().getCourseOnlineList2(4, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    String jsonStrData = jsonObject.getString("SHPDList");
                    Gson gson = new Gson();
                    List<Course> courseList = gson.fromJson(jsonStrData, new TypeToken<List<Course>>() {
                    }.getType());
                    tag4Adapter.setCourses(courseList);
                    tag4Adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String err) {
            }
        });

        // 获取banner
        GetData.getInstance().getBannerList(1, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The views are gone once the fragment is destroyed.
                if (bannerViewPager == null) {
                    return;
                }
                try {
                    String jsonStrData = jsonObject.getString("data");
                    Gson gson = new Gson();
                    List<Banner> banners = gson.fromJson(jsonStrData, new TypeToken<List<Banner>>() {
                    }.getType());

                    // A new adapter is built on every success and set on the pager before its
                    // banners are filled. The indicator is attached only afterwards, once the
                    // pager has that adapter.
                    homeBannerPagerAdapter = new HomeBannerPagerAdapter(getContext());
                    bannerViewPager.setAdapter(homeBannerPagerAdapter);
                    homeBannerPagerAdapter.setBanners(banners);
                    homeBannerPagerAdapter.notifyDataSetChanged();
                    // 设置pageIndicatorView
                    bannerPageIndicatorView.setViewPager(bannerViewPager);
                    // This is the only place the banner loop starts, and it runs after
                    // homeBannerPagerAdapter is assigned; handleMessage depends on that to call
                    // getCount.
                    handler.sendEmptyMessageDelayed(HANDLER_WHAT_BANNER, bannerDelay);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String err) {

            }
        });

        // 获取新闻
        GetData.getInstance().getNewsList(1, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Same guard as for the banner: once the views are unbound, the result is dropped
                // and the loop never starts.
                if (tvNotice == null) {
                    return;
                }
                try {
                    String jsonStrData = jsonObject.getString("data");

                    Gson gson = new Gson();
                    //指定解析的类型
                    noticeNews = gson.fromJson(jsonStrData, new TypeToken<List<News>>() {
                    }.getType());
                    // The first title is shown at once, and noticePosition is still 0, so the
                    // first tick moves to index 1.
                    if (noticeNews != null && noticeNews.size() > 0) {
                        tvNotice.setText(noticeNews.get(0).getTITLE());
                    }
                    // The message is posted even for an empty or one-item list; handleMessage then
                    // sees size at most 1 and does not repost, so the loop ends after one tick.
                    handler.sendEmptyMessageDelayed(HANDLER_WHAT_NOTICE, noticeDelay);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String err) {

            }
        });
    }

    /**
     * Dispatches on the tapped view's id; the default branch shows a placeholder toast for any id
     * without its own case.
     */
    @OnClick({R.id.et_search_bar, R.id.iv_scan, R.id.tv_notice, R.id.ll_category_1, R.id.ll_category_2,
            R.id.ll_category_3, R.id.ll_category_4, R.id.ll_category_more, R.id.iv_kefu})
    public void onClickView(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.et_search_bar: // 搜索框
                intent = new Intent(getContext(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_scan: // 扫一扫
                // Scanning needs a logged-in user; otherwise the login screen opens. After login
                // the chain is location permission, then startLocation and initGPS, then
                // startScan, which asks for the camera.
                if (LoginStateCheck.isLogin()) {
                    AndPermission.with(this)
                            .runtime()
                            .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    AmapLocationModel.getInstance().startLocation(getContext());
                                    initGPS();
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Toast.makeText(getContext(), "定位权限未开启", Toast.LENGTH_SHORT).show();
                                }
                            })
                            .start();


                } else {
                    Intent intent1 = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent1);
                }

                break;
            case R.id.tv_notice:  // 打开公告
                if (noticeNews != null && noticeNews.size() > 0) {
                    intent = new Intent(getContext(), X5WebViewActivity.class);
                    // Opens the notice now on screen, not always the first one, because
                    // noticePosition follows the rotation. The notice's CONTENT is passed as the
                    // "url" extra.
                    intent.putExtra("url", noticeNews.get(noticePosition).getCONTENT());
                    startActivity(intent);
                }
                break;
            // Each category card opens CourseListActivity with its own title string, except
            // ll_category_4, which opens NewsListActivity.
            case R.id.ll_category_1:  // 新品课
                intent = new Intent(getContext(), CourseListActivity.class);
                intent.putExtra("title", getResources().getString(R.string.xinpinke));
                startActivity(intent);
                break;
            case R.id.ll_category_2 : // 精品课程
                intent = new Intent(getContext(), CourseListActivity.class);
                intent.putExtra("title", getResources().getString(R.string.jingpinkecheng));
                startActivity(intent);
                break;
            case R.id.ll_category_3 : // 学院区
                intent = new Intent(getContext(), CourseListActivity.class);
                intent.putExtra("title", getResources().getString(R.string.xueyuanqu));
                startActivity(intent);
                break;
            case R.id.ll_category_4 : // 推荐文章
                intent = new Intent(getContext(), NewsListActivity.class);
                intent.putExtra("title", getResources().getString(R.string.tuijianwenzhang));
                startActivity(intent);
                break;
            case R.id.ll_category_more : // 更多课程
                intent = new Intent(getContext(), CourseListActivity.class);
                intent.putExtra("title", getResources().getString(R.string.more));
                startActivity(intent);
                break;
            case R.id.iv_kefu : // 拨打客服电话
                // Dials the fixed support number held in Constant.KEFU_PHONE.
                DeviceUtil.dial(getContext(), Constant.KEFU_PHONE);
                break;

            default:
                ToastUtil.showToast(getContext(), "建设中");
                break;
        }
    }

    /**
     * Only the GPS provider is checked; if it is off, the scan stops here with a toast and the
     * camera permission is never requested.
     */
    private void initGPS() {
        //判断gps是否打开
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            startScan();
        } else {
            Toast.makeText(getContext(), "请打开GPS", Toast.LENGTH_SHORT).show();
        }
    }

    private void startScan() {
        // Asks for the camera at runtime; the scanner opens only when it is granted, and a denial
        // just shows a toast.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Results come back to the activity under INTENT_REQUEST_SCAN_SIGN, not to
                        // this fragment, because the integrator is built with getActivity().
                        IntentIntegrator integrator = new IntentIntegrator(getActivity());
                        integrator.setCaptureActivity(ScanActivity.class);
                        integrator.setRequestCode(MainActivity.INTENT_REQUEST_SCAN_SIGN);
                        integrator.setPrompt("请扫描二维码");
                        integrator.initiateScan();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Toast.makeText(getContext(), "摄像头权限未开启", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment. Both
     * loops repost only from inside their guarded branch, so a failed guard ends that loop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_WHAT_NOTICE: // 公告
                    if (tvNotice != null && noticeNews != null && noticeNews.size() > 1) {
                        // Wraps around the list, for example with 3 notices and position 2: (2 +
                        // 1) % 3 = 0, so the first notice shows again.
                        noticePosition = (noticePosition + 1) % noticeNews.size();
                        News news = noticeNews.get(noticePosition);
                        tvNotice.setText(news.getTITLE());
                        tvNotice.requestFocus();
                        handler.sendEmptyMessageDelayed(HANDLER_WHAT_NOTICE, noticeDelay);
                    }
                    break;
                case HANDLER_WHAT_BANNER: // banner
                    // getCount is called before the null check on bannerViewPager; this is reached
                    // only after the banner callback assigns the adapter.
                    if (homeBannerPagerAdapter.getCount() > 1 && bannerViewPager != null) {
                        // With 4 banners and currentBanner 3: (3 + 1) % 4 = 0, so the pager jumps
                        // back to the first page.
                        currentBanner = (currentBanner + 1) % homeBannerPagerAdapter.getCount();
                        bannerViewPager.setCurrentItem(currentBanner);
                        sendEmptyMessageDelayed(HANDLER_WHAT_BANNER, bannerDelay);
                    }
                    break;
            }
        }
    };


    /**
     * Turns off focus and nested scrolling on the five lists, gives each list its adapter, and
     * sets up the radio group that picks which list is visible.
     */
    private void initView(View rootView) {
        recyclerViewLive.setFocusable(false);
        recyclerViewQinghua.setFocusable(false);
        recyclerViewTag2.setFocusable(false);
        recyclerViewTuijian.setFocusable(false);
        recyclerViewlife.setFocusable(false);

        recyclerViewLive.setNestedScrollingEnabled(false);
        recyclerViewQinghua.setNestedScrollingEnabled(false);
        recyclerViewTag2.setNestedScrollingEnabled(false);
        recyclerViewTuijian.setNestedScrollingEnabled(false);
        recyclerViewlife.setNestedScrollingEnabled(false);

        tag0Adapter = new HomeLiveCourseAdapter(getActivity());
        tag1Adapter = new HomeCourseAdapter(getActivity());
        tag2Adapter = new HomeCourseAdapter(getActivity());
        tag3Adapter = new HomeCourseAdapter(getActivity());
        tag4Adapter = new HomeCourseAdapter(getActivity());
        // 设置recyclerView
        recyclerViewLive.setLayoutManager(new LinearLayoutManager(getContext()));
        // The live list is a single column; the other four use two-column grids.
        recyclerViewQinghua.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewTag2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewTuijian.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewlife.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewLive.setAdapter(tag0Adapter);
        recyclerViewQinghua.setAdapter(tag1Adapter);
        recyclerViewTag2.setAdapter(tag2Adapter);
        recyclerViewTuijian.setAdapter(tag3Adapter);
        recyclerViewlife.setAdapter(tag4Adapter);



        // The qinghua tab is checked before the listener is set, so the listener does not run for
        // this first state, and recyclerViewQinghua is made visible by hand on the line before.
        radioQinghua.setVisibility(View.VISIBLE);
        recyclerViewQinghua.setVisibility(View.VISIBLE);
        radioQinghua.setChecked(true);


                radio_life.setVisibility(View.VISIBLE);


        // Each case shows one of four lists and hides the other three; recyclerViewTag2 and any id
        // without a case are left as they are.
        radioGroupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_live:
                        recyclerViewLive.setVisibility(View.VISIBLE);
                        recyclerViewQinghua.setVisibility(View.GONE);
                        recyclerViewTuijian.setVisibility(View.GONE);
                        recyclerViewlife.setVisibility(View.GONE);
                        break;
                    case R.id.radio_qinghua:
                        recyclerViewLive.setVisibility(View.GONE);
                        recyclerViewQinghua.setVisibility(View.VISIBLE);
                        recyclerViewTuijian.setVisibility(View.GONE);
                        recyclerViewlife.setVisibility(View.GONE);
                        break;
                    case R.id.radio_life:
                        recyclerViewLive.setVisibility(View.GONE);
                        recyclerViewQinghua.setVisibility(View.GONE);
                        recyclerViewTuijian.setVisibility(View.GONE);
                        recyclerViewlife.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_tuijian:
                        recyclerViewLive.setVisibility(View.GONE);
                        recyclerViewQinghua.setVisibility(View.GONE);
                        recyclerViewTuijian.setVisibility(View.VISIBLE);
                        recyclerViewlife.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }


    /**
     * Views are not released here, because the cached rootView and its bindings are reused when
     * onCreateView runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // unbind nulls the bound fields, which the null checks in the banner and news callbacks
        // and in handleMessage then see. Removing all handler messages stops both loops after the
        // fragment is gone.
        if (unbinder != null) unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
