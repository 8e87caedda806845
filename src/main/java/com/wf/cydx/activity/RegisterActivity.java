/*
 * Registers an account with a phone number, SMS code and password, then logs in with the same
 * credentials. A third-party account can be linked through the type, uid, headUrl and nickName
 * extras. Tapping tv_get_code checks the number, requests a code and, on success, starts a
 * 60-second countdown driven by the Handler. Submitting checks the inputs and calls reg; on
 * success login stores the server's completion, must and user data in shared preferences and
 * AppConfig, posts LoginEvent and BuluEvent, and returns RESULT_OK. Because phone is captured only
 * when a code is requested, the code must be requested before submitting.
 */
package com.wf.cydx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.User;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.event.BuluEvent;
import com.wf.cydx.event.LoginEvent;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.util.DeviceUtil;
import com.wf.cydx.util.SharedPrefsUtil;
import com.wf.cydx.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_re_password)
    EditText etRePassword;

    /**
     * Seconds left before another code may be requested; it is reset to 60 on each tap of
     * tv_get_code.
     */
    private int codeTimeLeft = 60;
    private String phone;
    private String code;
    private String password;
    /**
     * These four extras stay null for an ordinary sign-up and are passed unchanged to reg.
     */
    private String registerType = null;
    private String uid = null;
    private String headUrl = null;
    private String nickName = null;

    /**
     * Each what == 0 message lowers the count and posts itself again one second later. Starting at
     * 60, the first tick shows 59, and the 60th tick reaches 0, restores the label and makes the
     * button clickable again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                codeTimeLeft--;
                if (codeTimeLeft > 0) {
                    tvGetCode.setText(String.format(getResources().getString(R.string.time_left), codeTimeLeft));
                    sendEmptyMessageDelayed(0, 1000);
                } else {
                    tvGetCode.setText(R.string.get_phone_code);
                    tvGetCode.setClickable(true);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping pending messages stops the countdown from touching tvGetCode after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        registerType = getIntent().getStringExtra("type");
        uid = getIntent().getStringExtra("uid");
        headUrl = getIntent().getStringExtra("headUrl");
        nickName = getIntent().getStringExtra("nickName");
        // The prompt appears only when both uid and type are present, meaning a third-party user
        // is being asked to finish sign-up.
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(registerType)) {
            ToastUtil.showToast(this, "请先完成注册");
        }
        initView();
    }

    private void initView() {
        tvTitle.setText("注册");
        ivBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.btn_submit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The button is disabled first, which blocks repeat requests while one is pending;
                // each failure path below enables it again.
                tvGetCode.setClickable(false);
                codeTimeLeft = 60;
                phone = etPhone.getText().toString();
                // Only the length is checked, so any 11-character input such as "12345678901"
                // passes.
                if (phone.length() != 11) {
                    ToastUtil.showToast(this, "手机号码有误");
                    tvGetCode.setClickable(true);
                    return;
                } else {
                    getPhoneCode(phone);
                }
                break;
            case R.id.btn_submit:
                code = etCode.getText().toString();
                password = etPassword.getText().toString();
                String rePassword = etRePassword.getText().toString();
                // phone is null until a code has been requested, and TextUtils.isEmpty treats null
                // as empty, so submitting before requesting a code is rejected here.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(this, "输入有误");
                    return;
                } else {
                    // The match check comes after the emptiness check, so an empty confirmation
                    // with a non-empty password is reported as a mismatch.
                    if (!password.equals(rePassword)) {
                        ToastUtil.showToast(this, "两次输入密码不一致");
                        return;
                    }
                    // register
                    register();
                }
                break;
        }
    }

    private void getPhoneCode(String phone) {
        // "01" is sent as a fixed argument; the countdown starts only after the server accepts the
        // request, with its first tick one second later.
        GetData.getInstance().getCode(phone, "01", new DataCallBack() {
            @Override
            public void onSuccess(JSONObject result) {
                handler.sendEmptyMessageDelayed(0, 1000);
                Toast.makeText(RegisterActivity.this, "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(RegisterActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                tvGetCode.setClickable(true);
            }
        });
    }

    /**
     * 普通用户注册： 手机号 密码 验证码 uid 为空，registerType为空 第三方登陆用户注册： 手机号 密码 验证码
     * uid不为空，registerType不为空，
     */
    private void register() {
        showProgressDialog();
        // For an ordinary sign-up, uid, headUrl, nickName and registerType are sent as null.
        GetData.getInstance().reg(phone, code, password, uid, headUrl, nickName, registerType, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject result) {
                hideProgressDialog();
                // Logging in starts a second progress dialog, and the success toast appears while
                // that request is still running.
                login(phone, password, uid);
                Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorMsg) {
                hideProgressDialog();
                Toast.makeText(RegisterActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void login(final String phone, final String password, final String uid) {
        showProgressDialog("正在登录");
        GetData.getInstance().login(phone, password, uid, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    Log.e("llllllllllllllllll", "login success");
                    // getString throws JSONException when a key is missing, and the catch below
                    // then shows the failure toast. Values written before the failing key stay
                    // saved; for example, if "user" is absent, completion and must are already
                    // stored.
                    String completion = result.getString("completion");
                    SharedPrefsUtil.putValue(RegisterActivity.this, "completion", completion);
                    String must = result.getString("must");
                    SharedPrefsUtil.putValue(RegisterActivity.this, "must", must);
                    String userString = result.getString("user");
                    User user = new Gson().fromJson(userString, User.class);
                    // For this role id, an empty stored imei or one that differs from the device's
                    // IMEI opens FaceDetectExpActivity with type 2. The method then carries on,
                    // and this activity still finishes. A null role id throws a
                    // NullPointerException that this catch does not handle.
                    if (user.getRole_ID().equals("1535472956619")) {
                        if (TextUtils.isEmpty(user.getImei()) ||
                                !DeviceUtil.getDeviceIMEI(RegisterActivity.this).equals(user.getImei())) {
                            Intent intent = new Intent(RegisterActivity.this, FaceDetectExpActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        }
                    }
                    AppConfig.getInstance().setUser(user);
                    SharedPrefsUtil.putValue(RegisterActivity.this, "user_json", userString);
                    SharedPrefsUtil.putValue(RegisterActivity.this, "user_login_phone", phone);
                    SharedPrefsUtil.putValue(RegisterActivity.this, "user_login_password", password);
                    SharedPrefsUtil.putValue(RegisterActivity.this, "user_login_uid", uid);
                    // The events are posted only after AppConfig and the preferences hold the new
                    // user, so subscribers can read it.
                    EventBus.getDefault().post(new LoginEvent());
                    EventBus.getDefault().post(new BuluEvent());
                    setResult(RESULT_OK);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(RegisterActivity.this, "登录失败");
                }
                // This runs after both the finish path and the catch path, so the dialog is closed
                // either way.
                hideProgressDialog();
            }

            @Override
            public void onError(String errorMsg) {
                hideProgressDialog();
                ToastUtil.showToast(RegisterActivity.this, errorMsg);
            }
        });
    }
}
