/*
 * Shows an online course and plays its parts as video. The course is fetched by the intent's id
 * and parsed into a CourseDetail. setDataToView then fills the header, builds the detail, catalog
 * and comment tabs, and picks a part to play, resuming the last one watched. playCCVideo builds
 * one DWMediaPlayer per part from either the CC SDK or a URL, chosen by lineType; this activity's
 * callbacks start it, seek to the saved position and move to the next part on completion. A
 * main-thread handler runs recurring progress, stall, save and optional face-check loops.
 * Positions and the last part are kept in SharedPreferences under keys prefixed with the user id,
 * and progress reports go to the server through savePlayRecord.
 */
package com.wf.cydx.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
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
import com.wf.cydx.bean.CourseDetail.Chapter;
import com.wf.cydx.bean.CourseDetail.Chapter.Part;
import com.wf.cydx.bean.Teacher;
import com.wf.cydx.ccplay.HotspotSeekBar;
import com.wf.cydx.ccplay.ParamsUtil;
import com.wf.cydx.ccplay.PlayerUtil;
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

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the player's prepared, buffering, completion and error callbacks.
 * It also receives the catalog's play clicks through CourseVideoPlayClickListener, which is why
 * courseCatalogFragment is created with this.
 */
public class CourseDetailOnlineActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, CourseVideoPlayClickListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {


    /**
     * These three values are passed with a part's LINK to setVideoPlayInfo only on the lineType
     * "0" path; the URL-based lines never read them.
     */
    private String USER_ID = "YOUR_CC_USER_ID";
    private String API_KEY = "YOUR_CC_API_KEY";
    private String verificationCode = "123456";

