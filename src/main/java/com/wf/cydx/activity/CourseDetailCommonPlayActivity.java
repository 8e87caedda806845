/*
 * Course detail screen that loads one course by the "id" intent extra, fills the header views,
 * shows intro, catalog and comment tabs, and plays the course's parts in a NiceVideoPlayer.
 * initData fetches the detail. setDataToView then builds the fragments and calls playLastPart,
 * which picks the saved part or the first part and hands it to playVideo. A Handler loop runs once
 * a second: when a video completes, it moves gPosition and cPostion to the next part and either
 * plays it or first opens a chapter exam, whose result code 998 plays nextPart. Progress is saved
 * through savePlayRecord, and onDestroy stores the last part id per user and course. A separate
 * face detection timer can also run on the same Handler.
 */
package com.wf.cydx.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wf.cydx.R;
import com.wf.cydx.adapter.TeacherIntroAdapter;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.CourseDetail;
import com.wf.cydx.bean.Teacher;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.event.ChapterExamEvent;
import com.wf.cydx.fragment.CourseCatalogFragment;
import com.wf.cydx.fragment.WebFragment;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.global.Constant;
import com.wf.cydx.listener.CourseVideoPlayClickListener;
import com.wf.cydx.util.DeviceUtil;
import com.wf.cydx.util.LoginStateCheck;
import com.wf.cydx.util.NetworkUtil;
import com.wf.cydx.util.SharedPrefsUtil;
import com.wf.cydx.util.ToastUtil;
import com.xiao.nicevideoplayer.NiceUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CourseVideoPlayClickListener so the catalog fragment, which receives this activity in
 * initFragment, can call back into onPlayClick when a part is tapped.
 */
