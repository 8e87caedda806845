/*
 * Reports the outcome of a user info update: a LoginUserBean, a failure or a timeout.
 */
package com.garvavia.pushsdk.interfaces;

import com.garvavia.pushsdk.bean.LoginUserBean;

/**
 * 修改用户信息回调
 */
public interface UpdateUserInfoCallBackInterface {
	void backUpdateUserInfo(LoginUserBean mLoginUserBean);

	void backUpdateUserInfoFial();

	void backUpdateUserInfoOvertime();
}
