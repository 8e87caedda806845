/*
 * Three methods that report the outcome of submitting a live password: success, failure or
 * timeout.
 */
package com.garvavia.pushsdk.interfaces;

/**
 * 直播鉴权提交密码回调
 */
public interface LiveComitPasswordAuthenticationCallBackInterface {
	void backComitPasswordAuthentication();

	void backComitPasswordAuthenticationFial();

	void backComitPasswordAuthenticationOvertime();
}
