/*
 * Reports the outcome of creating or updating a room: a MyLiveBean, a failure or a timeout.
 */
package com.garvavia.pushsdk.interfaces;

import com.garvavia.pushsdk.bean.MyLiveBean;

/**
 * 创建、更新直播间回调
 */
public interface LiveRoomCallBackInterface {
	void backLiveRoom(MyLiveBean myLiveBean);

	void backLiveRoomFial();

	void backLiveRoomOvertime();
}
