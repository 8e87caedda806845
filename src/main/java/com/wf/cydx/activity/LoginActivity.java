/*
 * Signs a user in with phone and password, then saves the session and notifies the rest of the
 * app. On success the response's completion and must values, the user JSON and the credentials go
 * into shared preferences, the user is set on AppConfig, and LoginEvent and BuluEvent are posted
 * before the screen finishes. A user with a fixed role ID whose stored IMEI is empty or differs
 * from this device is also sent to FaceDetectExpActivity with type 2. Registration is started for
 * a result, and RESULT_OK from it closes this screen too.
 */
package com.wf.cydx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Ties RegisterActivity's result back to onActivityResult.
     */
    private static final int REQUEST_REGISTER = 1;
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login:
                String phone = etPhone.getText().toString();
                String password = etPassword.getText().toString();
                // Both fields must be non-empty before any request is sent; whitespace-only input
                // still passes this check.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(this, "请输入手机号和密码");
                    return;
                }
                login(phone, password);
                break;
            case R.id.tv_register:
                startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
                break;
        }
    }

    private void login(final String phone, final String password) {
        showProgressDialog("正在登录");
        GetData.getInstance().login(phone, password, null, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject result) {
                hideProgressDialog();
                try {
                    // getString throws JSONException for a missing key, so a response without
                    // completion, must or user stops the rest of the login in the catch block and
                    // shows a failure toast.
                    SharedPrefsUtil.putValue(LoginActivity.this, "completion", result.getString("completion"));
                    SharedPrefsUtil.putValue(LoginActivity.this, "must", result.getString("must"));
                    String userString = result.getString("user");
                    User user = new Gson().fromJson(userString, User.class);
                    //学员需与本机绑定，否则人脸认证
                    if (user.getRole_ID().equals("1535472956619") && (TextUtils.isEmpty(user.getImei())
                            || !DeviceUtil.getDeviceIMEI(LoginActivity.this).equals(user.getImei()))) {
                        // Login does not wait for the face screen: the code below still stores the
                        // user and finishes this activity, which leaves the face screen on top.
                        Intent intent = new Intent(LoginActivity.this, FaceDetectExpActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                    AppConfig.getInstance().setUser(user);
                    // The raw response string is stored as user_json; FaceDetectExpActivity and
                    // MyInfoActivity later overwrite this key with a re-serialized User.
                    SharedPrefsUtil.putValue(LoginActivity.this, "user_json", userString);
                    SharedPrefsUtil.putValue(LoginActivity.this, "user_login_phone", phone);
                    SharedPrefsUtil.putValue(LoginActivity.this, "user_login_password", password);
                    // user_login_uid is reset to null on a phone/password login.
                    SharedPrefsUtil.putValue(LoginActivity.this, "user_login_uid", null);
                    // Events are posted after AppConfig holds the new user, so subscribers that
                    // read it see the logged-in user.
                    EventBus.getDefault().post(new LoginEvent());
                    EventBus.getDefault().post(new BuluEvent());
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(LoginActivity.this, "登录失败");
                }
            }

            @Override
            public void onError(String errorMsg) {
                hideProgressDialog();
                ToastUtil.showToast(LoginActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //注册后已自动登录
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
            finish();
        }
    }
}
