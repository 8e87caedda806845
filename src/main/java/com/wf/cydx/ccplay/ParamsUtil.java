/*
 * Formats player times as zero-padded minutes and seconds.
 */
package com.wf.cydx.ccplay;

import java.util.Locale;

/**
 * 播放器参数工具
 */
public class ParamsUtil {

    /**
     * 毫秒转为 分:秒，如 75000 → 01:15
     */
    public static String millsecondsToMinuteSecondStr(int ms) {
        // Milliseconds are truncated to whole seconds and minutes are not capped, so 3,600,000
        // gives 60:00 and 999 gives 00:00.
        int seconds = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
