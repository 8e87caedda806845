package com.garvavia.pushsdk.bean;

import java.io.Serializable;

/**
 * 描述:消息中的用户礼物
 */
public class LiveUserGiftBean implements Serializable {
}
