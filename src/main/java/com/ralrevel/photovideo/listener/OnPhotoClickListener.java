/*
 * Receives a tap on a grid cell, with the tapped media item and the selection count.
 */
package com.ralrevel.photovideo.listener;

import android.view.View;

import com.ralrevel.photovideo.bean.PhotoVideo;

public interface OnPhotoClickListener {
    void onClick(View v, int position, boolean showCamera, PhotoVideo photoVideo, int selectedItemCount);
}
