/*
 * Reports the outcome of entering a room: a MyLiveBean on success, a failure or a timeout.
 */
package com.garvavia.pushsdk.interfaces;

import com.garvavia.pushsdk.bean.MyLiveBean;

/**
 * 进入房间回调
 */
public interface EnterRoomCallBackInterface {
	void backEnterRoom(MyLiveBean myLiveBean);

	void backEnterRoomFial();

	void backEnterRoomOvertime();
}
