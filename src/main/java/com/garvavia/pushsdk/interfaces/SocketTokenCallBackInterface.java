/*
 * Reports the outcome of a socket token request: a MyLiveBean, a failure or a timeout.
 */
package com.garvavia.pushsdk.interfaces;

import com.garvavia.pushsdk.bean.MyLiveBean;

/**
 * 获取socket连接token回调
 */
public interface SocketTokenCallBackInterface {
	void backSocketToken(MyLiveBean myLiveBean);

	void backSocketTokenFial();

	void backSocketTokenOvertime();
}
