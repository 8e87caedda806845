/*
 * Declares the same eight methods, with the same signatures, as IMediaPlayer.MediaEventListener:
 * buffering, size, play, pause, error, completion, position and network state.
 */
package com.garvavia.pushsdk.interfaces;

/**
 * 播放器状态回调
 */
public interface IMediaPlayerStatusInterface {
	void onBuffering();

	void onReady(int width, int height);

	void onPlay();

	void onPause();

	void onError(Exception e);

	void onComplete();

	void onPositionChanged(int newPosition, int duration, int bufferPercent);

	void onNetWorse();
}
