/*
 * Reports the outcome of a login: a LoginUserBean on success, a failure or a timeout.
 */
package com.garvavia.pushsdk.interfaces;

import com.garvavia.pushsdk.bean.LoginUserBean;

/**
 * 登录回调
 */
public interface LoginCallBackInterface {
	void backLogin(LoginUserBean mLoginUserBean);

	void backLoginFial();

	void backLoginOvertime();
}
