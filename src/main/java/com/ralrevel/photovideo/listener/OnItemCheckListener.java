package com.ralrevel.photovideo.listener;

import com.ralrevel.photovideo.bean.PhotoVideo;

/**
 * selectedItemCount is the count after the check; returning false rejects it.
 */
public interface OnItemCheckListener {
    boolean onItemCheck(int position, PhotoVideo photoVideo, int selectedItemCount);
}
