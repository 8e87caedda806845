/*
 * Edits the logged-in user's name, email and avatar, with the form filled from AppConfig's user.
 * Tapping the avatar opens PhotoPickerOneActivity; the returned "headImage" path is uploaded right
 * away, and the resulting URL is kept in headUrl and displayed. Save sends name, headUrl and email
 * in one update. On success it copies the non-empty values into the in-memory user, re-serializes
 * it into user_json and closes.
 */
package com.wf.cydx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralrevel.photovideo.activity.PhotoPickerOneActivity;
import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.User;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.util.SharedPrefsUtil;
import com.wf.cydx.util.ToastUtil;

import org.json.JSONObject;

/**
 * 个人资料：姓名、邮箱、头像
 */
public class MyInfoActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_HEAD_IMAGE = 1;
    private ImageView ivHeader;
    private EditText etName;
    private EditText etEmail;
    /**
     * Null until an upload succeeds; save() then sends null and leaves the cached avatar as it
     * was.
     */
    private String headUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        // Requires a logged-in user, whose current values fill the form.
        User user = AppConfig.getInstance().getUser();
        ((TextView) findViewById(R.id.tv_title)).setText("个人资料");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ivHeader = findViewById(R.id.iv_header);
        ivHeader.setOnClickListener(this);
        etName = findViewById(R.id.et_name);
        etEmail = findViewById(R.id.et_email);
        etName.setText(user.getName());
        etEmail.setText(user.getEmail());
        Glide.with(this).load(user.getHeadUrl()).into(ivHeader);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_header:
                startActivityForResult(new Intent(this, PhotoPickerOneActivity.class), REQUEST_HEAD_IMAGE);
                break;
            case R.id.tv_right:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HEAD_IMAGE && resultCode == RESULT_OK) {
            showProgressDialog("上传中...");
            // The upload runs as soon as the picker returns, before Save, and the response's
            // "result" field is taken as the avatar URL.
            GetData.getInstance().uploadImage(data.getStringExtra("headImage"), new DataCallBack() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    hideProgressDialog();
                    headUrl = jsonObject.optString("result");
                    Glide.with(MyInfoActivity.this).load(headUrl).into(ivHeader);
                }

                @Override
                public void onError(String errorMsg) {
                    hideProgressDialog();
                    ToastUtil.showToast(MyInfoActivity.this, errorMsg);
                }
            });
        }
    }

    private void save() {
        final String name = etName.getText().toString();
        final String email = etEmail.getText().toString();
        // Name and email are sent to the server exactly as typed, including empty values, but
        // locally only non-empty values replace the cached ones.
        GetData.getInstance().updateUserInfo(name, headUrl, email, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                User user = AppConfig.getInstance().getUser();
                if (!TextUtils.isEmpty(name)) {
                    user.setName(name);
                }
                if (!TextUtils.isEmpty(email)) {
                    user.setEmail(email);
                }
                if (headUrl != null) {
                    user.setHeadUrl(headUrl);
                }
                // Writes the user_json key that LoginActivity also fills, so the saved user
                // carries the edited values.
                SharedPrefsUtil.putValue(MyInfoActivity.this, "user_json", new Gson().toJson(user));
                ToastUtil.showToast(MyInfoActivity.this, "保存成功");
                finish();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast(MyInfoActivity.this, errorMsg);
            }
        });
    }
}
