/*
 * Callback receiving the chosen picture both as a file Uri and as a Bitmap.
 */
package com.wf.cydx.listener;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * 图片选择（裁剪）完成回调
 */
public interface OnPictureSelectedListener {
    void onPictureSelected(Uri fileUri, Bitmap bitmap);
}
