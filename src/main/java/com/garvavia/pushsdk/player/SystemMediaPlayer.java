/*
 * Drives one android.media.MediaPlayer for the object's whole life and turns its callbacks into
 * MediaEventListener calls. setMedia resets the player and prepares the new source asynchronously.
 * When preparation ends, the size is reported, playback starts and onPlay follows.
 * setMediaEventListener must come before setMedia, because every callback calls the listener
 * without a null check.
 */
package com.garvavia.pushsdk.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 用系统MediaPlayer在SurfaceView上播放，并把播放事件报给监听
 */
class SystemMediaPlayer implements IMediaPlayer, SurfaceHolder.Callback {
	private final MediaPlayer mPlayer = new MediaPlayer();
	private Config mConfig;
	private MediaEventListener mListener;

	SystemMediaPlayer() {
		mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// onReady is called before start(), so the listener knows the video size before
				// playback begins.
				mListener.onReady(mp.getVideoWidth(), mp.getVideoHeight());
				mp.start();
				mListener.onPlay();
			}
		});
		mPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
					mListener.onBuffering();
				} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
					mListener.onPlay();
				}
				// false leaves the info unhandled; only the buffering start and end codes are
				// mapped, and all other codes are ignored.
				return false;
			}
		});
		mPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent) {
				// The only place onPositionChanged is called, so position and duration, both in
				// milliseconds, are sampled only when a buffering update arrives.
				mListener.onPositionChanged(mp.getCurrentPosition(), mp.getDuration(), percent);
			}
		});
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mListener.onComplete();
			}
		});
		mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				mListener.onError(new Exception("播放出错 what=" + what + " extra=" + extra));
				// true marks the error as handled, so MediaPlayer does not also call the
				// completion listener.
				return true;
			}
		});
	}

	@Override
	public void setSurface(SurfaceView surfaceView) {
		surfaceView.getHolder().addCallback(this);
		// addCallback does not report a surface that already exists, so an existing valid surface
		// is bound here at once.
		if (surfaceView.getHolder().getSurface().isValid()) {
			mPlayer.setDisplay(surfaceView.getHolder());
		}
	}

	@Override
	public void setConfig(Config config) {
		mConfig = config;
	}

	@Override
	public void setMediaEventListener(MediaEventListener listener) {
		mListener = listener;
	}

	@Override
	public void setMedia(Media media) {
		try {
			// reset returns the player to the idle state that setDataSource needs, which lets the
			// same player load a new Media.
			mPlayer.reset();
			mPlayer.setDataSource(media.url);
			mListener.onBuffering();
			mPlayer.prepareAsync();
		} catch (IOException e) {
			// Only an IOException from setDataSource is reported here; other exceptions reach the
			// caller.
			mListener.onError(e);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mPlayer.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mPlayer.setDisplay(null);
	}
}
