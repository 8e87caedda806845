/*
 * Keeps the application context in a static field at startup for code without its own Context,
 * such as AppConfig.
 */
package com.wf.cydx.global;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

/**
 * 应用入口
 */
public class App extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        x.Ext.init(this);
    }
}
