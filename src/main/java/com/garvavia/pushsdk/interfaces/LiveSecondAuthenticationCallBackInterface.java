/*
 * Three methods that report the outcome of the second live check: success with a MyLiveBean,
 * failure or timeout.
 */
package com.garvavia.pushsdk.interfaces;

import com.garvavia.pushsdk.bean.MyLiveBean;

/**
 * 直播第二次鉴权回调
 */
public interface LiveSecondAuthenticationCallBackInterface {
	void backSecondAuthentication(MyLiveBean myLiveBean);

	void backSecondAuthenticationFial();

	void backSecondAuthenticationOvertime();
}
