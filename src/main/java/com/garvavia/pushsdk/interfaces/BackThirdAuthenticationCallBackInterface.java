/*
 * Three methods that report the outcome of the third replay check: success with a
 * BackManagementBean, failure or timeout.
 */
package com.garvavia.pushsdk.interfaces;

import com.garvavia.pushsdk.bean.BackManagementBean;

/**
 * 回看第三次鉴权回调
 */
public interface BackThirdAuthenticationCallBackInterface {
	void backBackThirdAuthentication(BackManagementBean backManagementBean);

	void backBackThirdAuthenticationFial();

	void backBackThirdAuthenticationOvertime();
}
