package com.ralrevel.photovideo.control;

import java.util.ArrayList;

/**
 * Process-wide selection of the picker screens, and the listener that receives what they pick.
 * The grids and the preview all work on the one list getSelectedImages returns.
 */
public class PhotoPicker {

    private static PhotoPicker mInstance;

    /**
     * Stays 9 until a fragment's newInstance sets maxCount.
     */
    private int selectLimit = 9;
    /**
     * Paths can repeat, since add does not check for them. remove drops only the first match.
     */
    private ArrayList<String> mSelectedImages = new ArrayList<>();
    private OnImageSelectedListener mImageSelectedListener;

    /**
     * Receives the picked photos (type 0) or the picked video and its cover (type 1).
     */
    public SelectVpListener selectVpListener;

    public static PhotoPicker getInstance() {
        if (mInstance == null) {
            synchronized (PhotoPicker.class) {
                if (mInstance == null) {
                    mInstance = new PhotoPicker();
                }
            }
        }
        return mInstance;
    }

    private PhotoPicker() {
    }

    /**
     * Empties the list in place, so holders of getSelectedImages keep seeing it.
     */
    public void clear() {
        mSelectedImages.clear();
    }

    /**
     * Appends without checking the limit or duplicates and does not notify the listener.
     */
    public void addSelectedImg(ArrayList<String> images) {
        mSelectedImages.addAll(images);
    }

    /**
     * Returns the live list, so changes made through it bypass the listener.
     */
    public ArrayList<String> getSelectedImages() {
        return mSelectedImages;
    }

    public boolean isSelect(String path) {
        return mSelectedImages.contains(path);
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectImageCount() {
        return mSelectedImages.size();
    }

    /**
     * The listener is told after both add and remove. Neither the limit nor duplicates are checked
     * here.
     */
    public void addSelectedImageItem(String path, boolean isAdd) {
        if (isAdd) {
            mSelectedImages.add(path);
        } else {
            mSelectedImages.remove(path);
        }
        if (mImageSelectedListener != null) {
            mImageSelectedListener.onImageSelected();
        }
    }

    public void addOnImageSelectedListener(OnImageSelectedListener listener) {
        // Only one listener is held, and a new one replaces the old.
        mImageSelectedListener = listener;
    }

    public void removeListener() {
        mImageSelectedListener = null;
    }

    public void setSelectVpListener(SelectVpListener selectVpListener) {
        this.selectVpListener = selectVpListener;
    }

    public interface OnImageSelectedListener {
        void onImageSelected();
    }

    public interface SelectVpListener {
        /**
         * photos is null for a video.
         */
        void getSelectPath(ArrayList<String> photos, String videoPath, String videoCoverPath, int type, String fromTag);
    }
}
