// Stand-in for com.kevin.crop.UCrop, the launcher of the kevin-crop image cropping library (no
// Maven registry serves it). Only what SupervisorActivity and CropActivity use: the builder puts
// the input and output uris, the aspect ratio and the largest size in extras and starts the target
// activity for REQUEST_CROP; getOutput and getError read its result back.
package com.kevin.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {

    public static final int REQUEST_CROP = 100;
    public static final int RESULT_ERROR = 101;

    public static final String EXTRA_INPUT_URI = "com.kevin.crop.INPUT_URI";
    public static final String EXTRA_OUTPUT_URI = "com.kevin.crop.OUTPUT_URI";
    public static final String EXTRA_ERROR = "com.kevin.crop.ERROR";
    public static final String EXTRA_ASPECT_RATIO_X = "com.kevin.crop.ASPECT_RATIO_X";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.kevin.crop.ASPECT_RATIO_Y";
    public static final String EXTRA_MAX_SIZE_X = "com.kevin.crop.MAX_SIZE_X";
    public static final String EXTRA_MAX_SIZE_Y = "com.kevin.crop.MAX_SIZE_Y";

    private final Intent intent = new Intent();
    private Class<? extends Activity> targetActivity;

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_ASPECT_RATIO_X, x);
        intent.putExtra(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra(EXTRA_MAX_SIZE_X, width);
        intent.putExtra(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withTargetActivity(Class<? extends Activity> targetActivity) {
        this.targetActivity = targetActivity;
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, targetActivity), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
