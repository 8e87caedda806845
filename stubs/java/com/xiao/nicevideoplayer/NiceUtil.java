// Stand-in for NiceVideoPlayer's NiceUtil (com.xiao.nicevideoplayer, not served by any registry):
// the play positions, kept in SharedPreferences of their own under the key the caller gives (the
// same key NiceVideoPlayer.setUp is given, from which the player resumes).
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.content.SharedPreferences;

public class NiceUtil {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("nice_video_player_positions", Context.MODE_PRIVATE);
    }

    public static void savePlayPosition(Context context, String key, long position) {
        preferences(context).edit().putLong(key, position).apply();
    }

    static long getSavedPlayPosition(Context context, String key) {
        return preferences(context).getLong(key, 0);
    }
}