public class CourseDetailCommonPlayActivity extends BaseActivity implements CourseVideoPlayClickListener {
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.radio_xiangqing)
    RadioButton radioXiangqing;
    @BindView(R.id.radio_mulu)
    RadioButton radioMulu;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_comment)
    RadioButton radioComment;
    @BindView(R.id.radio_line_1)
    View radioLine1;
    @BindView(R.id.radio_line_2)
    View radioLine2;
    @BindView(R.id.radio_line_3)
    View radioLine3;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_haopin)
    TextView tvHaopin;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_study_level)
    TextView tvStudyLevel;
    @BindView(R.id.tv_study_num)
    TextView tvStudyNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_zixun)
    TextView tvZixun;
    @BindView(R.id.tv_yinpin)
    TextView tvYinpin;
    @BindView(R.id.tv_add_course)
    TextView tvAddCourse;
    @BindView(R.id.teacher_recyclerView)
    RecyclerView teacherRecyclerView;
    @BindView(R.id.ll_no_buy)
    LinearLayout llNoBuy;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    /**
     * The three tab fragments stay null until the detail request succeeds; until then, switching
     * tabs reaches replaceFragment with null and nothing is shown.
     */
    private WebFragment detailFragment;
    private WebFragment commentFragment;
    private CourseCatalogFragment courseCatalogFragment;
    /**
     * Set only in the detail success callback; it stays null if the id is empty or the request
     * fails, so most methods check it before use.
     */
    private CourseDetail courseDetail;
    private TxVideoPlayerController controller;
    private List<Teacher> teachers;
    /**
     * Course id from the launching intent; if it is empty, no detail request is made and the
     * screen keeps its empty views.
     */
    private String id;
    /**
     * Copied from the course detail in setDataToView; playVideo compares it against "4", "1" and
     * "0" to choose the source or hand off to another screen.
     */
    private String lineType;
    /**
     * True between onResume and onPause; both Handler message types act only while it is true, so
     * nothing auto-advances or opens face detection in the background.
     */
    private boolean isOnResume;
    /**
     * Handler message code for the face detection timer; it must differ from
     * HANDLER_WHAT_PROGRESS_UPDATE (0), because handleMessage switches on the code.
     */
    public final int HANDLER_WHAT_FACE_DETECT = 2;
    /**
     * Request code for FaceDetectExpActivity; its result code 2 closes this screen.
     */
    public final int REQUEST_CODE_FACE_DETECT = 1;
    /**
     * Request code for AddCourseActivity; RESULT_OK marks the course as bought and redraws the
     * screen.
     */
    public final int REQUEST_CODE_ADD_COURSE = 3;
    /**
     * Starts true so the first completed video may advance; the progress loop clears it and
     * playVideo sets it again after a new player starts.
     */
    private boolean isOnsubmit = true;
    /**
     * Computed once at construction from the current user, so a user must be present before this
     * activity is created. It scopes every preference key per user: user id "42" and course id "7"
     * give the key "42_7".
     */
    private final String key_pre = AppConfig.getInstance().getUser().getUser_ID() + "_";
    /**
     * Keeps its previous value when lineType matches none of the handled values, so the player is
     * set up again with the last path used.
     */
    private String videopath = "";
    /**
     * Chapter index into courseDetail.getList(); together with cPostion it tells the progress loop
     * which part just finished.
     */
    public int gPosition;
    /**
     * Part index inside the chapter at gPosition; it is updated by playLastPart, by onPlayClick
     * and by the loop itself.
     */
    public int cPostion;

    /**
     * The part whose exam the user opened from the onPlayClick dialog; a later ChapterExamEvent
     * unlocks this part.
     */
    private CourseDetail.Chapter.Part examPrePart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set and bound before initView, which configures the bound
        // views.
        setContentView(R.layout.activity_course_detail_common_play);
        ButterKnife.bind(this);
        // The intent extra must be read before initData, which requests the detail with this id.
        id = getIntent().getStringExtra("id");
        initView();
        initData();
        // Registers this activity for ChapterExamEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Starts the once-a-second polling loop. handleMessage reposts the message on every tick,
        // so the loop runs until onDestroy removes all messages.
        handler.sendEmptyMessage(HANDLER_WHAT_PROGRESS_UPDATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the Handler act again once the screen is in front.
        isOnResume = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared first so any Handler tick that comes after this pause does nothing.
        isOnResume = false;
            if (niceVideoPlayer != null) {
                niceVideoPlayer.pause();
                if (currentPart != null) {
                    // Saves the position reached in the current part. savePlayRecord ignores the
                    // call if the player reports a zero position or duration.
                    savePlayRecord(currentPart.getCHAPTERID(), currentPart.getCOURSEDETAIL_ID(), String.valueOf(niceVideoPlayer.getCurrentPosition()), String.valueOf(niceVideoPlayer.getDuration()));
                }
            }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChapterExamEvent event) {
        if (examPrePart != null) {
            examPrePart.setAuth("0");
        }
    }

    private void initView() {
        niceVideoPlayer.setPlayerType(111);

        // 默认为详情页
        radioXiangqing.setChecked(true);
        // Each tab shows only its own underline and swaps in its fragment. When the detail
        // arrives, setDataToView checks the intro tab, and initFragment has already shown its
        // fragment.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_xiangqing:
                        radioLine1.setVisibility(View.VISIBLE);
                        radioLine2.setVisibility(View.GONE);
                        radioLine3.setVisibility(View.GONE);
                        replaceFragment(detailFragment);
                        break;
                    case R.id.radio_mulu:
                        radioLine1.setVisibility(View.GONE);
                        radioLine2.setVisibility(View.VISIBLE);
                        radioLine3.setVisibility(View.GONE);
                        replaceFragment(courseCatalogFragment);
                        break;
                    case R.id.radio_comment:
                        radioLine1.setVisibility(View.GONE);
                        radioLine2.setVisibility(View.GONE);
                        radioLine3.setVisibility(View.VISIBLE);
                        replaceFragment(commentFragment);
                        break;
                    default:
                        break;
                }
            }
        });

        // The teacher list scrolls horizontally; its adapter is attached only when the detail
        // request succeeds.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        teacherRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * The part now loaded in the player. Both savePlayRecord and onDestroy read it, so it must
     * still point at the finished video whenever a record is saved.
     */
    private CourseDetail.Chapter.Part currentPart;

    /**
     * Clears the current flag on the previous part and then sets it on the new one, so a part
     * keeps the flag only while it is the one this method last received.
     */
    private void setCurrentPart(CourseDetail.Chapter.Part part) {
        if (currentPart != null) {
            currentPart.setCurrent(false);
        }
        currentPart = part;
        // part must not be null: this log dereferences it before the flag is set.
        Log.e("xxxxxxxxxxxx", "currentPart=" + "CHAPTERID=" + currentPart.getCHAPTERID() + "CHAPTERID=" + "COURSEDETAILID=" + currentPart.getCOURSEDETAIL_ID());

        part.setCurrent(true);

    }

    private void initData() {
        if (!TextUtils.isEmpty(id)) {
            // The detail and the teachers come from one response. The detail is applied first, so
            // if the "teacher" key is missing, the screen is already filled and only the teacher
            // list is left empty.
            GetData.getInstance().getCourseOnlineDetail(id, new DataCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    try {
                        String data = jsonObject.getString("data");
                        Log.e("mmmmmmmmmmmmm", data);
                        Gson gson = new Gson();
                        // Gson fills CourseDetail from the "data" string; setDataToView must run
                        // after this assignment, because it reads every field from courseDetail.
                        courseDetail = gson.fromJson(data, CourseDetail.class);
                        setDataToView();

                        String teacher = jsonObject.getString("teacher");
                        teachers = gson.fromJson(teacher, new TypeToken<List<Teacher>>() {
                        }.getType());
                        TeacherIntroAdapter teacherIntroAdapter = new TeacherIntroAdapter(CourseDetailCommonPlayActivity.this, teachers);
                        teacherRecyclerView.setAdapter(teacherIntroAdapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String msg) {
                    Toast.makeText(CourseDetailCommonPlayActivity.this, msg, Toast.LENGTH_LONG).show();
                    // Shows the overlay that also covers a course the user has not bought, so a
                    // failed load hides the player area.
                    llNoBuy.setVisibility(View.VISIBLE);
                }
            });
        }
        // 获取小节状态
        GetData.getInstance().getXiaoJieStatus(new DataCallBack() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // Stored for the progress loop: "0" plays the next part at once, "1" opens a
                    // chapter exam first. On error the default "0" stays.
                    xiaoJieState = object.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                Log.e("msgttt", msg);

            }
        });
    }

    /**
     * Runs on the first load and again after a purchase succeeds. Each run rebuilds the fragments,
     * resets the tab and restarts playback through playLastPart.
     */
    private void setDataToView() {
        if (courseDetail != null) {
            initFragment();
            lineType = courseDetail.getLineType();
            radioXiangqing.setChecked(true);
            tvCourseName.setText(courseDetail.getNAME());
            Glide.with(this).load(courseDetail.getHEADPIC()).into(ivThumb);
            tvStudyNum.setText(courseDetail.getLOOKCOUNT() + "人学过");
            // Only the exact strings "0" and "0.00" count as free; any other price gets the unit
            // appended, so "5" shows as "5元".
            if ("0".equals(courseDetail.getPRICE()) || "0.00".equals(courseDetail.getPRICE())) {
                tvPrice.setText("免费");
            } else {
                tvPrice.setText(courseDetail.getPRICE() + "元");
            }

            // The count shown beside the icon is commentCount, the same value zan() raises and
            // lowers.
            tvZan.setText(String.valueOf(courseDetail.getCommentCount()));

            tvHaopin.setText("好评率：" + courseDetail.getCommentPrecent() + "%");
            // Integer arithmetic rounds down: 87% gives 5*87=435, and 435/100 is 4 stars; 100%
            // gives 5.
            int stars = 5 * courseDetail.getCommentPrecent() / 100;
            ratingBar.setRating(stars);

            // Must follow the lineType assignment above, because playVideo branches on it.
            playLastPart();

            // The face detection timer is started only for users whose role id equals this value,
            // and only when the course has a positive interval. handleMessage reschedules it after
            // that; a redraw replaces the running timer.
            if (AppConfig.getInstance().getUser().getRole_ID().equals("1535472956619")) {
                // 人脸检测
                if (courseDetail.getFaceDetectInterval() > 0) {
                    // Removing pending timer messages first keeps a second run of setDataToView,
                    // after a purchase, from leaving two timers running.
                    handler.removeMessages(HANDLER_WHAT_FACE_DETECT);
                    handler.sendEmptyMessageDelayed(HANDLER_WHAT_FACE_DETECT, courseDetail.getFaceDetectInterval());
                }
            }

            // Runs after playLastPart, because showFavorState needs the controller that playVideo
            // creates.
            showZanState();
            showFavorState();

            // A bought course greys out the add button and makes it unclickable; otherwise it
            // stays clickable and opens AddCourseActivity.
            if (courseDetail.isHasBuy()) {
                tvAddCourse.setText("已加入");
                tvAddCourse.setClickable(false);
                tvAddCourse.setBackgroundResource(R.color.colorGray);
            } else {
                tvAddCourse.setText("加入课程");
                tvAddCourse.setClickable(true);
            }
        }
    }

    private void playLastPart() {
        // Reads the part id that onDestroy saved under the user prefix plus the course id; null or
        // empty means this user has no saved part for the course.
        String lastPartId = SharedPrefsUtil.getValue(CourseDetailCommonPlayActivity.this, key_pre + courseDetail.getCOURSE_ID(), null);
        CourseDetail.Chapter.Part lastPart = null;
        if (!TextUtils.isEmpty(lastPartId)) {
            // Scans every chapter and part without stopping early, so if the saved id appears more
            // than once, the last match decides the part and both indexes.
            for (int i = 0; i < courseDetail.getList().size(); i++) {
                CourseDetail.Chapter chapter = courseDetail.getList().get(i);
                if (chapter != null) {
                    for (int j = 0; j < chapter.getList().size(); j++) {
                        CourseDetail.Chapter.Part part = chapter.getList().get(j);
                        if (part != null && lastPartId.equals(part.getCOURSEDETAIL_ID())) {
                            gPosition = i;
                            cPostion = j;
                            lastPart = part;
                        }
                    }
                }
            }
        }
        // A saved part found in the current catalog resumes; otherwise the first part of the first
        // chapter plays. With no chapters, or no parts in the first chapter, nothing plays and
        // currentPart stays null.
        if (lastPart != null) {
            playVideo(lastPart);
        } else {
            if (courseDetail.getList() != null && courseDetail.getList().size() > 0) {
                if (courseDetail.getList().get(0).getList() != null && courseDetail.getList().get(0).getList().size() > 0) {
                    playVideo(courseDetail.getList().get(0).getList().get(0));
                    // The indexes are set after playVideo. This order is harmless, because
                    // playVideo does not read them.
                    gPosition=0;
                    cPostion=0;
                }
            }

        }
    }

    /**
     * Position and length arrive as strings of milliseconds and are parsed back to numbers. The
     * position is always saved locally under the current part's LINK key; offline, a single
     * pending record is written to fixed keys; logged in, the record is also sent to the server.
     */
    private void savePlayRecord(String CHAPTERID, String COURSEDETAILID, String position, String length) {

        int position1 = Integer.parseInt(position);
        int lenth1 = Integer.parseInt(length);
        // Rejects a non-positive position or length, or a position past the length by 5000 ms or
        // more. With length 60000, position 64999 is kept and 65000 is dropped.
        if (position1 <= 0 || (lenth1 <= 0) || (position1 >= lenth1 + 5000)) {
            Log.e("yyyyyyyyyyyy", "position=" + position + "      lenth=" + length + "错误");
            return;
        }
        Log.e("yyyyyyyyyyyy", "position=" + position + "lenth=" + length + "CHAPTERID=" + CHAPTERID + "COURSEDETAILID=" + COURSEDETAILID);

        // The key uses currentPart, not the ids passed in, so callers must save before switching
        // parts. It matches the key playVideo gives to setUp, so the player can resume there.
        NiceUtil.savePlayPosition(CourseDetailCommonPlayActivity.this, key_pre + currentPart.getLINK(), Long.parseLong(position));
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // These fixed keys hold only one pending record; each offline save replaces the
            // previous one.
            SharedPrefsUtil.putValue(this, key_pre + "COURSEID", courseDetail.getCOURSE_ID());
            SharedPrefsUtil.putValue(this, key_pre + "CHAPTERID", CHAPTERID);
            SharedPrefsUtil.putValue(this, key_pre + "COURSEDETAILID", COURSEDETAILID);
            SharedPrefsUtil.putValue(this, key_pre + "RECORDLENGTH", position);
            SharedPrefsUtil.putValue(this, key_pre + "VEDIOLENGTH", length);
        }

        // 添加学习记录
        if (LoginStateCheck.isLogin()) {
            GetData.getInstance().addCourse(courseDetail.getCOURSE_ID(), CHAPTERID, COURSEDETAILID, position, length, AppConfig.getInstance().getUser().getUser_ID(), new DataCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    Log.e("yyyyyyyyyyyy", "成功");
                }

                @Override
                public void onError(String msg) {
                    Log.e("yyyyyyyyyyyy", "失败" + msg);
                }
            });
        }

    }

    private void initFragment() {
        // Builds new fragment instances on every call, so a redraw after a purchase drops the old
        // tabs and shows the intro again.
        detailFragment = WebFragment.newInstance(courseDetail.getINTRODUCE());
        commentFragment = WebFragment.newInstance(courseDetail.getCommentUrl());
        // Passes this activity as the click listener, which routes catalog taps to onPlayClick.
        courseCatalogFragment = CourseCatalogFragment.newInstance(courseDetail.getList(), this);
        replaceFragment(detailFragment);
    }

    private void replaceFragment(Fragment fragment) {
        // A null fragment, meaning the data has not arrived yet, is ignored rather than committed.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, fragment);
            // commitAllowingStateLoss lets a swap started from a network callback go through even
            // after the state has been saved, at the cost of that swap not being restored.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
            // Resumes a video that onPause paused when the screen comes back.
            if (niceVideoPlayer != null && niceVideoPlayer.isPaused()) {
                niceVideoPlayer.restart();
            }
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    private void playVideo(CourseDetail.Chapter.Part part) {
        // The part becomes current even when the course is not bought, so the catalog marks it and
        // a later save refers to it.
        setCurrentPart(part);
        if (courseDetail.isHasBuy()) {
            llNoBuy.setVisibility(View.GONE);
            if (courseCatalogFragment != null) {
                // Refreshes the catalog so it redraws the new current flag.
                courseCatalogFragment.notifyAdapter();
            }
            if (niceVideoPlayer != null) {
                // 先释放上一个播放器
                niceVideoPlayer.release();
            }
            // The line type chooses the video source. "4" and "1" read different path fields and
            // strip the backslashes. "0" hands off to CourseDetailOnlineActivity and closes this
            // screen without playing here. Any other value keeps the previous videopath. lineType is assigned in
            // setDataToView before playLastPart reaches here.
            if (lineType.equals("4"))//调用阿里云线路
            {
                videopath = part.getALIPATH().replace("\\", "");
            }
            else if (lineType.equals("1"))//调用电信云线路
            {
                videopath = part.getTELECOMLIVE().replace("\\", "");
            }
            else if (lineType.equals("0"))//跳转到在线课程页面
            {
                Intent intent = new Intent(CourseDetailCommonPlayActivity.this, CourseDetailOnlineActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                finish();
                return;
            }
            Log.e("videopath=",videopath);
            // currentPart was just set from part, so this check passes whenever playVideo gets a
            // non-null part.
            if (currentPart != null) {

                // The second argument is the same key savePlayRecord uses with
                // NiceUtil.savePlayPosition, which ties the saved position to this part.
                niceVideoPlayer.setUp(videopath, key_pre + currentPart.getLINK(), null);
                // A new controller is created for each part, so the share and favor listeners
                // below are attached again every time.
                controller = new TxVideoPlayerController(this);
                controller.setTitle(part.getNAME());
                // Seeking is allowed only when the part reports isCanScroll; otherwise the seek
                // bar is disabled.
                if (currentPart == null || !currentPart.isCanScroll()) {
                    controller.setSeekBarEnable(false);
                } else {
                    controller.setSeekBarEnable(true);
                }
                niceVideoPlayer.setController(controller);
                niceVideoPlayer.start();
                // Reset only after the new player has started, which lets the progress loop
                // advance again when this video completes.
                isOnsubmit = true;

                controller.getIvShare().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (courseDetail != null) {
                            shareUrl(courseDetail.getINTRODUCE(), getResources().getString(R.string.app_name), courseDetail.getHEADPIC(), courseDetail.getNAME());
                        }
                    }
                });

                controller.getIvFavor().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        favor();
                    }
                });
            }
        } else {
            llNoBuy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The share panel offers three platforms. The course intro is the link, the app name the
     * title, the head picture the thumbnail and the course name the description.
     */
    private void shareUrl(String url, String title, String thumb, String description) {
        UMImage image = new UMImage(this, thumb);

        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(shareListener).open();
    }


    /**
     * Toggles the favorite state on the server. The local flag and icon change only after success;
     * errors are ignored, so the icon stays as it was.
     */
    private void favor() {
        if (courseDetail != null) {
            if (courseDetail.isHasFav()) {
                // 取消收藏
                GetData.getInstance().delFavorites(courseDetail.getCOURSE_ID(), new DataCallBack() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        courseDetail.setHasFav(false);
                        showFavorState();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            } else {
                // 添加收藏
                GetData.getInstance().addFavorites(courseDetail.getCOURSE_ID(), new DataCallBack() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        courseDetail.setHasFav(true);
                        showFavorState();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        }
    }

    /**
     * Does nothing until playVideo has created a controller, because the favor icon lives in the
     * controller.
     */
    private void showFavorState() {
        if (courseDetail != null) {
            Log.e("ssssssssssssss", courseDetail.isHasFav() + "");
            if (controller != null) {
                if (courseDetail.isHasFav()) {
                    controller.getIvFavor().setImageResource(R.drawable.favored);
                } else {
                    controller.getIvFavor().setImageResource(R.drawable.favor);
                }
            }
        }
    }

    /**
     * Calls delLike or addLike depending on the current flag, then updates commentCount locally:
     * it drops by one on removal, but never below 0, and rises by one on add. Failures leave both
     * unchanged.
     */
    private void zan() {
        if (courseDetail != null) {
            if (courseDetail.isHasLike()) {
                // 取消点赞
                GetData.getInstance().delLike(courseDetail.getCOURSE_ID(), new DataCallBack() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        courseDetail.setHasLike(false);
                        if (courseDetail.getCommentCount()>0)
                        {
                            courseDetail.setCommentCount(courseDetail.getCommentCount() - 1);
                        }
                        showZanState();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            } else {
                // 添加点赞
                GetData.getInstance().addLike(courseDetail.getCOURSE_ID(), new DataCallBack() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        courseDetail.setHasLike(true);
                        courseDetail.setCommentCount(courseDetail.getCommentCount() + 1);
                        showZanState();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        }
    }

    /**
     * Updates the icon and the count together, so the count shown always matches courseDetail
     * after any toggle.
     */
    private void showZanState() {
        if (courseDetail != null) {
            if (courseDetail.isHasLike()) {
                ivZan.setImageResource(R.drawable.yizan);
            } else {
                ivZan.setImageResource(R.drawable.zan);
            }
            tvZan.setText(String.valueOf(courseDetail.getCommentCount()));
        }
    }

    /**
     * The handled views are bound by ButterKnife. The add-course tap sends the whole courseDetail
     * as an extra and waits for REQUEST_CODE_ADD_COURSE.
     */
    @OnClick({R.id.iv_zan, R.id.tv_add_course, R.id.tv_zixun, R.id.tv_yinpin})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_zixun:
                // Opens the dialer with the configured service number.
                DeviceUtil.dial(this, Constant.KEFU_PHONE);
                break;
            case R.id.tv_yinpin:
                ToastUtil.showToast(this, "即将上线");
                break;
            case R.id.tv_add_course:
                Intent intent = new Intent(this, AddCourseActivity.class);
                intent.putExtra("detail",courseDetail);
                startActivityForResult(intent, REQUEST_CODE_ADD_COURSE);
                break;
            case R.id.iv_zan:
                zan();
                break;
        }
    }

    /**
     * Face detect result code 2 closes the screen. A purchase sets the bought flag and redraws,
     * which also restarts playback. Any result from the 998 exam request plays the part the
     * progress loop chose.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FACE_DETECT) {
            if (resultCode == 2) {
                // 认证失败
                ToastUtil.showToast(this, "认证失败，停止播放");
                finish();
            }
        } else if (requestCode == REQUEST_CODE_ADD_COURSE) {
            if (resultCode == Activity.RESULT_OK) {
                // 购买成功
                courseDetail.setHasBuy(true);
                setDataToView();
            }
        } else if (requestCode == 998) {
            // nextPart was set by the progress loop just before it started the exam, so playback
            // continues with that part.
            playVideo(nextPart);
        }
    }

    /**
     * Auth "0" means the part is unlocked. The indexes are updated and the current part is saved
     * before playVideo replaces currentPart. Any other auth value shows a dialog instead and
     * leaves the indexes unchanged.
     */
    @Override
    public void onPlayClick(CourseDetail.Chapter.Part part, int gPosition, int position) {
        if ("0".equals(part.getAuth())) {
            // 已经通过前期测试
            this.gPosition = gPosition;
            this.cPostion = position;
            savePlayRecord(currentPart.getCHAPTERID(), currentPart.getCOURSEDETAIL_ID(), String.valueOf(niceVideoPlayer.getCurrentPosition()), String.valueOf(niceVideoPlayer.getDuration()));
            playVideo(part);
        } else {
            // 未通过前期测试
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您尚未通过上一节的章节测试，暂不能播放本节课程")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去测试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 跳转到测试页面
                            Intent intent = new Intent(CourseDetailCommonPlayActivity.this, ExamChapterActivity.class);
                            // The part's auth value is sent as the exam's COURSEDETAILID extra,
                            // and the part is kept in examPrePart so ChapterExamEvent can unlock
                            // it.
                            intent.putExtra("COURSEDETAILID", part.getAuth());
                            intent.putExtra("title", "章节测试");
                            startActivity(intent);
                            examPrePart = part;
                        }
                    })
                    .show();

        }

    }

    /**
     * Handler code for the once-a-second progress poll that onCreate starts.
     */
    public final int HANDLER_WHAT_PROGRESS_UPDATE = 0;
    /**
     * Created during construction on the main thread and bound to its looper. It serves two
     * self-rescheduling message types: the progress poll and the face detection timer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_WHAT_PROGRESS_UPDATE:
                    if (isOnResume) {
                        if(niceVideoPlayer!=null){
                            // The loop advances to the next part only when the player reports
                            // STATE_COMPLETED. In any other state it does nothing this tick and
                            // polls again a second later.
                            if(niceVideoPlayer.getstate()==NiceVideoPlayer.STATE_COMPLETED){
                                    // courseDetail must be loaded here: a completed state can only
                                    // come after playVideo has run with data present.
                                    CourseDetail.Chapter chapter = courseDetail.getList().get(gPosition);
                                    if (chapter != null )
                                    {
                                        // Advances inside the chapter while parts remain. For a
                                        // chapter of 3 parts, cPostion 1 moves to 2, while
                                        // cPostion 2 falls through to the next-chapter branch.
                                        if (cPostion < chapter.getList().size() - 1) {
                                            // isOnsubmit lets the loop advance only once per
                                            // finished video. The loop keeps seeing
                                            // STATE_COMPLETED every second until the next video
                                            // starts, and playVideo
                                            // sets the flag back to true only after the new player
                                            // has started. If the exam branch is taken instead,
                                            // the flag stays false until the exam returns and
                                            // playVideo runs.
                                            if(isOnsubmit){
                                                // 自动播放下一节
                                                cPostion = cPostion + 1;
                                                Log.e("tttt", "gPosition" + gPosition + "cPostion" + cPostion);
                                                isOnsubmit = false;
                                                Toast.makeText(CourseDetailCommonPlayActivity.this,"播放完成",Toast.LENGTH_LONG).show();
                                                CourseDetail.Chapter currentchapter=courseDetail.getList().get(gPosition);
                                                CourseDetail.Chapter.Part followingPart=currentchapter.getList().get(cPostion);
                                                // The record is saved for currentPart, the video
                                                // that just finished, before any switch.
                                                // playVideo(followingPart) replaces currentPart, so
                                                // this call must come first.
                                                savePlayRecord(currentPart.getCHAPTERID(), currentPart.getCOURSEDETAIL_ID(), String.valueOf(niceVideoPlayer.getCurrentPosition()), String.valueOf(niceVideoPlayer.getDuration()));
                                                nextPart=followingPart;
                                                //正常视频
                                                if(xiaoJieState.equals("0")){
                                                    playVideo(followingPart);
                                                }
                                                //章节测试的视频
                                                if(xiaoJieState.equals("1")){
                                                        Intent intent = new Intent(CourseDetailCommonPlayActivity.this, ExamChapterActivity.class);
                                                        intent.putExtra("COURSEDETAILID", followingPart.getAuth());
                                                        intent.putExtra("title", "章节测试");
                                                        // Request 998 comes back in onActivityResult, which
                                                        // plays nextPart.
                                                        startActivityForResult(intent,998);
                                                }

                                            }else{
                                                Log.e("ppppppppppppppppppp", "gPosition" + gPosition + "cPostion" + cPostion+"isOnsubmit="+isOnsubmit);
                                            }


                                        }
                                        else {
                                            // Moves to the first part of the next chapter; that
                                            // chapter must hold at least one part, or get(0)
                                            // throws.
                                            if (gPosition < courseDetail.getList().size() - 1) {
                                                if(isOnsubmit){
                                                    // 自动播放下一章节
                                                    gPosition = gPosition + 1;
                                                    cPostion=0;
                                                    Log.e("ddddd", "gPosition" + gPosition + "cPostion" + cPostion);
                                                    isOnsubmit =false;
                                                    Toast.makeText(CourseDetailCommonPlayActivity.this,"播放完成",Toast.LENGTH_LONG).show();
                                                    CourseDetail.Chapter currentchapter=courseDetail.getList().get(gPosition);
                                                    CourseDetail.Chapter.Part followingPart=currentchapter.getList().get(cPostion);
                                                    // As in the branch above, the finished part is saved
                                                    // before playVideo changes currentPart.
                                                    savePlayRecord(currentPart.getCHAPTERID(), currentPart.getCOURSEDETAIL_ID(), String.valueOf(niceVideoPlayer.getCurrentPosition()), String.valueOf(niceVideoPlayer.getDuration()));
                                                    nextPart=followingPart;
                                                    //正常视频
                                                    if(xiaoJieState.equals("0")){
                                                        playVideo(followingPart);
                                                    }
                                                    //章节测试的视频
                                                    if(xiaoJieState.equals("1")){
                                                        Intent intent = new Intent(CourseDetailCommonPlayActivity.this, ExamChapterActivity.class);
                                                        intent.putExtra("COURSEDETAILID", followingPart.getAuth());
                                                        intent.putExtra("title", "章节测试");
                                                        startActivityForResult(intent, 998);
                                                    }
                                                }else{
                                                    Log.e("ppppppppppppppppppp", "gPosition" + gPosition + "cPostion" + cPostion+"isOnsubmit="+isOnsubmit);
                                                }

                                            } else {
                                                // After the last part of the last chapter, the
                                                // screen closes.
                                                Toast.makeText(CourseDetailCommonPlayActivity.this, "已经是最后一节",Toast.LENGTH_LONG).show();
                                                finish();
                                            }
                                        }
                                    }
                            }

                        }

                    }
                    // Reposted on every tick, whatever the state, so polling continues until
                    // onDestroy clears the Handler.
                    handler.sendEmptyMessageDelayed(HANDLER_WHAT_PROGRESS_UPDATE, 1 * 1000L);
                    break;
                case HANDLER_WHAT_FACE_DETECT:
                    // A tick while paused skips the check, but the timer is still rescheduled, so
                    // the next check waits one full interval.
                    if (isOnResume) {
                        // 进行人脸检测
                        Intent intent = new Intent(CourseDetailCommonPlayActivity.this, FaceDetectExpActivity.class);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, REQUEST_CODE_FACE_DETECT);
                    }
                    // Reschedules with the course's interval, so checks repeat every
                    // faceDetectInterval milliseconds for as long as the screen lives.
                    handler.sendEmptyMessageDelayed(HANDLER_WHAT_FACE_DETECT, courseDetail.getFaceDetectInterval());
                    break;
            }
        }
    };
    /**
     * The part the progress loop chose before opening a chapter exam; onActivityResult plays it
     * when request 998 returns.
     */
    private CourseDetail.Chapter.Part nextPart;
    /**
     * Defaults to "0", meaning direct playback, until getXiaoJieStatus succeeds.
     */
    private           String           xiaoJieState               = "0";

    /**
     * Reports the outcome of a share as a toast; the start of sharing needs no action.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(CourseDetailCommonPlayActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(CourseDetailCommonPlayActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(CourseDetailCommonPlayActivity.this, "您已取消分享", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistered first so no ChapterExamEvent reaches the activity while it is being torn
        // down.
        EventBus.getDefault().unregister(this);
        if (niceVideoPlayer != null) {

            if (currentPart != null) {
                // 保存最后一次播放的课程详情id
                SharedPrefsUtil.putValue(CourseDetailCommonPlayActivity.this, key_pre + courseDetail.getCOURSE_ID(), currentPart.getCOURSEDETAIL_ID());
                SharedPrefsUtil.putValue(this, key_pre + currentPart.getLINK(), (int) niceVideoPlayer.getCurrentPosition());
            }
            // Releases the player only after its position has been read above.
            niceVideoPlayer.release();
        }
        if (handler != null) {
            // Removes both the progress poll and the face detection timer, which would otherwise
            // keep rescheduling themselves against a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
