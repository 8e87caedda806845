/*
 * Shows the video's cover and waits for the finish tap, which disables the button and runs the cut
 * on a background AsyncTask. On success it saves the uncut video's first frame as a jpg and passes
 * the cut file and that cover to PhotoPicker's selectVpListener, then calls
 * ActivityManage.finishAllActivity. On failure it enables the button again and shows a toast. The
 * activity registers with ActivityManage under TAG in onCreate and removes that entry by the same
 * tag in onDestroy.
 */
package com.ralrevel.photovideo.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
 * 编辑视频：保留前 60 秒，再像 SelectVideoActivity 一样交给 selectVpListener
 */
public class VideoEditActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = VideoEditActivity.class.getSimpleName();
    /**
     * 60 seconds expressed in microseconds, passed to convertVideo.
     */
    private static final long MAX_TIME_US = 60000000L;

    private Button btnFinish;
    private String videoPath;
    private String fromTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_edit);
        ActivityManage.addActivity(TAG, this);
        videoPath = getIntent().getStringExtra("videoPath");
        fromTag = getIntent().getStringExtra("fromTag");

        // Glide loads the local video file itself as a centre-cropped cover, without a fade-in.
        Glide.with(this)
                .load(new File(videoPath))
                .apply(RequestOptions.centerCropTransform().dontAnimate())
                .into((ImageView) findViewById(R.id.iv_video_edit_cover));
        btnFinish = findViewById(R.id.btn_video_edit_finish);
        btnFinish.setOnClickListener(this);
        findViewById(R.id.iv_return_video_edit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_video_edit_finish) {
            // Disabled first so that a second tap cannot start another cut while one is running;
            // only the failure branch enables it again.
            btnFinish.setEnabled(false);
            new VideoCutTask().execute();
        } else {
            finish();
        }
    }

    /**
     * 截取前 60 秒
     */
    private class VideoCutTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Runs off the main thread. The inner class reads the activity's videoPath field
            // directly.
            return MediaController.getInstance().convertVideo(videoPath, MAX_TIME_US);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                // The timestamp in the file name keeps covers from repeated edits apart: each
                // cover is VIDEOPHOTO_CACHE followed by the current milliseconds and .jpg.
                String videoPicPath = CommonUtils.VIDEOPHOTO_CACHE + System.currentTimeMillis() + ".jpg";
                // The cover frame is taken from videoPath, which is the uncut source.
                CommonUtils.saveImgPic(CommonUtils.getVideoFirstFrame(videoPath), videoPicPath);
                // Passes null, the cut file's path from MediaController.cachedFile, the cover
                // path, 1 and fromTag. selectVpListener has to be set before the cut ends.
                PhotoPicker.getInstance().selectVpListener
                        .getSelectPath(null, MediaController.cachedFile.getPath(), videoPicPath, 1, fromTag);
                ActivityManage.finishAllActivity();
            } else {
                btnFinish.setEnabled(true);
                Toast.makeText(VideoEditActivity.this, "视频处理失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManage.removeActivityByTag(TAG);
    }
}
