/*
 * Shows a live course. It loads the course detail for the id passed in the intent, builds tabs for
 * an introduction page, a past-session list and a chat room, then logs in to a push service and
 * runs its authentication calls to get an RTMP address for the live player. Data moves from
 * initData's network callback through setDataToView into initFragment and loginLive, and the
 * activity passes itself as the receiver of the authentication callbacks. A delayed handler
 * message hides the tap-to-show player controls after five seconds, and a fullscreen button
 * switches orientation, with onConfigurationChanged resizing the video area.
 */
package com.wf.cydx.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garvavia.pushsdk.bean.BackManagementBean;
import com.garvavia.pushsdk.bean.IsLoginBean;
import com.garvavia.pushsdk.bean.LoginUserBean;
import com.garvavia.pushsdk.bean.MyLiveBean;
import com.garvavia.pushsdk.interfaces.BackFirstAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.BackSecondAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.BackThirdAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.LiveFirstAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.LiveSecondAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.LiveThirdAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.LoginCallBackInterface;
import com.garvavia.pushsdk.utils.ILivePushHttpUtils;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.CourseDetail;
import com.wf.cydx.ccplay.PlayerUtil;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.fragment.LiveHistoryFragment;
import com.wf.cydx.fragment.WebFragment;
import com.wf.cydx.rong.ConversationFragment2;
import com.wf.cydx.util.DeviceUtil;
import com.wf.cydx.util.MLog;
import com.wf.cydx.util.ToastUtil;

