/*
 * Logged in means AppConfig has a user, which may be restored from storage on this call.
 */
package com.wf.cydx.util;

import com.wf.cydx.global.AppConfig;

/**
 * 登录状态
 */
public class LoginStateCheck {

    public static boolean isLogin() {
        return AppConfig.getInstance().getUser() != null;
    }
}
