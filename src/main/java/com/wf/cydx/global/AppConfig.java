/*
 * Holds the current user in a singleton and loads it lazily from the saved user_json preference
 * the first time getUser runs after App.context is set.
 */
package com.wf.cydx.global;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.wf.cydx.bean.User;
import com.wf.cydx.util.SharedPrefsUtil;

/**
 * 当前登录用户，启动时从保存的 user_json 恢复
 */
public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    private User user;
    private boolean restored;

    public static AppConfig getInstance() {
        return instance;
    }

    public User getUser() {
        // Until App.context exists the restore is deferred and null is returned; once it has been
        // tried, the preference is never read again.
        if (!restored && App.context != null) {
            restored = true;
            String json = SharedPrefsUtil.getValue(App.context, "user_json", null);
            if (user == null && !TextUtils.isEmpty(json)) {
                user = new Gson().fromJson(json, User.class);
            }
        }
        return user;
    }

    public void setUser(User user) {
        // Marking the user as restored lets setUser(null) on logout stick, instead of a later
        // getUser reloading the saved JSON.
        restored = true;
        this.user = user;
    }
}
