/*
 * Static helpers for the picker's files and media. Video covers come from a video's first frame
 * and are written out as JPEG, the cache directory is a fixed path on external storage, and the
 * status bar height sizes SystemBarTintManager's tint view.
 */
package com.ralrevel.photovideo.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CommonUtils {

    /**
     * 视频封面和处理后视频的目录
     */
    public static final String VIDEOPHOTO_CACHE = Environment.getExternalStorageDirectory().getPath() + "/PhotoVideo/cache/";

    public static long getFileSize(File file) {
        // File.length returns 0 for a missing file, so an absent file and an empty one look the
        // same here.
        return file.length();
    }

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    /**
     * 视频的第一帧
     */
    public static Bitmap getVideoFirstFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        // Time is in microseconds, so 0 asks for the start of the video. The result is null when
        // no frame can be decoded.
        Bitmap bitmap = retriever.getFrameAtTime(0);
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 保存为 jpg
     */
    public static void saveImgPic(Bitmap bitmap, String outPath) {
        File file = new File(outPath);
        // Parent directories are created first, so the stream can open inside a cache folder that
        // does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 of 100. try-with-resources closes the stream even when compress
            // fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int calcStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such platform dimen exists, and the height then falls
        // back to 0.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
