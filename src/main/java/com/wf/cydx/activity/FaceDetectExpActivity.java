/*
 * Runs face verification: once camera permission is granted, it captures a photo into one cache
 * file, shows it, and uploads it with the current user's ID and the launch type. The "type" extra
 * decides what a pass does in passed(): 1 returns RESULT_OK to the caller, 2 stores this device's
 * IMEI on the user and rewrites the saved user_json, 3 posts a SignEvent, and any other value
 * opens the exam list; every pass then finishes. On failure only type 1 closes, with result code
 * 2, while other types stay open so the user can take another photo.
 */
package com.wf.cydx.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wf.cydx.R;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.User;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.event.SignEvent;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.util.DeviceUtil;
import com.wf.cydx.util.SharedPrefsUtil;
import com.wf.cydx.util.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * 人脸认证：拍照上传比对。type 1 播放中检测（失败返回 2），2 绑定本机，3 签到，无 type 进入考试
 */
public class FaceDetectExpActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that matches the camera result in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;
    private int type;
    private File photoFile;
    private ImageView ivFace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_detect);
        // Defaults to 0 when the extra is absent, which falls into the default branch of passed()
        // and opens the exam list.
        type = getIntent().getIntExtra("type", 0);
        // Each capture overwrites the same face.jpg in the external cache dir, so detect() always
        // uploads the latest photo.
        photoFile = new File(getExternalCacheDir(), "face.jpg");
        ((TextView) findViewById(R.id.tv_title)).setText("人脸认证");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_take).setOnClickListener(this);
        ivFace = findViewById(R.id.iv_face);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_take:
                // The camera is a runtime permission, so takePhoto() runs only from the granted
                // callback; a denial only shows a toast.
                AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                takePhoto();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                ToastUtil.showToast(FaceDetectExpActivity.this, "摄像头权限未开启");
                            }
                        })
                        .start();
                break;
        }
    }

    private void takePhoto() {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photoFile)
                : Uri.fromFile(photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the picture into the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is read from the EXTRA_OUTPUT file rather than from data, and exists() covers
        // a RESULT_OK where the camera wrote nothing.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && photoFile.exists()) {
            ivFace.setImageBitmap(BitmapFactory.decodeFile(photoFile.getPath()));
            detect();
        }
    }

    private void detect() {
        showProgressDialog("认证中...");
        final User user = AppConfig.getInstance().getUser();
        // With no logged-in user an empty user ID is sent; both callbacks hide the progress dialog
        // before branching.
        GetData.getInstance().faceDetect(photoFile.getPath(), user == null ? "" : user.getUser_ID(), type, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                hideProgressDialog();
                // Only a state of exactly "success" counts as a pass; any other or missing state
                // goes to failed() with the server's msg.
                if ("success".equals(jsonObject.optString("state"))) {
                    passed(user);
                } else {
                    failed(jsonObject.optString("msg"));
                }
            }

            @Override
            public void onError(String errorMsg) {
                hideProgressDialog();
                failed(errorMsg);
            }
        });
    }

    private void passed(User user) {
        ToastUtil.showToast(this, "认证成功");
        switch (type) {
            case 1:
                // The type 1 caller receives RESULT_OK here, and failed() returns result code 2
                // for the opposite outcome.
                setResult(RESULT_OK);
                break;
            case 2:
                // Binds this device: the IMEI is set on the user and the re-serialized user
                // overwrites user_json, the key LoginActivity also writes.
                user.setImei(DeviceUtil.getDeviceIMEI(this));
                SharedPrefsUtil.putValue(this, "user_json", new Gson().toJson(user));
                break;
            case 3:
                EventBus.getDefault().post(new SignEvent());
                break;
            default:
                startActivity(new Intent(this, ExamListActivity.class));
                break;
        }
        finish();
    }

    private void failed(String msg) {
        ToastUtil.showToast(this, "认证失败：" + msg);
        if (type == 1) {
            // Result code 2 rather than RESULT_CANCELED tells the type 1 caller that verification
            // failed.
            setResult(2);
            finish();
        }
    }
}
