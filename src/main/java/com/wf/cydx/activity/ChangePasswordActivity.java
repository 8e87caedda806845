/*
 * Changes the login password. ButterKnife binds the views once the layout is set, and the submit
 * handler checks the fields locally before sending the old and new passwords through GetData. On
 * success the new password replaces the stored value under user_login_password and the screen
 * closes. On error the returned message is shown and the form stays filled in.
 */
package com.wf.cydx.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.util.SharedPrefsUtil;
import com.wf.cydx.util.ToastUtil;

import org.json.JSONObject;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_password_old)
    EditText etPasswordOld;
    @BindView(R.id.et_password_new)
    EditText etPasswordNew;
    @BindView(R.id.et_password_re)
    EditText etPasswordRe;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must follow setContentView, because the bound views are looked up in that layout.
        ButterKnife.bind(this);
        tvTitle.setText("修改密码");
        ivBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                String oldPassword = etPasswordOld.getText().toString();
                // Declared final so the success callback can store it.
                final String password = etPasswordNew.getText().toString();
                // Only emptiness is checked, so whitespace-only passwords pass through to the
                // server.
                if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(this, "请输入原密码和新密码");
                    return;
                }
                // The repeat is compared only with the new password. Since the new one is
                // non-empty here, an empty repeat fails this check.
                if (!password.equals(etPasswordRe.getText().toString())) {
                    ToastUtil.showToast(this, "两次输入的新密码不一致");
                    return;
                }
                GetData.getInstance().changePassword(oldPassword, password, new DataCallBack() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // Saved only after the server accepts the change, so a failed request
                        // leaves the stored password unchanged.
                        SharedPrefsUtil.putValue(ChangePasswordActivity.this, "user_login_password", password);
                        ToastUtil.showToast(ChangePasswordActivity.this, "修改成功");
                        finish();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.showToast(ChangePasswordActivity.this, errorMsg);
                    }
                });
                break;
        }
    }
}
