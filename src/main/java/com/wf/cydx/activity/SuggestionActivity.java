/*
 * Collects feedback text and an optional contact phone and submits them. The activity handles
 * clicks on the back icon and the submit button. Submit refuses empty content; otherwise it sends
 * both fields and closes the screen only after the server reports success, staying open with a
 * toast on error.
 */
package com.wf.cydx.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.util.ToastUtil;

import org.json.JSONObject;

/**
 * 意见反馈
 */
public class SuggestionActivity extends BaseActivity implements View.OnClickListener {

    private EditText etContent;
    private EditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        etContent = findViewById(R.id.et_content);
        etPhone = findViewById(R.id.et_phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // The text is not trimmed, so content made only of spaces passes the emptiness
                // check and is sent.
                String content = etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast(this, "请输入反馈内容");
                    return;
                }
                // The phone field is sent as typed, even when empty; it is not checked here.
                GetData.getInstance().addFaceBack(content, etPhone.getText().toString(), new DataCallBack() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        ToastUtil.showToast(SuggestionActivity.this, "提交成功，感谢您的反馈");
                        finish();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.showToast(SuggestionActivity.this, errorMsg);
                    }
                });
                break;
        }
    }
}
