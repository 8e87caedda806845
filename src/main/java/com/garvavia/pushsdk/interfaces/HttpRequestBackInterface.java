/*
 * Hooks for one HTTP request: start, byte progress as total and current, success text with a code,
 * failure text with a code, and a login hook.
 */
package com.garvavia.pushsdk.interfaces;

/**
 * 每次请求的过程回调
 */
public interface HttpRequestBackInterface {
	void initDataOnStart(int code);

	void initDataOnLoading(long total, long current, boolean isUploading);

	void initDataOnSuccess(String result, int code);

	void initDataOnFailure(String msg, int code);

	void initDataLogin();
}
