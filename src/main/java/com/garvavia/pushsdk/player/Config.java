/*
 * Holds player settings that are written through setters: an application ID, an ErrorReporter for
 * ExoPlayer errors and a cache flag. They start as null, null and false.
 */
package com.garvavia.pushsdk.player;

/**
 * 播放器配置
 */
public class Config {
	private String applicationId;
	private ErrorReporter errorReporter;
	private boolean cache;

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public void setErrorReporter(ErrorReporter errorReporter) {
		this.errorReporter = errorReporter;
	}

	public void setCache(boolean cache) {
		this.cache = cache;
	}
}
