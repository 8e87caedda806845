/*
 * Tells whether a package is installed by asking PackageManager for it, where
 * NameNotFoundException means not installed; it relies on App.context, which is set in
 * App.onCreate.
 */
package com.wf.cydx.util;

import android.content.pm.PackageManager;

import com.wf.cydx.global.App;

/**
 * 系统工具
 */
public class SystemUtil {

    /**
     * 是否安装了某应用
     */
    public static boolean isInstallByread(String packageName) {
        try {
            App.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
