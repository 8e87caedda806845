package com.ralrevel.photovideo.bean;

/**
 * 一个媒体文件，图片或视频
 */
public class PhotoVideo {
    private String path;
    private int type;
    private long duration;

    /**
     * The arguments come in the order MediaStorePVHelper reads the columns. A mime type starting
     * with "video" makes type 2, anything else is an image, type 1.
     */
    public PhotoVideo(long id, String path, String mimeType, long size, long duration) {
        this.path = path;
        // A null mime type counts as an image. The check is case-sensitive, so "VIDEO/mp4" gives
        // type 1 and "video/mp4" gives type 2.
        this.type = mimeType != null && mimeType.startsWith("video") ? 2 : 1;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /**
     * 类型 1 为图片，2 为视频
     */
    public int getType() {
        return type;
    }

    /**
     * 时长，毫秒
     */
    public long getDuration() {
        return duration;
    }
}