import io.rong.imlib.model.Conversation;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveDetailActivity extends BaseActivity implements LiveFirstAuthenticationCallBackInterface, LiveSecondAuthenticationCallBackInterface,
        LiveThirdAuthenticationCallBackInterface, BackFirstAuthenticationCallBackInterface, BackSecondAuthenticationCallBackInterface, BackThirdAuthenticationCallBackInterface {

    private static String TAG = "LiveDetailActivity";

    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.radio_intro)
    RadioButton radioIntro;
    @BindView(R.id.radio_rePlay)
    RadioButton radioRePlay;
    @BindView(R.id.radio_chat)
    RadioButton radioChat;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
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
    @BindView(R.id.chatContainer)
    FrameLayout chatContainer;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFullscreen;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_control)
    RelativeLayout rlControl;

    private WebFragment detailFragment;//介绍
    private LiveHistoryFragment liveHistoryFragment;//往期回顾
    private ConversationFragment2 conversationFragment2;//聊天

    /**
     * Null until the detail request succeeds; it is set before loginLive runs, so the
     * authentication callbacks that read its room id find a value.
     */
    private CourseDetail courseDetail;
    private String id; //课程id

    /**
     * One helper serves the login and every authentication request; it is created in onCreate
     * before initData, so it exists when the login chain starts.
     */
    private ILivePushHttpUtils mPushUtils;
    private TXLivePlayer mLivePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_detail);
        ButterKnife.bind(this);

        // A missing or empty id makes initData skip the request, leaving the screen without
        // fragments or playback.
        id = getIntent().getStringExtra("id");
        mPushUtils = ILivePushHttpUtils.newInstance();

        // initView only wires the tab listener; the fragments are built later, once the course
        // detail arrives.
        initView();

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLivePlayer != null){
            mLivePlayer.stopPlay(true);
        }
        // Drops any pending hide message so handleMessage cannot reach rlControl after
        // destruction.
        if (handlerHide != null){
            handlerHide.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onBackPressed() {
        // In landscape the first back press only returns to portrait; a second press, now in
        // portrait, leaves the screen.
        if (PlayerUtil.isPortrait(this.getApplicationContext())) {
            super.onBackPressed();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void initView() {
        // Checked before the listener is attached, so no fragment swap fires here; initFragment
        // shows the intro page later.
        radioIntro.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // A tab switch before course data arrives passes a null fragment, which
                    // replaceFragment ignores, so only the underline and the container visibility
                    // change.
                    case R.id.radio_intro:
                        radioLine1.setVisibility(View.VISIBLE);
                        radioLine2.setVisibility(View.GONE);
                        radioLine3.setVisibility(View.GONE);
                        replaceFragment(detailFragment);
                        container.setVisibility(View.VISIBLE);
                        chatContainer.setVisibility(View.GONE);
                        break;

                    case R.id.radio_rePlay:
                        radioLine1.setVisibility(View.GONE);
                        radioLine2.setVisibility(View.VISIBLE);
                        radioLine3.setVisibility(View.GONE);
                        replaceFragment(liveHistoryFragment);
                        container.setVisibility(View.VISIBLE);
                        chatContainer.setVisibility(View.GONE);
                        break;

                    // The chat fragment stays in chatContainer all the time, so this tab only
                    // swaps which container is visible instead of replacing a fragment.
                    case R.id.radio_chat:
                        radioLine1.setVisibility(View.GONE);
                        radioLine2.setVisibility(View.GONE);
                        radioLine3.setVisibility(View.VISIBLE);
                        container.setVisibility(View.GONE);
                        chatContainer.setVisibility(View.VISIBLE);
                        break;

                }
            }
        });
    }

    /**
     * Message code for the delayed hide; handleMessage ignores any other code.
     */
    public final int HANDLER_WHAT_HIDE_CONTORLLER = 1;
    /**
     * Built with the no-argument constructor while the activity is created, so it uses the main
     * thread's looper and may change views directly.
     */
    private Handler handlerHide = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_WHAT_HIDE_CONTORLLER) {
                rlControl.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 点击屏幕，显示或隐藏 rlController
     */
    private void changeCotrollLayoutShow() {
        if (rlControl.getVisibility() == View.VISIBLE) {
            rlControl.setVisibility(View.GONE);
        } else {
            rlControl.setVisibility(View.VISIBLE);
            // Clearing first restarts the countdown: if the controls are hidden and shown again
            // after 3000 ms, they get a fresh 5000 ms rather than the 2000 ms left on the earlier
            // timer.
            handlerHide.removeCallbacksAndMessages(null);
            handlerHide.sendEmptyMessageDelayed(HANDLER_WHAT_HIDE_CONTORLLER, 5000);
        }
    }

    /**
     * 获取课程详情
     */
    private void initData() {
        if (!TextUtils.isEmpty(id)) {
            GetData.getInstance().getCourseOnlineDetail(id, new DataCallBack() {
                @Override
                public void onSuccess(JSONObject data) {
                    try {
                        // The course object sits under the response's data key; a missing key
                        // throws JSONException, which is only printed, so courseDetail stays null.
                        String detailJson = data.getString("data");
                        Gson gson = new Gson();
                        courseDetail = gson.fromJson(detailJson, CourseDetail.class);
                        setDataToView();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }

    private void setDataToView() {
        // Gson returns null for an empty or null payload; in that case neither the tabs nor the
        // login start.
        if (courseDetail != null) {
            // The fragments are built before login begins, so the tabs appear without waiting for
            // the authentication round trips.
            initFragment();
            loginLive(courseDetail.getRoomId());
        }
    }

    private void initFragment() {
        // The intro and past-session fragments are created only here, from the parsed detail; the
        // radio listener swaps them into container on demand.
        detailFragment = WebFragment.newInstance(courseDetail.getINTRODUCE());
        liveHistoryFragment = LiveHistoryFragment.newInstance(courseDetail.getWQList());
        conversationFragment2 = ConversationFragment2.newInstance(Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.CHATROOM.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", courseDetail.getCOURSE_ID()).build());
        FragmentManager fragmentMgr = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentMgr.beginTransaction();
        transaction.add(R.id.chatContainer, conversationFragment2);
        // commitAllowingStateLoss lets the commit go through even when the network callback
        // arrives after the activity has saved its state, though such a transaction is not
        // restored afterwards.
        transaction.commitAllowingStateLoss();
        // The chat fragment is added once and hidden; the chat tab later only makes this container
        // visible.
        chatContainer.setVisibility(View.GONE);


        // Shows the intro page to match the radio button checked in initView.
        replaceFragment(detailFragment);
    }

    private void replaceFragment(Fragment fragment) {
        // Null means the fragment has not been built yet, so nothing is committed.
        if (fragment != null) {
            FragmentManager fragmentMgr = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentMgr.beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 第一次登录
     */
    private void loginLive(final String roomID){
        String versionName = TXLiveBase.getSDKVersionStr();
        Log.d(TAG, "liteav sdk version is : " + versionName);
        // The live authentication requests below are sent only from the login success callback; a
        // timeout or failure only logs.
        mPushUtils.loginpawss(this, "13800000000", "YOUR_PASSWORD", new LoginCallBackInterface() {
            public void backLoginOvertime() {
                Log.i(TAG, "backLoginOvertime");
            }

            public void backLogin(LoginUserBean loginUserBean) {
                Log.i(TAG, loginUserBean.toString());
                // The device IMEI is read once and sent with the room id in each of the three
                // requests.
                String imei = DeviceUtil.getDeviceIMEI(LiveDetailActivity.this);

                Log.d(TAG,"imei:"+imei);

                // The three live authentication requests go out together rather than one after
                // another; their results come back through this activity's callback methods,
                // passed as the last argument.
                mPushUtils.liveFirstAuthentication(LiveDetailActivity.this, roomID, imei, LiveDetailActivity.this);
                mPushUtils.liveSecondAuthentication(LiveDetailActivity.this, roomID, imei, LiveDetailActivity.this);
                mPushUtils.liveThirdAuthentication(LiveDetailActivity.this, roomID, imei, LiveDetailActivity.this);
            }

            public void backLoginFial() {
                Log.i(TAG, "backLoginOvertime");
            }
        });
    }

    @Override
    public void backFirstAuthenticationFial() {

    }

    @Override
    public void backFirstAuthenticationOvertime() {

    }

    @Override
    public void backFirstAuthentication(IsLoginBean bean) {
        // A null bean ends this chain without feedback; otherwise the next step reuses
        // courseDetail's room id and reads the IMEI again.
        if (bean != null) {
            MLog.d(TAG, "回看第一次鉴权成功");
            mPushUtils.backSecondAuthentication(this, courseDetail.getRoomId(), DeviceUtil.getDeviceIMEI(this), this);
        }
    }

    @Override
    public void backSecondAuthenticationFial() {

    }

    @Override
    public void backSecondAuthenticationOvertime() {

    }

    @Override
    public void backSecondAuthentication(MyLiveBean myLiveBean) {
        // Same pattern as the first step: a non-null result moves on to the third request, and a
        // null one stops the chain.
        if (myLiveBean != null) {
            MLog.d(TAG, "回看第二次鉴权成功");
            mPushUtils.backThirdAuthentication(this, courseDetail.getRoomId(), DeviceUtil.getDeviceIMEI(this), this);
        }
    }

    @Override
    public void backBackSecondAuthenticationFial() {

    }

    @Override
    public void backBackSecondAuthenticationOvertime() {

    }

    @Override
    public void backBackSecondAuthentication(MyLiveBean myLiveBean) {

    }

    @Override
    public void backThirdAuthenticationFial() {

    }

    @Override
    public void backThirdAuthenticationOvertime() {

    }

    @Override
    public void backThirdAuthenticationError(String mError) {

    }

    @Override
    public void backThirdAuthentication(MyLiveBean myLiveBean) {
        // A non-null result carries the RTMP address passed to livePlay; a null one shows a toast
        // saying live authentication failed.
        if (myLiveBean != null) {
            MLog.d(TAG, "rtmp地址：" + myLiveBean.getRtmpAddr());
            livePlay(myLiveBean.getRtmpAddr());
        } else {
            ToastUtil.showToast(this, "直播鉴权失败");
        }
    }

    @Override
    public void backBackThirdAuthenticationFial() {

    }

    @Override
    public void backBackThirdAuthenticationOvertime() {

    }

    @Override
    public void backBackThirdAuthentication(BackManagementBean backManagementBean) {
        if (backManagementBean != null) {
            MLog.d(TAG, "回看第二次鉴权成功");
        }
    }

    @Override
    public void backBackFirstAuthenticationFial() {

    }

    @Override
    public void backBackFirstAuthenticationOvertime() {

    }

    @Override
    public void backBackFirstAuthentication(IsLoginBean isLoginBean) {

    }

    /**
     * 直播播放
     */
    private void livePlay(String rtmpUrl) {
        // Each call creates a new player; only the last one is kept in mLivePlayer and stopped in
        // onDestroy. Once the screen is gone, nothing plays.
        if (isDestroyed()) {
            return;
        }
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(videoView);
        mLivePlayer.startPlay(rtmpUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both branches give rlControl and videoView the same size so the controls overlay covers
        // the video exactly: the video_height dimension in portrait, the whole window in
        // landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//取消全屏
            ivFullscreen.setImageResource(R.drawable.cc_fullscreen_close);
            // Shows the tabs and page content again below the video once the screen is back in
            // portrait.
            llContent.setVisibility(View.VISIBLE);
            rlControl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.video_height)));
            videoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.video_height)));
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
            ivFullscreen.setImageResource(R.drawable.cc_fullscreen_open);
            // Hiding llContent removes the tabs and pages so the video can fill the window.
            llContent.setVisibility(View.GONE);
            videoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            rlControl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        setSurfaceViewLayout();
    }

    private void setSurfaceViewLayout() {

    }

    /**
     * 视频播放
     */
    private void videoPlay(String url) {
        // Plays an on-demand URL in the same video view the live player uses.
        TXVodPlayer mPlayer = new TXVodPlayer(this);
        mPlayer.setPlayerView(videoView);
        mPlayer.startPlay(url); // Play url
    }

    @OnClick({R.id.iv_back, R.id.iv_fullscreen, R.id.rl_play})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_fullscreen:
                // Requests the opposite of the current orientation; in landscape the back arrow
                // also returns to portrait through onBackPressed.
                if (PlayerUtil.isPortrait(this.getApplicationContext())) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            // A tap on the video area toggles the controls overlay and, when it shows the overlay,
            // starts the five-second hide.
            case R.id.rl_play:
                changeCotrollLayoutShow();
                break;
        }
    }
}
