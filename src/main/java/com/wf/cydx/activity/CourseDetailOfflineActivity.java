/*
 * Shows the details of one offline course session, fetched by the id passed in the launching
 * intent. onCreate binds the views, initialises the embedded map and starts a network request. The
 * request's success callback parses the JSON data field into a CourseDetailOffline and hands it to
 * setDataToView. That method fills the header texts, places a marker at the session location with
 * a navigation prompt, fills the sub-session list through the inner PlanSubAdapter, installs the
 * list adapters and the tab listener, and puts a WebFragment with the detail into the container.
 * The activity forwards its lifecycle calls to the map view. Whether the supervision section and
 * the per-session proxy sign-in label are visible depends on the current user's role id.
 */
package com.wf.cydx.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.google.gson.Gson;
import com.wf.cydx.R;
import com.wf.cydx.adapter.CommentAdapter;
import com.wf.cydx.adapter.VideoCourseAdapter;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.CourseDetailOffline;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.fragment.WebFragment;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.util.SystemUtil;
import com.wf.cydx.util.ToastUtil;
import com.wf.cydx.view.NoScrollListview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDetailOfflineActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Map controller taken from mapView in initAmap; if it is null, no marker or info-window
     * listener is set up.
     */
    AMap aMap;
    @BindView(R.id.tv_class_date)
    TextView tvClassDate;
    @BindView(R.id.tv_class_time)
    TextView tvClassTime;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_student_num)
    TextView tvStudentNum;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.recyclerView_video)
    RecyclerView recyclerViewVideo;
    @BindView(R.id.recyclerView_comment)
    RecyclerView recyclerViewComment;
    @BindView(R.id.radio_xiangqing)
    RadioButton radioXiangqing;
    @BindView(R.id.radio_zouye)
    RadioButton radioZouye;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.tv_child_plan)
    TextView tvChildPlan;
    @BindView(R.id.tv_class_address)
    TextView tvClassAddress;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_dudao)
    LinearLayout llDudao;
    @BindView(R.id.radio_line_1)
    View radioLine1;
    @BindView(R.id.radio_line_2)
    View radioLine2;
    @BindView(R.id.mylist_child_plan)
    NoScrollListview mylist_child_plan;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_ddjl)
    TextView tvddjl;
    /*受训企业授课计划*/
    private List<CourseDetailOffline.Plan> planList = new ArrayList<>();
    /**
     * The adapter reads the outer planList field on every call instead of keeping a copy, so
     * reassigning planList in setDataToView and then notifying is enough to refresh the list.
     */
    private PlanSubAdapter planSubAdapter = new PlanSubAdapter();

    /**
     * Course id from the intent extra "id"; if the extra is missing it is null and is sent to the
     * detail request that way.
     */
    private String id;
    private VideoCourseAdapter videoCourseAdapter;
    private CommentAdapter commentAdapter;
    private WebFragment detailFragment;

    /**
     * Null until the detail request succeeds and parses; the click handlers check it, so taps made
     * before that do nothing.
     */
    private CourseDetailOffline courseDetailOffline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail_offline);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        // The map view must receive onCreate with the saved state before initAmap calls getMap;
        // the lifecycle overrides below forward onResume, onPause, onSaveInstanceState and
        // onDestroy to it in the same way.
        mapView.onCreate(savedInstanceState);
        initAmap();
        initView();
        // initData runs last because its callback writes to the views and to aMap, which must
        // already be bound and initialised.
        initData();
    }

    private void initData() {
        GetData.getInstance().getMyCourseDetail(id, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // The payload sits under the data key as a string; if the key is missing,
                    // JSONException is thrown and only printed, and the screen is not filled.
                    String dataStr = data.getString("data");
                    Log.e("pppppppppppp", dataStr);
                    Gson gson = new Gson();
                    courseDetailOffline = gson.fromJson(dataStr, CourseDetailOffline.class);
                    setDataToView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // Errors are only logged, so the views keep their layout defaults.
                Log.i("cydx", msg);
            }
        });
    }

    private void initView() {
        // The supervision section is shown only for users whose role id equals this fixed value;
        // getUser must return a non-null user here.
        if (AppConfig.getInstance().getUser().getRole_ID().equals("1537776886649")) {
            llDudao.setVisibility(View.VISIBLE);
        } else {
            llDudao.setVisibility(View.GONE);
        }
    }

    private void initAmap() {
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁地图
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private void setDataToView() {
        if (courseDetailOffline != null) {
            tvCourseName.setText(courseDetailOffline.getKC_MC());
            tvClassDate.setText(courseDetailOffline.getPLAN_STARTTIME());
            tvClassAddress.setText(courseDetailOffline.getPLAN_PLACE());
            // A marker is placed only when both coordinates are non-empty and the map exists;
            // Double.valueOf throws NumberFormatException on non-numeric text, and this method
            // does not catch it.
            if (!TextUtils.isEmpty(courseDetailOffline.getPLAN_LATITUDE()) && !TextUtils.isEmpty(courseDetailOffline.getPLAN_LONGITUDE()) && aMap != null) {
                // The coordinates are final so the info-window listener below can capture them for
                // startGaoDeMap; for example, "31.2" and "121.5" become 31.2 and 121.5.
                final double latitude = Double.valueOf(courseDetailOffline.getPLAN_LATITUDE());
                final double longitude = Double.valueOf(courseDetailOffline.getPLAN_LONGITUDE());
                LatLng latLng = new LatLng(latitude, longitude);
                aMap.addMarker(new MarkerOptions().
                        position(latLng).
                        title("上课地点").
                        snippet(courseDetailOffline.getPLAN_PLACE()));
                //改变地图的中点
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                // Tapping the marker's info window asks for confirmation; only the positive button
                // starts navigation, and the negative one just closes the dialog.
                aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker marker) {
                        //点击地址之后的操作
                        new AlertDialog.Builder(CourseDetailOfflineActivity.this)
                                .setMessage("是否发起地图导航?")
                                .setPositiveButton("是",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                startGaoDeMap(latitude, longitude);
                                            }
                                        })
                                .setNegativeButton("否",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }).show();
                    }
                });
            }
            tvStudentNum.setVisibility(View.GONE);
            tvTitle.setText(courseDetailOffline.getKC_MC());
            tvTeacher.setText("授课教师：" + courseDetailOffline.getPLAN_TEACHERNAME());
            tvTeacher.setVisibility(View.GONE);//屏蔽授课教师
            // The student count and the teacher are hidden, and the score is shown with the unit 分
            // appended, so a value of 2 appears as "2分".
            tvScore.setText(courseDetailOffline.getKC_XF() + "分");

            // Without a plan list in the response, the list keeps its empty default and no adapter
            // is attached; otherwise the adapter is attached and told to redraw from the new list.
            if (courseDetailOffline.getPlanList() != null) {
                planList = courseDetailOffline.getPlanList();
                mylist_child_plan.setAdapter(planSubAdapter);
                planSubAdapter.notifyDataSetChanged();
            }

            // Video entries are laid out two per row, and nested scrolling is off so that the
            // enclosing scroll container does the scrolling instead of the list.
            recyclerViewVideo.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerViewVideo.setNestedScrollingEnabled(false);
            videoCourseAdapter = new VideoCourseAdapter(this);
            recyclerViewVideo.setAdapter(videoCourseAdapter);

            tvCommentNum.setText("(398)");

            recyclerViewComment.setLayoutManager(new LinearLayoutManager(this));
            recyclerViewComment.setNestedScrollingEnabled(false);
            commentAdapter = new CommentAdapter(this);
            recyclerViewComment.setAdapter(commentAdapter);
            // The details tab is checked before the listener is attached, so this call does not
            // trigger onCheckedChanged.
            radioXiangqing.setChecked(true);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Each tab shows its own underline and hides the other one; any other checked
                    // id leaves both underlines unchanged.
                    switch (checkedId) {
                        case R.id.radio_xiangqing:
                            radioLine1.setVisibility(View.VISIBLE);
                            radioLine2.setVisibility(View.GONE);
                            break;
                        case R.id.radio_zouye:
                            radioLine1.setVisibility(View.GONE);
                            radioLine2.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            });
            // The fragment holding the detail text goes into the container, and each successful
            // load replaces the fragment placed there before.
            detailFragment = WebFragment.newInstance(courseDetailOffline.getDetail());
            replaceFragment(detailFragment);
        }
        // The back arrow is made visible even when parsing produced no course object.
        ivBack.setVisibility(View.VISIBLE);
    }

    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        // commitAllowingStateLoss lets the replacement proceed even if the network callback
        // arrives after onSaveInstanceState; in that case the change is not kept in the saved
        // state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 打开高德地图应用
     */
    private void startGaoDeMap(double latitude, double longitude) {
        // Builds a navigation URI that carries the destination coordinates, for example
        // lat=31.2&lon=121.5, and restricts the intent to one app package so that no chooser
        // appears.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=amap&lat=" + latitude + "&lon=" + longitude + "&dev=1&style=0"));
        intent.setPackage("com.autonavi.minimap");
        // NEW_TASK starts the navigation app in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The app is launched only after its package is confirmed as installed, which avoids
        // ActivityNotFoundException; otherwise a toast tells the user.
        if (SystemUtil.isInstallByread("com.autonavi.minimap")) {
            startActivity(intent);
        } else {
            ToastUtil.showToast(CourseDetailOfflineActivity.this, "没有安装高德地图客户端");
        }
    }

    /**
     * 打开百度地图应用
     */
    private void startBaiduMap(double latitude, double longitude) {
        Intent intent = null;
        try {
            // Parses an intent URI that carries the destination coordinates and the target
            // package; if parsing throws, the exception is printed and intent stays null.
            intent = Intent.getIntent("intent://map/direction?destination=latlng:"
                    + latitude + "," + longitude + "|name:&origin=我的位置&mode=driving?ion=我的位置&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (SystemUtil.isInstallByread("com.baidu.BaiduMap")) {
            startActivity(intent);
        } else {
            ToastUtil.showToast(CourseDetailOfflineActivity.this, "没有安装百度地图客户端");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right,R.id.btn_dudao_update,R.id.tv_ddjl})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_dudao_update:
                if (courseDetailOffline != null) {
                    Intent intent = new Intent(CourseDetailOfflineActivity.this, DuDaoUpdateActivity.class);
                    // Each navigation branch passes the loaded course's XWQYPLAN_ID as the id
                    // extra.
                    intent.putExtra("id", courseDetailOffline.getXWQYPLAN_ID());
                    startActivity(intent);
                }
            case R.id.tv_right:
                if (courseDetailOffline != null) {
                    Intent intent = new Intent(CourseDetailOfflineActivity.this, SupervisorActivity.class);
                    intent.putExtra("id", courseDetailOffline.getXWQYPLAN_ID());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * List adapter over the outer planList. getCount and getItem read the field on each call, so
     * they reflect whichever list setDataToView assigned last.
     */
    private class PlanSubAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return planList.size();
        }

        @Override
        public Object getItem(int i) {
            return planList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so item ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            PlanSubAdapter.ViewHolder vh;
            // Rows are recycled: a new row is inflated, with its three text views cached in a
            // ViewHolder tag, only when no convertView is offered.
            if (convertView == null) {
                vh = new PlanSubAdapter.ViewHolder();
                // The row is inflated with a null parent, so the item root's layout params are not
                // resolved against the list.
                convertView = LayoutInflater.from(CourseDetailOfflineActivity.this).inflate(R.layout.item_plansub, null);
                vh.txtTime = convertView.findViewById(R.id.txtTime);
                vh.txtQD = convertView.findViewById(R.id.txtQD);
                vh.txtdd = convertView.findViewById(R.id.txtdd);//督导
                convertView.setTag(vh);
            } else {
                vh = (PlanSubAdapter.ViewHolder) convertView.getTag();
            }

            // 根据登录用户身份做隐藏
            if (AppConfig.getInstance().getUser().getRole_ID().equals("1537776886649") || AppConfig.getInstance().getUser().getRole_ID().equals("1535472982166") || AppConfig.getInstance().getUser().getRole_ID().equals("1535472987753")) {
                vh.txtQD.setText("代签");
                vh.txtQD.setVisibility(View.VISIBLE);
                vh.txtdd.setVisibility(View.GONE);
            } else {
                vh.txtQD.setVisibility(View.GONE);
                vh.txtdd.setVisibility(View.GONE);
            }
            final CourseDetailOffline.Plan planSub = planList.get(position);
            vh.txtTime.setText(planSub.getSTIME() + "至" + planSub.getETIME());
            // A new listener is set each time the row is bound, so it captures the plan at the
            // current position rather than the one the recycled row showed before.
            vh.txtQD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The start time must match this pattern, for example 2020-03-01 09:00:00;
                    // anything else throws ParseException, which is only printed, so the tap does
                    // nothing.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   //设置要输入的时间格式
                    Date beginDate = null;
                    try {
                        beginDate = simpleDateFormat.parse(planSub.getSTIME());
                        Date endDate = new Date(System.currentTimeMillis());  //获取当前时间
                        // Proxy sign-in is refused once more than 30 minutes (1,800,000 ms) have
                        // passed since the start: for a 09:00:00 start, a tap at 09:30:00 passes
                        // and one at 09:30:01 is refused. Taps before the start also pass.
                        if (endDate.getTime() > (beginDate.getTime() + 1000 * 60 * 30)) {//课程开始时间加30分钟
                            ToastUtil.showToast(CourseDetailOfflineActivity.this, "开课时间已超过半小时，无法代签");

                        } else {
                            String roleId = AppConfig.getInstance().getUser().getRole_ID();
                            // The role is read again at tap time, so the launch depends on the
                            // user current at the click, not the one current when the row was
                            // bound.
                            if (roleId.equals("1537776886649") || roleId.equals("1535472982166") || roleId.equals("1535472987753")) {//代签操作
                                Intent intent = new Intent(CourseDetailOfflineActivity.this, StudyNumActivity.class);
                                // Both the plan id and the sub-session id are passed, so the next
                                // screen gets both.
                                intent.putExtra("id", planSub.getPLANID());//课程id
                                intent.putExtra("planSubId", planSub.getPLANSUB_ID());//课次id
                                startActivity(intent);

                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
            vh.txtdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saves a supervision record for this sub-session with every other field
                    // empty. On success it opens the supervisor screen for the same sub-session
                    // id, and on failure it shows the server message.
                    GetData.getInstance().saveDuDao(planSub.getPLANSUB_ID(), "", "", "", "", "", "", "", "",
                            new DataCallBack() {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    hideProgressDialog();
                                    Intent intent = new Intent(CourseDetailOfflineActivity.this, SupervisorActivity.class);
                                    intent.putExtra("id", planSub.getPLANSUB_ID());
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(String msg) {
                                    hideProgressDialog();
                                    ToastUtil.showToast(CourseDetailOfflineActivity.this, msg);
                                }
                            });
                }

            });
            return convertView;
        }

        /**
         * Caches the three row views so that recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView txtTime;
            TextView txtQD;
            TextView txtdd;
        }

    }
}
