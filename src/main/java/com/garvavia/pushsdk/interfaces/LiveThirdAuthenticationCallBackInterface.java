/*
 * Four methods that report the outcome of the third live check: success with a MyLiveBean, an
 * error with a string argument, failure or timeout.
 */
package com.garvavia.pushsdk.interfaces;

import com.garvavia.pushsdk.bean.MyLiveBean;

/**
 * 直播第三次鉴权回调
 */
public interface LiveThirdAuthenticationCallBackInterface {
	void backThirdAuthentication(MyLiveBean myLiveBean);

	void backThirdAuthenticationError(String appErrorAddr);

	void backThirdAuthenticationFial();

	void backThirdAuthenticationOvertime();
}
