/*
 * Captures a handwritten signature and attaches it to the current user. On submit the drawing is
 * saved as a PNG in the cache directory and uploaded with the "sign" flag. The returned path is
 * exchanged for a URL through a second request, and that URL is saved against the username. Only
 * then is the cached user updated, stored as JSON and RESULT_OK returned. The three requests are
 * nested in each other's success callbacks, and the shared Callback base hides the progress dialog
 * and shows a toast on any error.
 */
package com.wf.cydx.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.User;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.util.SharedPrefsUtil;
import com.wf.cydx.util.ToastUtil;
import com.wf.cydx.view.SignatureView;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名：上传后保存到用户。无 type 为首次签名，type 1 为课程签到的再签名
 */
public class SignatureActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent with both the upload and the URL lookup.
     */
    private static final String FLAG = "sign";
    private SignatureView signatureView;
    /**
     * Taken from the "type" extra, with 0 when absent; save() treats only 1 specially.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tv_title)).setText("手写签名");
        signatureView = findViewById(R.id.signature_view);
        findViewById(R.id.btn_clear).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                signatureView.clear();
                break;
            case R.id.btn_submit:
                if (signatureView.isEmpty()) {
                    ToastUtil.showToast(this, "请先签名");
                    return;
                }
                // The fixed file name means each submit overwrites the previous signature image.
                File file = new File(getCacheDir(), "signature.png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // The quality value 100 is ignored for PNG, which is lossless.
                    signatureView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    ToastUtil.showToast(this, "签名保存失败");
                    return;
                }
                upload(file);
                break;
        }
    }

    private void upload(File file) {
        // The dialog stays up across all three chained requests. It is hidden only on final
        // success or by Callback.onError.
        showProgressDialog("提交中...");
        GetData.getInstance().uploadImageByType(file.getPath(), FLAG, new Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                GetData.getInstance().getOOSURL(jsonObject.optString("path"), FLAG, new Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        save(jsonObject.optString("url"));
                    }
                });
            }
        });
    }

    private void save(final String url) {
        final User user = AppConfig.getInstance().getUser();
        GetData.getInstance().editHandWriteByMobile(user.getUsername(), url, new Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                hideProgressDialog();
                // Type 1 marks sign-in as done and stores the new picture URL; any other type only
                // records that a signature exists.
                if (type == 1) {
                    user.setSignin(true);
                    user.setPic(url);
                } else {
                    user.setHasSign(true);
                }
                SharedPrefsUtil.putValue(SignatureActivity.this, "user_json", new Gson().toJson(user));
                ToastUtil.showToast(SignatureActivity.this, "签名成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 失败时提示
     */
    private abstract class Callback implements DataCallBack {
        @Override
        public void onError(String errorMsg) {
            hideProgressDialog();
            ToastUtil.showToast(SignatureActivity.this, errorMsg);
        }
    }
}
