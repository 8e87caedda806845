/*
 * One hook that receives a chat message as a MessageBean.
 */
package com.garvavia.pushsdk.interfaces;

import com.garvavia.pushsdk.bean.MessageBean;

/**
 * 聊天消息回调
 */
public interface MessageCallBackInterface {
	void chatMessage(MessageBean mMessageBean);
}
