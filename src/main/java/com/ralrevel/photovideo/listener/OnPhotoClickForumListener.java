/*
 * Receives a tap on a grid cell, with its position and the camera flag.
 */
package com.ralrevel.photovideo.listener;

import android.view.View;

public interface OnPhotoClickForumListener {
    void onClick(View v, int position, boolean showCamera);
}
