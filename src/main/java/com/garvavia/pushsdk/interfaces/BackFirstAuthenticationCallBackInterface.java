/*
 * Three methods that report the outcome of the first replay check: success with an IsLoginBean,
 * failure or timeout.
 */
package com.garvavia.pushsdk.interfaces;

import com.garvavia.pushsdk.bean.IsLoginBean;

/**
 * 回看第一次鉴权回调
 */
public interface BackFirstAuthenticationCallBackInterface {
	void backBackFirstAuthentication(IsLoginBean isLoginBean);

	void backBackFirstAuthenticationFial();

	void backBackFirstAuthenticationOvertime();
}
