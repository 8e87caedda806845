/*
 * Confirms a picked video or sends it on for editing. The intent supplies a duration in
 * milliseconds, a file path and a fromTag; a Glide thumbnail is shown, and finishing is allowed
 * only when the duration is 60000 ms or less. On finish, a file of at most 2.5 * 1024 * 1024
 * (2,621,440) is passed on as it is. Larger files are converted in SelectVideoCompressor behind a
 * loading dialog and the converted file's path is passed on instead. Either way the first frame is
 * saved as a JPEG cover and reported through PhotoPicker's selectVpListener. The activity
 * registers itself with ActivityManage under TAG while it is alive so it can be finished from
 * elsewhere.
 */
package com.ralrevel.photovideo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrevel.photovideo.R;
import com.ralrevel.photovideo.compress.MediaController;
import com.ralrevel.photovideo.control.PhotoPicker;
import com.ralrevel.photovideo.utils.ActivityManage;
import com.ralrevel.photovideo.utils.CommonUtils;

import java.io.File;

/**
 * 选择或编辑简单视频
 */

public class SelectVideoActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = SelectVideoActivity.class.getSimpleName();
    private ImageView ivShowVideoPic;
    private Button btnFinish;
    private TextView tvVideoEdit;

    /**
     * Duration from the "time" extra, compared against 60000L; a missing extra gives 0, which
     * counts as short enough to finish.
     */
    private long time;
    /**
     * Read once in initData and reused by each finish click; it is compared against 2,621,440.
     */
    private long size;
    private String path;
    private String fromTag;
    /**
     * Set in initData from the duration and never changed afterwards.
     */
    private boolean canFinish;
    /**
     * A new cache name is built from the current millisecond time each time the screen opens, so
     * each run writes a separate cover file.
     */
    private String videoPicPath;
    private ImageView ivReturnSelectV;
    private Dialog dialog;
    private TextView tvSelectVideoHint;
    private ImageView ivSVLoadingAnim;
    private AnimationDrawable animation;
    private ImageView ivSelectVideoPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_video);
        // Registration under TAG is what lets ActivityManage.finishAllActivity close this screen;
        // onDestroy removes it.
        ActivityManage.addActivity(TAG, this);

        initView();
        initData();
        initListener();
        // initDialog assigns ivSVLoadingAnim from the dialog layout, so it must run before the
        // next line uses that view.
        initDialog();
        ivSVLoadingAnim.setImageResource(R.drawable.loading_animation);
        // The cast holds only if loading_animation is an AnimationDrawable; the same object is
        // started and stopped by the loading helpers.
        animation = (AnimationDrawable) ivSVLoadingAnim.getDrawable();
    }

    private void initView() {
        ivShowVideoPic = findViewById(R.id.iv_show_videoPic);
        btnFinish = findViewById(R.id.btn_finish);
        tvVideoEdit = findViewById(R.id.tv_video_edit);
        ivReturnSelectV = findViewById(R.id.iv_return_selectV);
        ivSelectVideoPlay = findViewById(R.id.iv_selectVideo_play);
    }

    private void initData() {
        videoPicPath = CommonUtils.VIDEOPHOTO_CACHE + String.valueOf(System.currentTimeMillis()) + ".jpg";
        time = getIntent().getLongExtra("time", 0l);
        path = getIntent().getStringExtra("path");
        fromTag = getIntent().getStringExtra("fromTag");

        size = CommonUtils.getFileSize(new File(path));
        Log.e(TAG, size + "");
        Glide.with(this)
                .load(new File(path))
                .apply(RequestOptions.centerCropTransform()
                        .dontAnimate())
                .into(ivShowVideoPic);

        // 超过60秒的视频需要先编辑
        if (time > 60000L) {
            // Example: 60000 leaves canFinish true, 60001 makes it false, and the button gets the
            // disabled-looking background.
            btnFinish.setBackgroundResource(R.drawable.sp__de_110);
            canFinish = false;
        } else {
            btnFinish.setBackgroundResource(R.drawable.selector_btn_videoedit);
            canFinish = true;
        }
    }

    private void initListener() {
        btnFinish.setOnClickListener(this);
        tvVideoEdit.setOnClickListener(this);
        ivReturnSelectV.setOnClickListener(this);
        ivSelectVideoPlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_finish) {
            if (canFinish) {
                // 不超过2.5MB的视频直接使用，否则先压缩
                if (size <= 2.5 * 1024 * 1024) {
                    // Example: 2,000,000 is at most 2,621,440, so the cover is saved and the
                    // original path is reported at once, with no conversion.
                    CommonUtils.saveImgPic(CommonUtils.getVideoFirstFrame(path), videoPicPath);
                    PhotoPicker.getInstance().selectVpListener.getSelectPath(null, path, videoPicPath, 1, fromTag);
                    // Closes the picker activity registered under that class's simple name, then
                    // this screen.
                    ActivityManage.finishActivity(PhotoPickerActivity.class.getSimpleName());
                    finish();
                } else {
                    // The dialog is shown before the task starts so that it is already up when
                    // onPostExecute dismisses it.
                    showLoadingAnimation();
                    new SelectVideoCompressor().execute();
                }
            } else {
                Toast.makeText(this, "视频超过60s，请编辑", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.tv_video_edit) {
            // Hands the path, duration and fromTag to the editor; this screen stays open
            // underneath.
            Intent intent = new Intent(this, VideoEditActivity.class);
            intent.putExtra("videoPath", path);
            intent.putExtra("videoTime", time);
            intent.putExtra("fromTag", fromTag);
            startActivity(intent);
        } else if (id == R.id.iv_return_selectV) {
            finish();
        } else if (id == R.id.iv_selectVideo_play) {
            Intent it = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("file://" + path);
            it.setDataAndType(uri, "video/*");
            startActivity(it);
        }
    }

    /**
     * 视频处理任务
     */
    private class SelectVideoCompressor extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Runs off the main thread; the result is only whether convertVideo succeeded, and on
            // success the output path is read from MediaController.cachedFile.
            return MediaController.getInstance().convertVideo(path);

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                closeLoadingAnimation();
                CommonUtils.saveImgPic(CommonUtils.getVideoFirstFrame(path), videoPicPath);
                PhotoPicker.getInstance().selectVpListener.
                        getSelectPath(null, MediaController.cachedFile.getPath(), videoPicPath, 1, fromTag);
                // Closes every activity registered with ActivityManage, this one included.
                ActivityManage.finishAllActivity();
            } else {
                // On failure the spinner is swapped for an error hint inside the same dialog, and
                // the dialog closes 1500 ms later, leaving the user here to try again.
                tvSelectVideoHint.setText("视频处理失败，请重试");
                ivSVLoadingAnim.setVisibility(View.GONE);
                tvSelectVideoHint.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        closeLoadingAnimation();
                    }
                }, 1500);
            }
        }
    }

    /**
     * 初始化对话框
     */
    public void initDialog() {
        //对话框
        dialog = new Dialog(this, R.style.loading_dialog);
        // With no cancel on Back, the dialog can only be closed by closeLoadingAnimation.
        dialog.setCancelable(false);// 不可以用"返回键"取消

        //对话框内容
        View v = View.inflate(this, R.layout.dialog_loading_anim, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.ll_dialog_anim);// 加载布局
        tvSelectVideoHint = v.findViewById(R.id.tv_loading_anim);
        ivSVLoadingAnim = v.findViewById(R.id.iv_loading_anim);
        // Only the inner ll_dialog_anim layout becomes the dialog content, sized to match the
        // dialog window.
        dialog.setContentView(layout, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));// 设置布局
    }

    private void showLoadingAnimation() {
        // Reverses what a failed run leaves behind: the spinner is shown again and the error hint
        // is hidden before the animation restarts.
        ivSVLoadingAnim.setVisibility(View.VISIBLE);
        tvSelectVideoHint.setVisibility(View.GONE);
        animation.start();
        dialog.show();
    }

    private void closeLoadingAnimation() {
        // Any exception from stopping the animation or dismissing the dialog is printed and
        // swallowed instead of being thrown out of the callback.
        try {
            if (dialog != null) {
                animation.stop();
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManage.removeActivityByTag(TAG);
    }
}
