// Stand-in for the Bokecc (CC video) SDK's DWMediaPlayer (not served by any registry): only what
// CourseDetailOnlineActivity calls. A plain android.media.MediaPlayer. The CC service that turns a
// video id into a stream is not reachable, so here the video id is itself the playable url or path
// (the activity passes the part's LINK); the user id, API key, verification code and context are
// not needed. setVideoPlayInfo keeps the id and prepareAsync sets it as the data source, so the
// activity's reset() between the two does not lose it. Every definition plays the same source:
// setDefinition only records the chosen code.
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class DWMediaPlayer extends MediaPlayer {

    private final Map<String, Integer> definitions = new LinkedHashMap<>();
    private String videoId;
    private int definitionCode = 10;

    public DWMediaPlayer() {
        definitions.put("清晰", 10);
        definitions.put("高清", 20);
        definitions.put("超清", 30);
    }

    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode, Context context) {
        this.videoId = videoId;
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (videoId != null) {
            try {
                setDataSource(videoId);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        super.prepareAsync();
    }

    public Map<String, Integer> getDefinitions() {
        return definitions;
    }

    public int getDefinitionCode() {
        return definitionCode;
    }

    public void setDefinition(Context context, int definitionCode) throws IOException {
        this.definitionCode = definitionCode;
    }
}
