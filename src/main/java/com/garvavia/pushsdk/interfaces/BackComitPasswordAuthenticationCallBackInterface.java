/*
 * Three methods that report the outcome of submitting a replay password: success, failure or
 * timeout.
 */
package com.garvavia.pushsdk.interfaces;

/**
 * 回看鉴权提交密码回调
 */
public interface BackComitPasswordAuthenticationCallBackInterface {
	void backBackComitPasswordAuthentication();

	void backBackComitPasswordAuthenticationFial();

	void backBackComitPasswordAuthenticationOvertime();
}
