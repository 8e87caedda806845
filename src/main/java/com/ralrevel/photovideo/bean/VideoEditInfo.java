/*
 * Serializable holder that pairs a video frame's path with its time; toString prints both, putting
 * quotes around the time too.
 */
package com.ralrevel.photovideo.bean;

import java.io.Serializable;

/**
 * video seek info
 */

public class VideoEditInfo implements Serializable{
    public String path;//视频中帧的路径
    public long time;//视频中帧的时间

    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
