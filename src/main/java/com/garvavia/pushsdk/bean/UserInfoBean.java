package com.garvavia.pushsdk.bean;

import java.io.Serializable;

/**
 * 描述:直播间登录用户信息
 */
public class UserInfoBean implements Serializable {
}
