/*
 * Three methods that report the outcome of the first live check: success with an IsLoginBean,
 * failure or timeout.
 */
package com.garvavia.pushsdk.interfaces;

import com.garvavia.pushsdk.bean.IsLoginBean;

/**
 * 直播第一次鉴权回调
 */
public interface LiveFirstAuthenticationCallBackInterface {
	void backFirstAuthentication(IsLoginBean isLoginBean);

	void backFirstAuthenticationFial();

	void backFirstAuthenticationOvertime();
}
