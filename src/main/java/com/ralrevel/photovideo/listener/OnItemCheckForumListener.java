package com.ralrevel.photovideo.listener;

import com.ralrevel.photovideo.bean.Photo;

/**
 * selectedItemCount is the count after the check; returning false rejects it.
 */
public interface OnItemCheckForumListener {
    boolean onItemCheck(int position, Photo photo, int selectedItemCount);
}
