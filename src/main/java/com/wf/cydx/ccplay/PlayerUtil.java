/*
 * Screen helpers for the player: an orientation check, and the layout size of the video view for a
 * chosen window-size option.
 */
package com.wf.cydx.ccplay;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * 播放器屏幕工具
 */
public class PlayerUtil {

    public static boolean isPortrait(Context context) {
        // Any orientation other than landscape, including an undefined one, counts as portrait.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 按窗口大小（"满屏"、"100%"、"75%"、"50%"）得到视频画面的布局参数，"满屏"铺满，其余保持视频宽高比
     */
    public static RelativeLayout.LayoutParams getScreenSizeParams(Context context, WindowManager wm, String sizeFlag, int videoWidth, int videoHeight) {
        // Full screen, or a video whose size is not yet known, falls back to match-parent. This
        // also keeps the divisions below from dividing by zero.
        if ("满屏".equals(sizeFlag) || videoWidth <= 0 || videoHeight <= 0) {
            return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // In portrait the box height follows the video's ratio at full screen width. For example,
        // a 1280-wide screen and a 640x360 video give a height of 720. In landscape the whole
        // screen height is used.
        int height = isPortrait(context) ? width * videoHeight / videoWidth : metrics.heightPixels;
        // Any other flag is read as a percentage once "%" is removed, and text that is not a
        // number throws NumberFormatException. In the example above, "50%" gives min(2, 2) * 50 /
        // 100 = 1.
        float scale = Math.min((float) width / videoWidth, (float) height / videoHeight) * Integer.parseInt(sizeFlag.replace("%", "")) / 100;
        // The scaled size is truncated to whole pixels. With a scale of 1, the 640x360 video stays
        // 640x360.
        return new RelativeLayout.LayoutParams((int) (videoWidth * scale), (int) (videoHeight * scale));
    }
}
