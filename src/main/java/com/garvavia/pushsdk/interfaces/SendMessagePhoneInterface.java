/*
 * Reports a phone verification-code request: the result string, or a failure.
 */
package com.garvavia.pushsdk.interfaces;

/**
 * 获取手机验证码回调
 */
public interface SendMessagePhoneInterface {
	void sendMobile(String result);

	void backSendMobileFial();
}
