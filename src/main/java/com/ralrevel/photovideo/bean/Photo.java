/*
 * An image known only by the file path it was given.
 */
package com.ralrevel.photovideo.bean;

/**
 * 一张图片
 */
public class Photo {
    private String path;

    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
