/*
 * Shows settings with a logout button that is visible only when LoginStateCheck reports a login.
 * Logging out clears four stored preference values and the in-memory user in AppConfig, then shows
 * a toast and closes the screen.
 */
package com.wf.cydx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.util.LoginStateCheck;
import com.wf.cydx.util.SharedPrefsUtil;
import com.wf.cydx.util.ToastUtil;

/**
 * 设置：退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        View btnLogout = findViewById(R.id.btn_logout);
        // Visibility is decided once in onCreate, so it does not change if the login state changes
        // while this screen is open.
        btnLogout.setVisibility(LoginStateCheck.isLogin() ? View.VISIBLE : View.GONE);
        btnLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_logout:
                // The stored values and the in-memory user are cleared together; clearing only one
                // would leave the two out of step.
                SharedPrefsUtil.putValue(this, "user_login_phone", null);
                SharedPrefsUtil.putValue(this, "user_login_password", null);
                SharedPrefsUtil.putValue(this, "user_login_uid", null);
                SharedPrefsUtil.putValue(this, "user_json", null);
                AppConfig.getInstance().setUser(null);
                ToastUtil.showToast(this, "已退出登录");
                finish();
                break;
        }
    }
}