    @BindView(R.id.tv_paly_video)
    TextureView tvPalyVideo;
    @BindView(R.id.iv_center_play)
    ImageView ivCenterPlay;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.definition)
    TextView tvsetdefinition;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.playDuration)
    TextView playDuration;
    @BindView(R.id.skbProgress)
    HotspotSeekBar skbProgress;

    @BindView(R.id.videoDuration)
    TextView videoDuration;

    @BindView(R.id.iv_fullscreen)
    ImageView ivFullscreen;
    @BindView(R.id.player_progressbar)
    ProgressBar playerProgressbar;

    @BindView(R.id.tv_course_name)
    TextView tvCourseName;  //课程名称
    @BindView(R.id.tv_yinpin)
    TextView tvYinpin;
    @BindView(R.id.tv_zixun)
    TextView tvZixun;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;

    @BindView(R.id.tv_study_level)
    TextView tvStudyLevel;
    @BindView(R.id.tv_study_num)
    TextView tvStudyNum; //学习人数
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.iv_favor)
    ImageView ivFavor;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_add_course)
    TextView tvAddCourse;
    @BindView(R.id.radio_xiangqing)
    RadioButton radioXiangqing;
    @BindView(R.id.radio_line_1)
    View radioLine1;
    @BindView(R.id.radio_mulu)
    RadioButton radioMulu;
    @BindView(R.id.radio_line_2)
    View radioLine2;
    @BindView(R.id.radio_comment)
    RadioButton radioComment;
    @BindView(R.id.radio_line_3)
    View radioLine3;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Created in initFragment once the course has loaded and null before that, which
     * replaceFragment tolerates when a tab is tapped early.
     */
    private WebFragment detailFragment;
    private WebFragment commentFragment;
    private CourseCatalogFragment courseCatalogFragment;

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.tv_haopin)
    TextView tvHaopin;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.teacher_recyclerView)
    RecyclerView teacherRecyclerView;
    @BindView(R.id.backPlayList)
    ImageView backPlayList;
    @BindView(R.id.videoIdText)
    TextView videoIdText;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_no_buy)
    LinearLayout llNoBuy;
    @BindView(R.id.playerBottomLayout)
    LinearLayout playerBottomLayout;

    @BindView(R.id.playerTopLayout)
    LinearLayout playerTopLayout;
    private WindowManager wm;

    /**
     * True only after onPrepared ran for a bought course, and reset in playCCVideo when a player
     * is released. Touch gestures, the play button and seek bar drags are ignored while it is
     * false.
     */
    private boolean isPrepared;

    /**
     * A new DWMediaPlayer is made for each played part after the previous one is stopped and
     * released. It is non-null from the first playCCVideo on, and many checks use that to mean a
     * part has been loaded.
     */
    private DWMediaPlayer player;
    private SurfaceTexture mTexture;
    private Surface surface;

    /**
     * When this extra is empty, initData sends no request and the screen stays unfilled.
     */
    private String id; //课程详情id
    private CourseDetail courseDetail;
    /**
     * Kept in step with the control bars by setLayoutVisibility; single taps read it to decide
     * between showing and hiding.
     */
    private boolean isDisplay = false; // 显示操作控件的标识

    private List<Teacher> teachers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail_online);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        initView();
        initCCVideo();

        // initData only starts the request; courseDetail, lineType and the player are filled in
        // when the response arrives, so the loops started below first test player before touching
        // them.
        initData();
        initListener();

        // Starts the 1 s progress loop, the 3 s stall check and the 30 s save loop; the handler fields are initialised
        // before onCreate runs, so posting here is valid.
        handler.sendEmptyMessage(HANDLER_WHAT_PROGRESS_UPDATE);
        handler.sendEmptyMessage(HANDLER_WHAT_STALL_CHECK);
        handler.sendEmptyMessage(HANDLER_WHAT_SAVE_RECORD);
        // Paired with the unregister in onDestroy; without it onMessageEvent never receives
        // ChapterExamEvent.
        EventBus.getDefault().register(this);


    }

    /**
     * The what codes are shared by the two handlers, and FACE_DETECT is posted only from
     * setDataToView. The request codes are matched in onActivityResult.
     */
    public final int HANDLER_WHAT_PROGRESS_UPDATE = 0;
    public final int HANDLER_WHAT_HIDE_CONTORLLER = 1;
    public final int HANDLER_WHAT_FACE_DETECT = 2;
    public final int HANDLER_WHAT_SAVE_RECORD = 4;
    public final int HANDLER_WHAT_STALL_CHECK = 5;
    public final int REQUEST_CODE_FACE_DETECT = 1;
    public final int REQUEST_CODE_ADD_COURSE = 3;
    /**
     * True between onResume and onPause; the face check, the 30 s save and the stall check act
     * only while it is set.
     */
    private boolean isOnResume;


    @Override
    protected void onResume() {
        isOnResume = true;

        super.onResume();
    }

    @Override
    protected void onPause() {
        isOnResume = false;
        // Stores the resume position under key_pre plus the part's LINK, which onPrepared reads
        // back, and reports progress. currentPart is assigned before any player is created, so it
        // is set whenever player is.
        if (player != null) {
            SharedPrefsUtil.putValue(CourseDetailOnlineActivity.this, key_pre + currentPart.getLINK(), player.getCurrentPosition());

            savePlayRecord(currentPart.getCHAPTERID(), currentPart.getCOURSEDETAIL_ID(), String.valueOf(player.getCurrentPosition()), String.valueOf(totalvideotime));
            Log.e("ssssssssssssssssssss", "是");
        } else {
            Log.e("ssssssssssssssssssss", "否");

        }
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only what was playing when the screen was left plays again.
        if (player != null && isPlayingOnStop) {
            player.start();
        }
    }

    /**
     * Records whether playback was running when onStop paused it, so onStart resumes only then and
     * a video the user paused stays paused.
     */
    private boolean isPlayingOnStop;

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            isPlayingOnStop = player.isPlaying();
            player.pause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the face check, result code 2 ends the screen and any other result lets playback go
        // on. A successful join marks the course bought and reruns setDataToView, which rebuilds
        // the tabs and restarts the chosen part so onPrepared can now start it.
        if (requestCode == REQUEST_CODE_FACE_DETECT) {
            if (resultCode == 2) {
                ToastUtil.showToast(this, "认证失败，停止播放");
                finish();
            }

        } else if (requestCode == REQUEST_CODE_ADD_COURSE) {
            if (resultCode == RESULT_OK) {
                courseDetail.setHasBuy(true);
                setDataToView();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChapterExamEvent chapterExamEvent) {
        // examPrePart is the locked part whose exam was opened from onPlayClick. Setting its auth
        // to "0" is exactly the value onPlayClick accepts, so the next tap plays it. The event is
        // delivered on the main thread.
        if (examPrePart != null) {
            examPrePart.setAuth("0");
        }

    }


    /**
     * Runs on the thread that constructs the activity. Each case reposts itself, so every loop
     * continues until onDestroy clears the queue.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case HANDLER_WHAT_PROGRESS_UPDATE:
                    if (player != null) {
                        // Positions are milliseconds. totalvideotime stays 0 until the first
                        // onPrepared, and keeps the previous part's duration until the next part
                        // is prepared.
                        skbProgress.setProgress(player.getCurrentPosition(), totalvideotime);
                        playDuration.setText(ParamsUtil.millsecondsToMinuteSecondStr(player.getCurrentPosition()));
                        videoDuration.setText(ParamsUtil.millsecondsToMinuteSecondStr(totalvideotime));
                    }
                    sendEmptyMessageDelayed(HANDLER_WHAT_PROGRESS_UPDATE, 1000);
                    break;
                case HANDLER_WHAT_FACE_DETECT:

                    if (isOnResume) {
                        Intent intent = new Intent(CourseDetailOnlineActivity.this, FaceDetectExpActivity.class);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, REQUEST_CODE_FACE_DETECT);
                    }
                    // Rescheduled whether or not the check ran, so a tick that lands while another
                    // screen is in front is skipped, not queued. The course interval is used
                    // directly as a millisecond delay.
                    sendEmptyMessageDelayed(HANDLER_WHAT_FACE_DETECT, courseDetail.getFaceDetectInterval());
                    break;
                case HANDLER_WHAT_SAVE_RECORD://每半分钟保存一次数据
                    // Skipped for lineType "0". player is only created after setDataToView has set
                    // lineType, so testing player first keeps lineType from being read while still
                    // null.
                    if (player != null && !lineType.equals("0")) {
                        if (player.getCurrentPosition() > 0 && isOnResume)
                            savePlayRecord(currentPart.getCHAPTERID(), currentPart.getCOURSEDETAIL_ID(), String.valueOf(player.getCurrentPosition()), String.valueOf(totalvideotime));
                    }
                    handler.sendEmptyMessageDelayed(HANDLER_WHAT_SAVE_RECORD, 30 * 1000);

                    break;
                case HANDLER_WHAT_STALL_CHECK://3秒检查一次，如果两次是一样的就认为在缓冲
                    if (player != null && !lineType.equals("0")) {
                        // Two samples 3 s apart at the same nonzero position are taken as a
                        // stalled stream: the position is stored and the current part is reloaded,
                        // which resumes from that position in onPrepared. Paused or finished
                        // playback is not a stall.
                        if (firsttime > 0 && firsttime == player.getCurrentPosition() && isOnResume && player.isPlaying()) {
                            SharedPrefsUtil.putValue(CourseDetailOnlineActivity.this, key_pre + currentPart.getLINK(), player.getCurrentPosition());

                            playCCVideo(courseDetail.getList().get(gPosition).getList().get(cPostion));
                            Log.e("pppppppp", player.getCurrentPosition() + "firsttime=" + firsttime);
                        }
                        firsttime = player.getCurrentPosition();
                        Log.e("pppppppp", firsttime + "");

                    }
                    handler.sendEmptyMessageDelayed(HANDLER_WHAT_STALL_CHECK, 3 * 1000);
                    break;
            }
        }
    };

    /**
     * Position seen by the previous stall check, in milliseconds; it is 0 before the first sample,
     * which turns the comparison off.
     */
    private int firsttime;

    /**
     * Kept apart from handler so setLayoutVisibility can clear a pending hide without cancelling
     * the recurring loops.
     */
    private Handler handlerHide = new Handler() {

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case HANDLER_WHAT_HIDE_CONTORLLER:
                    // Posted 5 s after the controls were shown with isDisplay true, so in the
                    // usual case this hides them and clears the flag.
                    setLayoutVisibility(View.GONE, !isDisplay);
                    break;
            }
        }
    };

    @OnClick({R.id.tv_yinpin, R.id.tv_zixun, R.id.iv_share, R.id.iv_zan, R.id.iv_favor, R.id.backPlayList, R.id.definition,
            R.id.tv_add_course, R.id.iv_fullscreen, R.id.iv_play})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_fullscreen://全屏
                // Only requests the rotation; the layout change itself happens in
                // onConfigurationChanged.
                if (PlayerUtil.isPortrait(getApplicationContext())) {
                    tvsetdefinition.setVisibility(View.GONE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    tvsetdefinition.setVisibility(View.GONE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.iv_favor://收藏
                favor();
                break;
            case R.id.iv_zan://点赞
                zan();
                break;
            case R.id.iv_share://分享
                // The course's INTRODUCE value becomes the shared link, the app name the title,
                // HEADPIC the thumbnail and NAME the description.
                if (courseDetail != null)
                    shareUrl(courseDetail.getINTRODUCE(), getResources().getString(R.string.app_name), courseDetail.getHEADPIC(), courseDetail.getNAME());
                break;
            case R.id.tv_add_course://加入课程
                // The outcome comes back under REQUEST_CODE_ADD_COURSE in onActivityResult.
                Intent intent = new Intent(this, AddCourseActivity.class);
                intent.putExtra("detail", courseDetail);
                startActivityForResult(intent, REQUEST_CODE_ADD_COURSE);
                break;
            case R.id.iv_play://播放暂停
                changePlayStatus();
                break;
            case R.id.tv_zixun://客户热线
                DeviceUtil.dial(this, Constant.KEFU_PHONE);
                break;
            case R.id.tv_yinpin://听音频
                ToastUtil.showToast(this, "即将上线");
                break;
            case R.id.definition:
                // Definitions exist only once a CC video is set up.
                if (player == null || player.getDefinitions() == null || player.getDefinitions().isEmpty()) {
                    break;
                }
                // The popup is anchored to the share icon.
                DefinitionWindow window = new DefinitionWindow(this);
                window.showPopupWindow(ivShare);
                break;
            case R.id.backPlayList:
                onBackPressed();
                break;
            default:
                break;

        }
    }

    /**
     * Toggles the favourite on the server and flips the local flag and icon only in onSuccess, so
     * a failed request leaves both unchanged. Does nothing before the course has loaded.
     */
    private void favor() {
        if (courseDetail != null)
            if (courseDetail.isHasFav()) {
                GetData.getInstance().delFavorites(courseDetail.getCOURSE_ID(), new DataCallBack() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        courseDetail.setHasFav(false);
                        showFavorState();

                    }

                    @Override
                    public void onError(String str) {

                    }
                });
            } else {
                GetData.getInstance().addFavorites(courseDetail.getCOURSE_ID(), new DataCallBack() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        courseDetail.setHasFav(true);
                        showFavorState();

                    }

                    @Override
                    public void onError(String str) {

                    }
                });
            }
    }

    //分享
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(CourseDetailOnlineActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(CourseDetailOnlineActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(CourseDetailOnlineActivity.this, "您已取消分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Opens the share panel limited to three platforms with one web card; shareListener reports
     * success, failure or cancel as a toast.
     */
    private void shareUrl(String url, String title, String thumbUrl, String description) {
        UMImage image = new UMImage(this, thumbUrl);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(description);
        new ShareAction(this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN).withMedia(web)
                .setCallback(shareListener).open();
    }

    /**
     * Besides the favourite icon, also rewrites tvZan with commentCount, the same number
     * showZanState shows.
     */
    private void showFavorState() {
        if (courseDetail != null) {
            if (courseDetail.isHasFav()) {
                ivFavor.setImageResource(R.drawable.favored);
            } else {
                ivFavor.setImageResource(R.drawable.favor);
            }

            tvZan.setText(String.valueOf(courseDetail.getCommentCount()));
        }
    }


    /**
     * Like and unlike use commentCount as the like counter: it goes up on add and down on remove
     * but never below 0, so 0 stays 0 after an unlike. Local state changes only after the server
     * accepts the request.
     */
    private void zan() {

        if (courseDetail != null)
            if (courseDetail.isHasLike()) {
                GetData.getInstance().delLike(courseDetail.getCOURSE_ID(), new DataCallBack() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        courseDetail.setHasLike(false);
                        if (courseDetail.getCommentCount() > 0) {
                            courseDetail.setCommentCount(courseDetail.getCommentCount() - 1);
                        }
                        showZanState();
                    }

                    @Override
                    public void onError(String str) {

                    }
                });
            } else {
                GetData.getInstance().addLike(courseDetail.getCOURSE_ID(), new DataCallBack() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        courseDetail.setHasLike(true);
                        courseDetail.setCommentCount(courseDetail.getCommentCount() + 1);
                        showZanState();
                    }

                    @Override
                    public void onError(String str) {

                    }
                });
            }
    }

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

    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait instead of closing; a second back in
        // portrait leaves the screen.
        if (PlayerUtil.isPortrait(getApplicationContext())) {
            super.onBackPressed();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    private void initView() {
        // The detector is created here but only receives events from the touch listener set in
        // initListener.
        detector = new GestureDetector(this, new MyGesture());
        radioXiangqing.setChecked(true);
        // Each tab shows its own underline and swaps the container fragment; before the course
        // loads the fragments are null and replaceFragment skips them.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_xiangqing://详情

                        radioLine1.setVisibility(View.VISIBLE);
                        radioLine2.setVisibility(View.GONE);
                        radioLine3.setVisibility(View.GONE);
                        replaceFragment(detailFragment);
                        break;
                    case R.id.radio_mulu://目录

                        radioLine1.setVisibility(View.GONE);
                        radioLine2.setVisibility(View.VISIBLE);
                        radioLine3.setVisibility(View.GONE);
                        replaceFragment(courseCatalogFragment);
                        break;
                    case R.id.radio_comment://评论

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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Teachers are laid out in one horizontal row; the adapter is set once the detail response
        // arrives.
        teacherRecyclerView.setLayoutManager(linearLayoutManager);

    }

    /**
     * Takes position and length in milliseconds as strings and drops implausible samples: both
     * must be above 0 and position below length plus 5000. Position 0 or length 0 (not yet
     * prepared) returns early, while 604000 of 600000 passes. Offline, the latest sample is also
     * kept in preferences, overwriting the previous one. For a logged-in user the sample is posted
     * through addCourse whether or not the network check passed.
     */
    private void savePlayRecord(String CHAPTERID, String COURSEDETAILID, String position, String lenth) {
        int positionn = Integer.parseInt(position);
        int lenthh = Integer.parseInt(lenth);

        if (positionn > 0 && lenthh > 0 && positionn < lenthh + 5000) {
            Log.e("yyyyyyyyyyyy", "position=" + position + "lenth=" + lenth);
        } else {
            Log.e("yyyyyyyyyyyy", "position=" + position + "      lenth=" + lenth + "错误");
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            SharedPrefsUtil.putValue(CourseDetailOnlineActivity.this, key_pre + "COURSEID", courseDetail.getCOURSE_ID());
            SharedPrefsUtil.putValue(CourseDetailOnlineActivity.this, key_pre + "CHAPTERID", CHAPTERID);
            SharedPrefsUtil.putValue(CourseDetailOnlineActivity.this, key_pre + "COURSEDETAILID", COURSEDETAILID);
            SharedPrefsUtil.putValue(CourseDetailOnlineActivity.this, key_pre + "RECORDLENGTH", position);
            SharedPrefsUtil.putValue(CourseDetailOnlineActivity.this, key_pre + "VEDIOLENGTH", lenth);
        }
        if (LoginStateCheck.isLogin()) {
            GetData.getInstance().addCourse(courseDetail.getCOURSE_ID(), CHAPTERID, COURSEDETAILID, position, lenth, AppConfig.getInstance().getUser().getUser_ID(), new DataCallBack() {
                @Override
                public void onSuccess(JSONObject object) {//提交成功
                    Log.e("yyyyyyyyyyyy", "成功");
                }

                @Override
                public void onError(String str) {
                    Log.e("yyyyyyyyyyyy", "失败" + str);
                }
            });
        }
    }

    /**
     * Sets up the screen and playback from courseDetail. It also runs again after a course is
     * joined, and each call restarts the part chosen by playLastPart.
     */
    private void setDataToView() {

        if (courseDetail != null) {
            initFragment();
            // Selects the stream source in playCCVideo: "0" goes through the CC SDK by LINK, "4"
            // uses the ALIPATH URL and "1" the TELECOMLIVE URL.
            lineType = courseDetail.getLineType();
            Log.e("lineType", "lineType=" + lineType);

            radioXiangqing.setChecked(true);
            tvCourseName.setText(courseDetail.getNAME());
            Glide.with(this).load(courseDetail.getHEADPIC()).into(ivThumb);
            tvStudyNum.setText(courseDetail.getLOOKCOUNT() + "人学过");
            if ("0".equals(courseDetail.getPRICE()) || "0.00".equals(courseDetail.getPRICE()))
                tvPrice.setText("免费" );
            else
                tvPrice.setText(courseDetail.getPRICE() + "元");
            tvZan.setText(String.valueOf(courseDetail.getCommentCount()));

            tvHaopin.setText("好评率：" + courseDetail.getCommentPrecent() + "%");
            // Integer division truncates: 95 gives 475 / 100 = 4 stars, 100 gives 5, and anything
            // under 20 gives 0.
            int stars = courseDetail.getCommentPrecent() * 5 / 100;

            ratingBar.setRating(stars);
            // The face check is scheduled only for a user whose role ID equals this value and only
            // when the course sets a positive interval. Any pending check is removed first, so a
            // rerun does not start a second loop.
            if (AppConfig.getInstance().getUser().getRole_ID().equals("1535472956619")) {
                if (courseDetail.getFaceDetectInterval() > 0) {
                    handler.removeMessages(HANDLER_WHAT_FACE_DETECT);
                    handler.sendEmptyMessageDelayed(HANDLER_WHAT_FACE_DETECT, courseDetail.getFaceDetectInterval());
                }
            }
            showZanState();
            showFavorState();

            if (courseDetail.isHasBuy()) {
                tvAddCourse.setText("已加入");

                tvAddCourse.setClickable(false);
                tvAddCourse.setBackgroundResource(R.color.colorGray);
            } else {
                tvAddCourse.setText("加入课程");
                tvAddCourse.setClickable(true);

            }
            playLastPart();
        }
    }

    /**
     * Looks up the part id that onDestroy stored under key_pre plus COURSE_ID and scans every
     * chapter and part for it. If several parts match, the last one wins, and its indices become
     * gPosition and cPostion. With no stored id, or one that matches nothing, the first part of
     * the first chapter plays if there is one; an empty course plays nothing.
     */
    private void playLastPart() {
        String value = SharedPrefsUtil.getValue(CourseDetailOnlineActivity.this, key_pre + courseDetail.getCOURSE_ID(), null);
        Part lastPart = null;
        if (!TextUtils.isEmpty(value)) {

            for (int i = 0; i < courseDetail.getList().size(); i++) {
                CourseDetail.Chapter chapter = courseDetail.getList().get(i);
                if (chapter == null) {
                    continue;
                }
                for (int j = 0; j < chapter.getList().size(); j++) {
                    Part part = chapter.getList().get(j);
                    if (part == null) {
                        continue;
                    }
                    if (value.equals(part.getCOURSEDETAIL_ID())) {
                        lastPart = part;
                        gPosition = i;
                        cPostion = j;
                    }
                }
            }
        }
        if (lastPart != null) {
            playCCVideo(lastPart);
        } else {
            if (courseDetail.getList() != null && courseDetail.getList().size() > 0 && courseDetail.getList().get(0).getList() != null && courseDetail.getList().get(0).getList().size() > 0) {
                playCCVideo(courseDetail.getList().get(0).getList().get(0));
                gPosition = 0;
                cPostion = 0;
            }
        }
    }

    /**
     * Indices of currentPart within courseDetail's chapter list and within that chapter's part
     * list; onCompletion and the stall reload rely on them matching currentPart. totalvideotime is
     * the prepared video's duration in milliseconds.
     */
    public int cPostion = 0;
    public int gPosition = 0;
    public int totalvideotime = 0;
    private String lineType;


    /**
     * On success, "data" becomes courseDetail, and the screen and playback are set up before
     * "teacher" is read, so a missing teacher list raises JSONException only after the course is
     * already shown. On failure the message is toasted and the not-bought panel is shown.
     */
    private void initData() {
        if (!TextUtils.isEmpty(id)) {
            GetData.getInstance().getCourseOnlineDetail(id, new DataCallBack() {
                @Override
                public void onSuccess(JSONObject object) {
                    try {
                        String detail = object.getString("data");
                        Log.e("mmmmmmmmmmmmm", detail);
                        Gson gson = new Gson();
                        courseDetail = gson.fromJson(detail, CourseDetail.class);
                        setDataToView();


                        String teacherJson = object.getString("teacher");
                        teachers = gson.fromJson(teacherJson, new TypeToken<List<Teacher>>() {
                        }.getType());

                        TeacherIntroAdapter teacherIntroAdapter = new TeacherIntroAdapter(CourseDetailOnlineActivity.this, teachers);
                        teacherRecyclerView.setAdapter(teacherIntroAdapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(String str) {
                    // 更新界面
                    Toast.makeText(CourseDetailOnlineActivity.this, str, Toast.LENGTH_LONG).show();
                    llNoBuy.setVisibility(View.VISIBLE);
                }
            });

        }
    }

    /**
     * Builds fresh fragments on each call and passes this activity to the catalog as its
     * play-click listener. The detail tab is shown first, matching radioXiangqing being checked in
     * setDataToView.
     */
    private void initFragment() {
        detailFragment = WebFragment.newInstance(courseDetail.getINTRODUCE());
        commentFragment = WebFragment.newInstance(courseDetail.getCommentUrl());
        courseCatalogFragment = CourseCatalogFragment.newInstance(courseDetail.getList(), this);
        replaceFragment(detailFragment);
    }

    /**
     * 切换fragment
     *
     * @param targetFragment
     */
    private void replaceFragment(Fragment targetFragment) {
        // commitAllowingStateLoss is used because this can run from network callbacks after the
        // activity state was saved, where commit would throw IllegalStateException.
        if (targetFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, targetFragment);
            transaction.commitAllowingStateLoss();
        }
    }


    public void initCCVideo() {


    }

    /**
     * Switches playback to part. The outgoing part is reported and its resume position saved, and
     * its player is released before a new DWMediaPlayer is built, so only one player exists at a
     * time.
     */
    private void playCCVideo(CourseDetail.Chapter.Part part) {
        Log.e("groupPosition", "gPosition=" + gPosition + "cPostion=" + cPostion + "大小=" + courseDetail.getList().size());
        if (player != null) {
            savePlayRecord(currentPart.getCHAPTERID(), currentPart.getCOURSEDETAIL_ID(), String.valueOf(player.getCurrentPosition()), String.valueOf(totalvideotime));
            // A position within the last second counts as finished and stores 0, so the part later
            // restarts from the beginning: with totalvideotime 600000, 599200 stores 0 and 598000
            // is kept.
            if (player.getCurrentPosition() >= totalvideotime - 1000) {
                SharedPrefsUtil.putValue(CourseDetailOnlineActivity.this, key_pre + currentPart.getLINK(), 0);
            } else {
                SharedPrefsUtil.putValue(CourseDetailOnlineActivity.this, key_pre + currentPart.getLINK(), player.getCurrentPosition());
            }

            player.stop();
            player.release();
            isPrepared = false;
        }
        // The spinner stays until onPrepared hides it for a bought course.
        playerProgressbar.setVisibility(View.VISIBLE);

        setCurrentPart(part);
        // The catalog is refreshed so it reflects the current flags just moved by setCurrentPart.
        if (courseCatalogFragment != null)
            courseCatalogFragment.notifyAdapter();
        player = new DWMediaPlayer();
        mTexture = tvPalyVideo.getSurfaceTexture();
        if (surface != null) {
            surface.release();
        }
        // Without a texture yet, the listener below attaches the surface once it is there.
        surface = mTexture == null ? null : new Surface(mTexture);
        if (lineType.equals("4")) {
            videopath = part.getALIPATH().replace("\\", "");
        } else if (lineType.equals("1")) {
            videopath = part.getTELECOMLIVE().replace("\\", "");


        }
        // On this line the part's LINK and the account fields go to setVideoPlayInfo instead of a
        // data source.
        if (lineType.equals("0")) {//cc视频播放
            player.setVideoPlayInfo(part.getLINK(), USER_ID, API_KEY, verificationCode, getApplicationContext());
            Log.e("ssssssssssss", part.getLINK());
            player.setOnBufferingUpdateListener(this);
            player.reset();
            player.prepareAsync();
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setSurface(surface);
        } else {//其它视频播放
            // Failures while setting the data source are only logged, and the spinner then stays
            // visible.
            try {

                player.reset();
                player.setDataSource(videopath);
                player.prepareAsync();
                player.setOnPreparedListener(this);
                player.setOnBufferingUpdateListener(this);
                player.setOnCompletionListener(this);
                player.setOnErrorListener(this);
                player.setSurface(surface);


                Log.e("aaaaaaaaa", "mmmmmmmmmmmm" + videopath);
            } catch (Exception e) {
                Log.e("aaaaaaaaa", "error" + e.getMessage());
            }
        }
        // Covers the case where the texture did not exist yet: when it appears, the CC player just
        // gets the new surface, while the other lines are reset and prepared again against it.
        tvPalyVideo.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {

                surface = new Surface(surfaceTexture);
                if (lineType.equals("0")) {//cc视频播放
                    player.setSurface(surface);
                } else {//其它视频播放
                    try {

                        player.reset();
                        player.setDataSource(videopath);
                        player.prepareAsync();
                        player.setOnPreparedListener(CourseDetailOnlineActivity.this);
                        player.setOnBufferingUpdateListener(CourseDetailOnlineActivity.this);
                        player.setOnErrorListener(CourseDetailOnlineActivity.this);
                        player.setOnCompletionListener(CourseDetailOnlineActivity.this);
                        player.setSurface(surface);
                    } catch (Exception e) {
                        Log.e("aaaaaaaaa", "error" + e.getMessage());
                    }

                }

            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Returning false leaves releasing the texture to the app rather than to the
                // TextureView.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
        // Dragging the seek bar is allowed only for parts flagged as scrollable.
        if (currentPart != null && currentPart.isCanScroll()) {
            skbProgress.setCanScroll(true);
        } else {
            skbProgress.setCanScroll(false);
        }
    }


    /**
     * The part being played; its current flag is cleared when another part replaces it.
     */
    private Part currentPart;
    /**
     * Read once when the activity is constructed, so every key written here belongs to the user
     * logged in at that time. Keys are this prefix plus a part LINK (resume position), a COURSE_ID
     * (last part) or a fixed record name.
     */
    private final String key_pre = AppConfig.getInstance().getUser().getUser_ID() + "_";//本地缓存key

    /**
     * Moves the current flag from the previous part to the new one.
     */
    private void setCurrentPart(Part part) {
        if (currentPart != null) {
            currentPart.setCurrent(false);
        }
        currentPart = part;
        currentPart.setCurrent(true);
    }

    /**
     * URL for the non-CC lines, kept in a field so the texture listener can prepare it again.
     */
    private String videopath = "";

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Log.e("aaaaaaaaa", "onPrepared");
        if (mediaPlayer != null) {
            if (courseDetail.isHasBuy()) { //有课程
                llNoBuy.setVisibility(View.GONE);
                mediaPlayer.start();
                playerProgressbar.setVisibility(View.GONE);
                // Resumes at the position saved under the part's LINK, or 0 when none is stored,
                // so a new part starts at the beginning.
                int savedPosition = SharedPrefsUtil.getValue(CourseDetailOnlineActivity.this, key_pre + currentPart.getLINK(), 0);
                player.seekTo(savedPosition);
                isPrepared = true;
                totalvideotime = player.getDuration();

            } else {//没课程或者没播放权限
                llNoBuy.setVisibility(View.VISIBLE);
            }
        }

    }

    private void initListener() {
        // 播放区域触摸监听
        rlPlay.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(final View v, final MotionEvent event) {
                // Touches are always consumed but reach the gesture detector only once a video is
                // prepared, which also means player is set when MyGesture.onDown runs.
                if (!isPrepared) {
                    return true;
                }
                detector.onTouchEvent(event);
                return true;
            }
        });

        // 进度滑动监听
        skbProgress.setOnSeekBarChangeListener(hotspotOnSeekBarChangeListener);
        skbProgress.setOnIndicatorTouchListener(new HotspotSeekBar.OnIndicatorTouchListener() {
            @Override
            public void onIndicatorTouch(int progress) {
                // The indicator's progress is multiplied by 1000 before seeking, so 90 seeks to
                // 90000 ms.
                int pos = progress * 1000;
                player.seekTo(pos);
            }
        });
    }

    private GestureDetector detector;

    @Override
    protected void onDestroy() {
        Log.e("aaaaaaaaa", "onDestroy");
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (handlerHide != null) {
            handlerHide.removeCallbacksAndMessages(null);
        }

        if (player != null) {
            SharedPrefsUtil.putValue(CourseDetailOnlineActivity.this, key_pre + courseDetail.getCOURSE_ID(), currentPart.getCOURSEDETAIL_ID());
            SharedPrefsUtil.putValue(CourseDetailOnlineActivity.this, key_pre + currentPart.getLINK(), player.getCurrentPosition());
            player.stop();
            player.release();
        }

    }


    @Override
    public void onPlayClick(Part part, int groupPosition, int childPosition) {//点击
        if ("0".equals(part.getAuth())) {//可以播放
            gPosition = groupPosition;
            cPostion = childPosition;
            playCCVideo(part);
        } else {//不可以播放，去测试
            new AlertDialog.Builder(CourseDetailOnlineActivity.this)
                    .setTitle("提示")
                    .setMessage("您尚未通过上一节的章节测试，暂不能播放本节课程")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去测试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            Intent intent = new Intent(CourseDetailOnlineActivity.this, ExamChapterActivity.class);
                            intent.putExtra("COURSEDETAILID", part.getAuth());
                            intent.putExtra("title", "章节测试");
                            startActivity(intent);
                            // Set only when the user goes to the exam, so cancelling the dialog
                            // keeps the previous examPrePart; onMessageEvent unlocks this part
                            // after the exam.
                            examPrePart = part;


                        }
                    }).show();

        }

    }

    private Part examPrePart;

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (isDestroyed()) {
            return;
        }
        if (player != null) {//播放完成进入下一节
            Toast.makeText(this, "播放完成", Toast.LENGTH_LONG).show();
            Chapter chapter = courseDetail.getList().get(gPosition);
            if (chapter != null)
                if (cPostion < chapter.getList().size() - 1) {
                    cPostion++;
                    playCCVideo(courseDetail.getList().get(gPosition).getList().get(cPostion));
                } else if (gPosition < courseDetail.getList().size() - 1) {
                    gPosition++;
                    cPostion = 0;
                    playCCVideo(courseDetail.getList().get(gPosition).getList().get(cPostion));
                } else {
                    Toast.makeText(this, "已经是最后一节", Toast.LENGTH_LONG).show();
                }

        }

    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int errorcode, int extra) {
        Message meg = new Message();
        meg.what = errorcode;//错误码
        Log.e("aaaaaaaaa", "errorcode======" + errorcode + "extra=" + extra + " 嗷嗷" + meg.toString());
        return true;
    }

    /**
     * 监听屏幕旋转
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When a video is ready, the controls are hidden and then shown again, which restarts the
        // 5 s auto-hide for the new layout.
        if (isPrepared) {
            setLayoutVisibility(View.GONE, false);
            setLayoutVisibility(View.VISIBLE, true);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            llContent.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            ivFullscreen.setImageResource(R.drawable.cc_fullscreen_close);//设置全屏幕关闭样式
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape goes fullscreen and hides the course info and the bottom bar, leaving only
            // the player.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            llContent.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            ivFullscreen.setImageResource(R.drawable.cc_fullscreen_open);//设置全屏幕打开样式
            // 全屏时显示热点
            skbProgress.setHotspotShown(true);
        }
        setSurfaceViewLayout();
    }

    private void setSurfaceViewLayout() {
        // Called on every rotation; it reads the video size from player, so it waits for a player.
        if (player == null) {
            return;
        }
        // Sized from the video's own width and height using the "100%" option picked by
        // currentScreenSizeFlag 1.
        RelativeLayout.LayoutParams params = PlayerUtil.getScreenSizeParams(getApplicationContext(), wm,
                screenSizeArray[currentScreenSizeFlag], player.getVideoWidth(), player.getVideoHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvPalyVideo.setLayoutParams(params);
    }

    /**
     * Handles gestures on the play area: a confirmed single tap toggles the controls and a double
     * tap only shows them. The other overrides defer to the base class.
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {
        private float scrollCurrentVolume;
        private float scrollCurrentPosition;
        private Boolean isVideo;

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, final float distanceX, final float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            isVideo = null;
            // Snapshot of the position at touch-down; player is set because the touch listener
            // forwards events only after preparation.
            scrollCurrentPosition = (int) player.getCurrentPosition();
            return super.onDown(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, final float velocityX, final float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }

            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (isDisplay) {
                setLayoutVisibility(View.GONE, false);
            } else {
                setLayoutVisibility(View.VISIBLE, true);
            }

            return super.onSingleTapConfirmed(e);
        }
    }

    /**
     * Ignored until the current part is prepared; after that each call toggles playback and swaps
     * the icon.
     */
    private void changePlayStatus() {
        if (!isPrepared) {
            return;
        }
        if (player.isPlaying()) {
            pauseVideoPlay();
        } else {
            startvideoPlay();
        }
    }

    private void startvideoPlay() {
        // Playback only starts for bought courses; otherwise the tap has no effect.
        if (courseDetail.isHasBuy()) {
            player.start();
            ivPlay.setImageResource(R.drawable.cc_smallstop_ic);
        }
    }

    private void pauseVideoPlay() {
        player.pause();
        ivPlay.setImageResource(R.drawable.cc_smallbegin_ic);
    }

    /**
     * 显示或隐藏操作按钮
     *
     * @param visibility 控件的可见性
     * @param isDisplay  是否为显示状态
     */
    private void setLayoutVisibility(int visibility, boolean isDisplay) {
        this.isDisplay = isDisplay;
        playerTopLayout.setVisibility(visibility);
        playerBottomLayout.setVisibility(visibility);
        // 5秒后隐藏
        if (isDisplay) {
            handlerHide.removeCallbacksAndMessages(null);
            handlerHide.sendEmptyMessageDelayed(HANDLER_WHAT_HIDE_CONTORLLER, 5000);
        }
    }

    HotspotSeekBar.OnSeekBarChangeListener hotspotOnSeekBarChangeListener = new HotspotSeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(HotspotSeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(HotspotSeekBar seekBar, float progress) {
            if (isPrepared) {
                // progress is a 0 to 1 fraction of the duration: 0.25 of 600000 seeks to 150000
                // ms.
                int pos = (int) (totalvideotime * progress);

                player.seekTo(pos);
            }
        }
    };


    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        if (isDestroyed()) {
            return;
        }
        // The buffered percentage is shown as the seek bar's secondary progress.
        skbProgress.setSecondaryProgress(percent);
        Log.e("aaaaaaaaa", "percent=" + percent);
    }

    /**
     * Popup with three definition rows; each row looks up its name in player.getDefinitions(),
     * switches the player to that code and closes. It is only created when that map is non-empty.
     */
    public class DefinitionWindow extends PopupWindow {
        private View conentView;

        @SuppressLint("InflateParams")
        public DefinitionWindow(final Activity context) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            conentView = inflater.inflate(R.layout.popupwindow_class, null);
            this.setContentView(conentView);
            this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.update();
            RelativeLayout rl_qx = conentView.findViewById(R.id.rl_qx);
            RelativeLayout rl_gq = conentView.findViewById(R.id.rl_gq);
            RelativeLayout rl_cq = conentView.findViewById(R.id.rl_cq);
            // The 超清 row is hidden only when the map's text form equals this two-entry string
            // exactly; any other content keeps all three rows.
            if (player.getDefinitions().toString().equals("{清晰=10, 高清=20}")) {
                rl_cq.setVisibility(View.GONE);
            }
            rl_qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvsetdefinition.setText("清晰");
                    int definitionCode = player.getDefinitions().get("清晰");
                    try {
                        player.setDefinition(CourseDetailOnlineActivity.this, definitionCode);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });

            rl_gq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvsetdefinition.setText("高清");
                    int definitionCode = player.getDefinitions().get("高清");
                    try {
                        player.setDefinition(CourseDetailOnlineActivity.this, definitionCode);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });
            rl_cq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvsetdefinition.setText("超清");
                    Map<String, Integer> definitions = player.getDefinitions();
                    int definitionCode = definitions.get("超清");
                    try {
                        player.setDefinition(CourseDetailOnlineActivity.this, definitionCode);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            });


        }

        /**
         * Toggles: a call while the popup is showing dismisses it instead.
         */
        public void showPopupWindow(View parent) {
            if (!this.isShowing()) {
                this.showAsDropDown(parent, -100, -100);
            } else {
                this.dismiss();
            }
        }

    }


    /**
     * Index into screenSizeArray; 1 selects "100%" for setSurfaceViewLayout, and nothing in this
     * class changes it.
     */
    private int currentScreenSizeFlag = 1;
    /**
     * 播放窗口大小
     */
    private final String[] screenSizeArray = new String[]{"满屏", "100%", "75%", "50%"};
}
