/*
 * Carries the result of a login check: the user's details in a nested UserInfoBean, plus two code
 * flags and a guide address. Each value is stored and returned unchanged by its accessors.
 */
package com.garvavia.pushsdk.bean;

import java.io.Serializable;

/**
 * 描述:登录bean
 */
public class IsLoginBean implements Serializable {

    private UserInfoBean userInfo;

    //是否开启观众引导页
    private String openGuideSwitch;  //”00”为未开启，“01”为开启
    private String appGuideAddr;  //app引导页地址
    /**
     * Like openGuideSwitch, roomNeedLogin is a two-character code compared as text, so "1" does
     * not match "01". A null value means the field was never set.
     */
    private String roomNeedLogin; //“00”为未登录，“01”为已登录

    public String getRoomNeedLogin() {
        return roomNeedLogin;
    }

    public void setRoomNeedLogin(String roomNeedLogin) {
        this.roomNeedLogin = roomNeedLogin;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getOpenGuideSwitch() {
        return openGuideSwitch;
    }

    public void setOpenGuideSwitch(String openGuideSwitch) {
        this.openGuideSwitch = openGuideSwitch;
    }

    public String getAppGuideAddr() {
        return appGuideAddr;
    }

    public void setAppGuideAddr(String appGuideAddr) {
        this.appGuideAddr = appGuideAddr;
    }
}
