/*
 * Converts a PhotoVideoDirectory into Photos, keeping only each item's path, in the source order.
 */
package com.ralrevel.photovideo.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片文件夹，由 MediaStorePVHelper 按 "image" 读出的文件夹转成
 */
public class PhotoDirectory {
    private List<Photo> photos = new ArrayList<>();

    public PhotoDirectory(PhotoVideoDirectory directory) {
        for (PhotoVideo photoVideo : directory.getPhotoVideo()) {
            photos.add(new Photo(photoVideo.getPath()));
        }
    }

    /**
     * Returns the live list itself, so changes made through it show here.
     */
    public List<Photo> getPhotos() {
        return photos;
    }
}
