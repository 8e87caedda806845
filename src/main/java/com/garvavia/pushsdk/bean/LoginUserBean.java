package com.garvavia.pushsdk.bean;

import java.io.Serializable;

/**
 * 描述:登录用户
 */
public class LoginUserBean implements Serializable {
    private String userId;  //用户ID
    private String loginToken;  //登录令牌
    private String nailName;  //昵称
    private String userImg;  //头像

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getNailName() {
        return nailName;
    }

    public void setNailName(String nailName) {
        this.nailName = nailName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
