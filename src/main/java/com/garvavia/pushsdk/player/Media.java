/*
 * Holds one video URL in a final, package-private field that SystemMediaPlayer reads directly.
 */
package com.garvavia.pushsdk.player;

/**
 * 播放的视频
 */
public class Media {
	final String url;

	public Media(String url) {
		this.url = url;
	}
}
