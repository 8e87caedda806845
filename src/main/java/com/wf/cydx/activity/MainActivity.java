/*
 * Hosts the app's five-tab main screen and runs its start-up work: it asks for location
 * permission, logs in with stored credentials and checks for a newer app version. A successful
 * login stores the user in AppConfig and posts LoginEvent and BuluEvent, which this same activity
 * receives on the main thread to ask for a signature or show a completion dialog. A scanned QR
 * code comes back through onActivityResult. A JSON payload starts online study, while plain text
 * becomes the course ID, and getCheckProject then picks direct sign-in, a face check or a
 * signature. A successful sign-in can arm a TimeCount countdown whose finish calls processSignIn,
 * which may arm it again, so courseid, checkMode, planSubId and time are state shared across these
 * asynchronous callbacks.
 */
package com.wf.cydx.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.User;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.dialog.QuitDialog;
import com.wf.cydx.event.AutographEvent;
import com.wf.cydx.event.BuluEvent;
import com.wf.cydx.event.LoginEvent;
import com.wf.cydx.event.ReceivePushEvent;
import com.wf.cydx.event.SignEvent;
import com.wf.cydx.fragment.CommunityWebViewFragment;
import com.wf.cydx.fragment.CourseFragment;
import com.wf.cydx.fragment.HomeFragment;
import com.wf.cydx.fragment.MyFragment;
import com.wf.cydx.fragment.StudyFragment;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.model.AmapLocationModel;
import com.wf.cydx.service.VersionInstallService;
import com.wf.cydx.util.DeviceUtil;
import com.wf.cydx.util.LoginStateCheck;
import com.wf.cydx.util.SharedPrefsUtil;
import com.wf.cydx.util.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener{

    public static final String TAG = "MainActivity";

    /**
     * Request code for a signature screen opened after login or on AutographEvent;
     * onActivityResult finishes the activity if the user still has no signature when it returns.
     */
    private static final int INTENT_REQUEST_SIGNATURE = 1;

    /**
     * Scan request code; onActivityResult parses its result as either an online-study payload or a
     * course ID for sign-in.
     */
    public static final int INTENT_REQUEST_SCAN_SIGN = 1000;
    /**
     * Scan request code whose non-empty content is passed unchanged to lingyong.
     */
    public static final int INTENT_REQUEST_SCAN_LING = 1001;

    private FragmentTabHost fragmentTabHost;
    /**
     * textsIDs, imageButton and fragmentArray are parallel arrays indexed by tab position, and
     * must keep the same length because initView loops over textsIDs.length. The label string also
     * serves as the tab tag, which onBackPressed uses to find the fragment at index 3.
     */
    private int[] textsIDs = {
            R.string.tab_home,
            R.string.tab_course,
            R.string.tab_study,
            R.string.tab_circle,
            R.string.tab_my,
    };
    /**
     * Entry 2 is 0, so the middle tab's indicator gets no image from setImageResource.
     */
    private int[] imageButton = {
            R.drawable.tab_home_selector,
            R.drawable.tab_course_selector,
            0,
            R.drawable.tab_circle_selector,
            R.drawable.tab_my_selector,
    };
    private Class[] fragmentArray = {
            HomeFragment.class,
            CourseFragment.class,
            StudyFragment.class,
            CommunityWebViewFragment.class,
            MyFragment.class
    };
    /**
     * Mode string returned by getCheckProject; the SignEvent handler reads it later to choose
     * between a new signature and direct sign-in.
     */
    private String checkMode;
    /**
     * Course ID taken from a non-JSON scan; read again by the sign-in calls after a signature or
     * SignEvent arrives.
     */
    private String courseid;
    private LinearLayout llScan;
    /**
     * Overwritten by every sign-in and process sign-in response, then sent back by processSignIn.
     */
    private String planSubId;
    /**
     * Countdown to the next process sign-in; a sign-in cancels it before replacing it, and
     * onDestroy cancels it.
     */
    private TimeCount time;
    String testToken = "qfAMmoiIgFUE3oJT1N1yumqxusXZPUoM9tb0RY4fE+z8El6bgnZ2FTYwcl/xtZg9WIPqLXmwO1W6JOHmoNhSURwyAQjQclQS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registers before login() runs so that the LoginEvent and BuluEvent posted from the login
        // callback reach this activity.
        EventBus.getDefault().register(this);
        Log.d("BaseTag", "MainActivity onCreate");
        // Builds the tabs before any callback can touch fragmentTabHost.
        initView();
        initListener();

        // 检查地图权限,直接开始定位
        AndPermission.with(this).runtime().permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(new Action<List<String>>() {
                    // Location starts only on grant; the sign-in methods later read the last fix
                    // from AmapLocationModel.
                    @Override
                    public void onAction(List<String> data) {
                        //定位
                        AmapLocationModel.getInstance().startLocation(MainActivity.this);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Toast.makeText(MainActivity.this, "定位权限未开启", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();

        //登录方法
        login();

        //检查最新版本
        checkUpdate();
    }

    /**
     * 检查最新版本
     */
    private void checkUpdate() {
        // Compares the installed version code with two server values. Example: local 5, minVersion
        // 6, newVersion 8 gives a forced dialog; local 7 gives an optional one; local 8 or more
        // shows nothing.
        GetData.getInstance().getVersion(new DataCallBack() {
            @Override
            public void onSuccess(JSONObject result) {

                try {
                    Log.e("resultsssssssssssss",result.toString());
                    // getInt and getString throw JSONException when a key is missing; the catch
                    // below then skips the dialog entirely.
                    int minVersion = result.getInt("minVersion");
                    int newVersion = result.getInt("newVersion");
                    int versionCode = DeviceUtil.getLocalVersionCode(MainActivity.this);
                    String content = result.getString("description");
                    final String url = result.getString("url");

                    if (versionCode < newVersion) {

                        // The forced dialog has no negative button and cannot be cancelled, so the
                        // only choice calls startApkDownload(true), which closes this activity.
                        if (versionCode < minVersion) {
                            //强制更新
                            new AlertDialog.Builder(MainActivity.this)
                                    .setTitle("有新版本")
                                    .setMessage(content)
                                    .setCancelable(false)
                                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            startApkDownload(true, url);
                                        }
                                    }).show().getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(MainActivity.this.getResources().getColor(R.color.text_blue));

                        } else {
                            //提醒更新
                            AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this)
                                    .setTitle("有新版本")
                                    .setMessage(content)
                                    .setNegativeButton("下次再说", null)
                                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            startApkDownload(false, url);
                                        }
                                    }).show();
                            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(MainActivity.this.getResources().getColor(R.color.text_blue));
                            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(MainActivity.this.getResources().getColor(R.color.text_blue));
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed version request is ignored and no update prompt appears.
            @Override
            public void onError(String message) {

            }
        });

    }

    /**
     * 开始下载更新
     *
     * @param isForce true-强制更新 / false-非强制
     * @param url 下载链接
     */
    private void startApkDownload(final boolean isForce, final String url) {
        // Storage permissions must be granted before VersionInstallService starts with the
        // download URL. When the update is forced, the activity finishes right after starting the
        // service. If permission is denied, a toast is the only result.
        AndPermission.with(MainActivity.this).runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        //开始下载服务
                        Intent intent = new Intent(MainActivity.this, VersionInstallService.class);
                        intent.putExtra("url", url);
                        startService(intent);
                        if (isForce) {
                            MainActivity.this.finish();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Toast.makeText(MainActivity.this, "权限未开启", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }




    //登录成功后返回签名页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Opens the signature screen only when a user is set, has no signature, and has a role ID
        // equal to the fixed value; the result is handled under INTENT_REQUEST_SIGNATURE.
        if ((AppConfig.getInstance().getUser() != null && !AppConfig.getInstance().getUser().isHasSign()) && (AppConfig.getInstance().getUser().getRole_ID().equals("1535472956619"))) {
            startActivityForResult(new Intent(this, SignatureActivity.class),INTENT_REQUEST_SIGNATURE);
        }
    }

    //课程签到需要的再签名
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignEvent event) {
        // Mode "3" asks for a new signature (type 1) under SIGNCODE, whose result triggers the
        // sign-in with a photo. Any other stored mode signs in at once with courseid.
        if (checkMode.equals("3")){
            Intent intent=new Intent(this,SignatureActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent,SIGNCODE);
            return;
        }else {

            courseSignIn(courseid);
        }
    }

    /**
     * Reads the saved phone, password and uid, each null when not stored, and sends them to the
     * login call.
     */
    private void login() {
        final String phone = SharedPrefsUtil.getValue(this, "user_login_phone", null);
        final String password = SharedPrefsUtil.getValue(this, "user_login_password", null);
        final String uid=SharedPrefsUtil.getValue(this,"user_login_uid",null);
        GetData.getInstance().login(phone, password,uid, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // completion and must are saved here so the BuluEvent handler, triggered a few
                    // lines below, can read them from preferences.
                    String completion = result.getString("completion");
                    SharedPrefsUtil.putValue(MainActivity.this, "completion", completion);
                    String must = result.getString("must");
                    SharedPrefsUtil.putValue(MainActivity.this, "must", must);
                    String userString = result.getString("user");
                    Gson gson = new Gson();
                    User user = gson.fromJson(userString, User.class);

                    //登录成功
                    //如果是学员角色，要做人脸检查认证
                    if ((user.getRole_ID().equals("1535472956619")) && ((TextUtils.isEmpty(user.getImei())) || (!(DeviceUtil.getDeviceIMEI(MainActivity.this).equals(user.getImei()))))) {
                        //没有设置imei或与本机不符，跳转人脸识别
                        Intent intent = new Intent(MainActivity.this, FaceDetectExpActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }

                    // The user must be in AppConfig before the events are posted, because both
                    // handlers and savePlayRecord read it from there.
                    AppConfig.getInstance().setUser(user);
                    SharedPrefsUtil.putValue(MainActivity.this, "user_json", userString);
                    EventBus.getDefault().post(new LoginEvent());
                    EventBus.getDefault().post(new BuluEvent());
                    savePlayRecord();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(String message) {
                // Login failure clears both the in-memory user and the cached user JSON.
                AppConfig.getInstance().setUser(null);
                SharedPrefsUtil.putValue(MainActivity.this, "user_json", null);
            }
        });
    }
    // 保存离开前没保存的播放数据
    private void savePlayRecord() {
        // Keys are the user ID plus an underscore, so user "42" reads "42_COURSEID",
        // "42_CHAPTERID" and so on. The record is sent only when the course ID is non-empty, and
        // the other values may be null. The callbacks ignore the outcome and the stored values are
        // not cleared here.
        String key = AppConfig.getInstance().getUser().getUser_ID() + "_";
        String courseId = SharedPrefsUtil.getValue(this, key + "COURSEID", null);
        String chapterId = SharedPrefsUtil.getValue(this, key + "CHAPTERID", null);
        String courseDetailId = SharedPrefsUtil.getValue(this, key + "COURSEDETAILID", null);
        String recordLength = SharedPrefsUtil.getValue(this, key + "RECORDLENGTH", null);
        String vedioLength = SharedPrefsUtil.getValue(this, key + "VEDIOLENGTH", null);

        if (!TextUtils.isEmpty(courseId)) {
            GetData.getInstance().addCourse(courseId, chapterId, courseDetailId, recordLength, vedioLength, AppConfig.getInstance().getUser().getUser_ID(), new DataCallBack() {
                @Override
                public void onSuccess(JSONObject result) {

                }

                @Override
                public void onError(String message) {

                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (time != null) {
            // Stops a pending countdown so processSignIn is not called after the activity is gone.
            time.cancel();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReceivePushEvent event) {
        // Any push event opens ClaimAgreementActivity, whatever the event carries.
        startActivity(new Intent(this, ClaimAgreementActivity.class));

    }
    //完善弹框
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BuluEvent event) {
        // The dialog appears only when a user is set and the stored completion equals "0". A
        // stored must of "1" hides rl_no, leaving only the confirm choice.
        if(AppConfig.getInstance().getUser()!=null){
            if(!TextUtils.isEmpty(SharedPrefsUtil.getValue(this, "completion", null))){
                if (SharedPrefsUtil.getValue(this, "completion", null).equals("0")){
                    final QuitDialog dialog1=new QuitDialog(this);
                    RelativeLayout rl_no = dialog1.findViewById(R.id.rl_no);
                    if(SharedPrefsUtil.getValue(this, "must", null).equals("1")){
                        rl_no.setVisibility(View.GONE);
                    }else{
                        rl_no.setVisibility(View.VISIBLE);
                    }
                    dialog1.setListener(new QuitDialog.ConsultationListener() {
                        @Override
                        public void confirm() {
                            // Confirm opens a web page in X5WebViewActivity, passing the user ID
                            // as a query parameter with sharing turned off. The dialog is
                            // dismissed whether or not a user is logged in.
                            if(AppConfig.getInstance().getUser()!=null){
                                String url="http://www.host.example:8070/web/h5web/student/toUpDetail.html?USERID="+AppConfig.getInstance().getUser().getUser_ID();
                                Intent intent=new Intent(MainActivity.this,X5WebViewActivity.class);
                                intent.putExtra("url",url);
                                intent.putExtra("isShowShare",false);
                                startActivity(intent);
                            }else{
                                ToastUtil.showToast(MainActivity.this,"请先登录");
                            }
                            dialog1.dismiss();
                        }

                        @Override
                        public void cancel() {
                            dialog1.dismiss();
                        }
                    });
                    dialog1.show();
                    // Applied after show, so back presses and outside taps cannot dismiss the
                    // dialog; it closes only through confirm or cancel.
                    dialog1.setCancelable(false);
                }
            }
        }

    }
    //再签名
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutographEvent event) {
        // Always opens the signature screen under INTENT_REQUEST_SIGNATURE, so returning without a
        // signature finishes the activity, as in the login path.
        Intent intent=new Intent(this,SignatureActivity.class);
        startActivityForResult(intent,INTENT_REQUEST_SIGNATURE);
    }

    private void initView(){
        fragmentTabHost = findViewById(android.R.id.tabhost);
        // Fragments are placed in R.id.content, and each tab is tagged with its label string.
        fragmentTabHost.setup(this, getSupportFragmentManager(), R.id.content);
        for (int i = 0; i < textsIDs.length; i++) {
            TabHost.TabSpec tabSpec = fragmentTabHost.newTabSpec(getString(textsIDs[i])).setIndicator(getView(i));
            fragmentTabHost.addTab(tabSpec, fragmentArray[i], null);
        }
        fragmentTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);

        llScan = findViewById(R.id.ll_scan);
    }
    /**
     * Request code for a type-1 signature, opened from check mode "2" or from SignEvent in mode
     * "3".
     */
    private static final int SIGNCODE = 2;
    //返回方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode){
            case INTENT_REQUEST_SIGNATURE:
                // resultCode is ignored here: after the signature screen returns, the activity
                // finishes whenever AppConfig's user still reports no signature.
                if((AppConfig.getInstance().getUser() != null && !AppConfig.getInstance().getUser().isHasSign())){
                    finish();
                }
                break;
            case SIGNCODE:
                // Signs in with the user's picture only when the user reports isSignin after the
                // signature screen closes.
                if ((AppConfig.getInstance().getUser() != null && AppConfig.getInstance().getUser().isSignin())) {
                    courseSignIn(courseid, AppConfig.getInstance().getUser().getPic());
                }
                break;
            case MainActivity.INTENT_REQUEST_SCAN_SIGN:
                // Parses the scanner result. JSON with type "studyOnline" calls studyOnline with
                // its id, or opens LoginActivity when not logged in; any other JSON is ignored.
                IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
                if (result != null) {
                    String contents = result.getContents();
                    if (!TextUtils.isEmpty(contents)) {
                        // 在线学习二维码
                        try{
                            // Text that is not a JSON object throws here and falls into the catch.
                            // Example: {"type":"studyOnline","id":"7"} leads to
                            // studyOnline(userId, "7"), while abc123 sets courseid to "abc123" and
                            // then fetches the check mode.
                            JSONObject object = new JSONObject(contents);
                            if ("studyOnline".equals(object.opt("type"))) {
                                String courseId = object.optString("id");
                                if (LoginStateCheck.isLogin()) {
                                    studyOnline(AppConfig.getInstance().getUser().getUser_ID(), courseId);
                                } else {
                                    startActivity(new Intent(MainActivity.this,LoginActivity.class));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                            // 不是JSON时按签到课程处理
                            if (!TextUtils.isEmpty(contents)) {
                                //签到课程
                                courseid = contents;
                                getCheckProject();
                            }
                        }
                    }
                }
                break;
            case MainActivity.INTENT_REQUEST_SCAN_LING:
                IntentResult result1 = IntentIntegrator.parseActivityResult(resultCode, data);
                if (result1 != null) {
                    String contents = result1.getContents();
                    if (!TextUtils.isEmpty(contents)) {
                        lingyong(contents);
                    }
                }
                break;
        }
        // Calls super after the switch so the base class and fragments still get every result.
        super.onActivityResult(requestCode, resultCode, data);
    }




    //返回键退出
    private long mExitTime;

    @Override
    public void onBackPressed() {
        // On tab 3, back is handed to the community fragment, found by its label tag; every other
        // tab uses the double-press exit.
        int currentTabIndex= fragmentTabHost.getCurrentTab();
        if(currentTabIndex==3){
            CommunityWebViewFragment fragment= (CommunityWebViewFragment) getSupportFragmentManager().findFragmentByTag(getString(textsIDs[3]));
            fragment.onBack();
        }else{
            onBack();
        }
    }
    public void onBack() {
        // Two presses within 2000 ms close the screen. mExitTime starts at 0, so the first press
        // always shows the toast. Example: a press at t=0 stores 0, and a press at t=1500
        // finishes, but a press at t=2500 only toasts again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }


    //领用方法
    private void lingyong(String contents){
        // The progress dialog is hidden in both callbacks. Success opens LingYongSuccessActivity
        // without reading the response.
        showProgressDialog("正在验证");
        GetData.getInstance().lingyong(contents, null, null,new DataCallBack() {
            @Override
            public void onSuccess(JSONObject result) {
                hideProgressDialog();
                Intent intent=new Intent(MainActivity.this,LingYongSuccessActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(String message) {
                hideProgressDialog();
                ToastUtil.showToast(MainActivity.this,message);
            }
        });
    }

    private void studyOnline(String userId, String courseId){
        // Success only shows a completion toast; no progress dialog is shown before this call.
        GetData.getInstance().studyOnline(userId, courseId, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject result) {
                ToastUtil.showToast(MainActivity.this, "恭喜你，完成本次学习");
            }

            @Override
            public void onError(String message) {
                hideProgressDialog();
                ToastUtil.showToast(MainActivity.this,message);
            }
        });
    }


    //定位签到
    private void getCheckProject() {
        // Stores the mode and branches on it. "0" signs in at once. "1" and "3" need login and
        // camera permission and then open FaceDetectExpActivity with type 3. "2" opens the
        // signature screen for SIGNCODE. Any other value does nothing.
        GetData.getInstance().getCheckProject(new DataCallBack() {
            @Override
            public void onSuccess(JSONObject result) {

                try {
                    checkMode = result.getString("data");

                    if(checkMode.equals("3")){
                        if(LoginStateCheck.isLogin()){
                            //动态获取摄像头权限
                            AndPermission.with(MainActivity.this).runtime().permission(Manifest.permission.CAMERA)
                                    .onGranted(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> data) {

                                            Intent intent=new Intent(MainActivity.this,FaceDetectExpActivity.class);
                                            intent.putExtra("type",3);
                                            startActivity(intent);
                                        }
                                    })
                                    .onDenied(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> data) {
                                            Toast.makeText(MainActivity.this, "摄像头权限未开启", Toast.LENGTH_SHORT).show();
                                        }
                                    })
                                    .start();

                        }else{
                            startActivity(new Intent(MainActivity.this,LoginActivity.class));
                        }

                    }else if (checkMode.equals("0")){
                        courseSignIn(courseid);
                    }else if (checkMode.equals("1")){
                        if(LoginStateCheck.isLogin()){
                            //动态获取摄像头权限
                            AndPermission.with(MainActivity.this).runtime().permission(Manifest.permission.CAMERA)
                                    .onGranted(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> data) {

                                            Intent intent=new Intent(MainActivity.this,FaceDetectExpActivity.class);
                                            intent.putExtra("type",3);
                                            startActivity(intent);
                                        }
                                    })
                                    .onDenied(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> data) {
                                            Toast.makeText(MainActivity.this, "摄像头权限未开启", Toast.LENGTH_SHORT).show();
                                        }
                                    })
                                    .start();

                        }else{
                            startActivity(new Intent(MainActivity.this,LoginActivity.class));
                        }
                    }else if (checkMode.equals("2")){
                        Intent intent=new Intent(MainActivity.this,SignatureActivity.class);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent,SIGNCODE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(MainActivity.this,message);
            }
        });
    }

    //定位签到不含照片
    private void courseSignIn(String courseid) {
        // The location goes out as "lng,lat"; for example, lng 116.4 and lat 39.9 become
        // "116.4,39.9". This overload sends a null picture.
        double lng = AmapLocationModel.getInstance().getaMapLocation().getLongitude();
        double lat = AmapLocationModel.getInstance().getaMapLocation().getLatitude();
        GetData.getInstance().signIn(AppConfig.getInstance().getUser().getUser_ID(),courseid,lng+","+lat,null,null,"0",new DataCallBack() {
            @Override
            public void onSuccess(JSONObject result) {
                ToastUtil.showToast(MainActivity.this,"签到成功");
                Log.e("llllllllllllllllll","阿萨德"+result);
                try {
                    String requestJson = result.getString("data");
                    String isCheck = new JSONObject(requestJson).optString("isCheck");
                    planSubId=new JSONObject(requestJson).optString("planSubId");
                    int checkTime = new JSONObject(requestJson).optInt("checkTime");
                    // optString returns "" and optInt returns 0 for missing fields, so a timer
                    // starts only when isCheck is exactly "1". Example: checkTime 600 gives a
                    // 600000 ms countdown ticking every second. The earlier timer is cancelled
                    // first so only one stays active.
                    if (isCheck.equals("1")) {
                        if (time != null) {
                            time.cancel();
                        }
                        time = new TimeCount(checkTime * 1000, 1000);//构造CountDownTimer对象
                        time.start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(MainActivity.this,message);
                Log.e("llllllllllllllllll","奥术大师");
            }
        });
    }

    //定位签到带照片
    private void courseSignIn(String courseid, final String pic) {
        // Same flow as the overload above, except the user's picture is sent with the location.
        double lng = AmapLocationModel.getInstance().getaMapLocation().getLongitude();
        double lat = AmapLocationModel.getInstance().getaMapLocation().getLatitude();
        GetData.getInstance().signIn(AppConfig.getInstance().getUser().getUser_ID(),courseid,lng+","+lat,pic,null,"0",new DataCallBack() {
            @Override
            public void onSuccess(JSONObject result) {
                ToastUtil.showToast(MainActivity.this,"签到成功");
                Log.e("llllllllllllllllll","阿萨德才"+result);
                try {
                    String requestJson = result.getString("data");
                    String isCheck = new JSONObject(requestJson).optString("isCheck");
                    planSubId=new JSONObject(requestJson).optString("planSubId");
                    int checkTime = new JSONObject(requestJson).optInt("checkTime");
                    if (isCheck.equals("1")) {
                        if (time != null) {
                            time.cancel();
                        }
                        time = new TimeCount(checkTime * 1000, 1000);//构造CountDownTimer对象
                        time.start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(MainActivity.this,message);
                Log.e("llllllllllllllllll","奥术大师"+pic);
            }
        });
    }




    /**
     * A non-static inner class, so onFinish can call this activity's processSignIn.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            Log.e("uuuuuuuuuuuuuuu","过程签到");
            // When the countdown ends, the current location is reported against the stored
            // planSubId.
            processSignIn();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Ticks only log the remaining seconds, e.g. 599 one second into a 600 s countdown.
            Log.e("uuuuuuuuuuuuuuu", millisUntilFinished / 1000 + "秒");
        }
    }


    //定位签到过程
    private void processSignIn(){
        // Sends the current location and the last planSubId. The response replaces planSubId and
        // starts a new countdown whenever isCheck is "1", so the checks repeat for as long as the
        // server keeps returning that value.
        double lng = AmapLocationModel.getInstance().getaMapLocation().getLongitude();
        double lat = AmapLocationModel.getInstance().getaMapLocation().getLatitude();
        GetData.getInstance().processSignIn(lng+","+lat,planSubId,new DataCallBack() {
            @Override
            public void onSuccess(JSONObject result) {
                Log.e("llllllllllllllllll","阿萨德才"+result);
                try {
                    String requestJson = result.getString("data");
                    String isCheck = new JSONObject(requestJson).optString("isCheck");
                    planSubId=new JSONObject(requestJson).optString("planSubId");
                    int checkTime = new JSONObject(requestJson).optInt("checkTime");
                    if (isCheck.equals("1")) {
                        time = new TimeCount(checkTime * 1000, 1000);//构造CountDownTimer对象
                        time.start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(MainActivity.this,message);
                Log.e("fdsferfrefg","阿萨德才"+message);
            }
        });

    }

    //扫一扫
    private void startScan() {
        // 检查摄像头权限
        AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA)
                .onGranted(new Action<List<String>>() {
                    // Launches ScanActivity through IntentIntegrator after camera permission is
                    // granted; the scan result returns through onActivityResult.
                    @Override
                    public void onAction(List<String> data) {
                        IntentIntegrator intentIntegrator = new IntentIntegrator(MainActivity.this);
                        intentIntegrator.setCaptureActivity(ScanActivity.class);
                        intentIntegrator.setPrompt("请扫描二维码");
                        intentIntegrator.initiateScan();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Toast.makeText(MainActivity.this, "摄像头权限未开启", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();

    }


    /**
     * Inflates tab_content for tab i and fills it from imageButton[i] and textsIDs[i].
     */
    private View getView(int i) {
        View view = View.inflate(this, R.layout.tab_content, null);
        ImageView imageView = view.findViewById(R.id.image);
        TextView textView = view.findViewById(R.id.text);
        imageView.setImageResource(imageButton[i]);
        textView.setText(getString(textsIDs[i]));
        return view;
    }




    @Override
    public void onClick(View v) {
        // Only the scan view is handled; a tap on it starts the permission check and the scan.
        switch (v.getId()){
            case R.id.ll_scan:
                startScan();
                break;

        }

    }

    private void initListener(){

    }

}
