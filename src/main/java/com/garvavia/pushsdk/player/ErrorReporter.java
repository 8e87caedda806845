/*
 * One hook that takes a message together with the ExoPlaybackException behind a playback error.
 */
package com.garvavia.pushsdk.player;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * 播放错误上报
 */
public interface ErrorReporter {
	void report(String message, ExoPlaybackException ex);
}
