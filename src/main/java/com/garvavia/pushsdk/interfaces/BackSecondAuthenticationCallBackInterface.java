/*
 * Three methods that report the outcome of the second replay check: success with a MyLiveBean,
 * failure or timeout.
 */
package com.garvavia.pushsdk.interfaces;

import com.garvavia.pushsdk.bean.MyLiveBean;

/**
 * 回看第二次鉴权回调
 */
public interface BackSecondAuthenticationCallBackInterface {
	void backBackSecondAuthentication(MyLiveBean myLiveBean);

	void backBackSecondAuthenticationFial();

	void backBackSecondAuthenticationOvertime();
}
