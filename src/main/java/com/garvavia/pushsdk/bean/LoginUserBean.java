/*
 * A serializable holder for a user ID and a login token. It is delivered by LoginCallBackInterface
 * and UpdateUserInfoCallBackInterface, and both fields stay null until set.
 */
package com.garvavia.pushsdk.bean;

import java.io.Serializable;

/**
 * 描述:登录用户
 */
public class LoginUserBean implements Serializable {
    private String userId;  //用户ID
    private String loginToken;  //登录令牌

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
}
