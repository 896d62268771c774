/*
 * Sets the activity's playbackFlag from a response: true when the text contains "true", false
 * otherwise.
 */
package com.lanrator.app;

import java.util.HashMap;

class PlaybackFlagCallback implements ApiCallback {
    final VideoplayerviewActivity activity;

    PlaybackFlagCallback(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String key, String response, HashMap<String, Object> params) {
        try {
            // Substring match, so a response such as "untrue" also sets the flag.
            if (response.contains("true")) {
                activity.playbackFlag = true;
            } else {
                activity.playbackFlag = false;
            }
        } catch (Exception ignored) {
            // A null response throws on contains and lands here, leaving the flag false.
            activity.playbackFlag = false;
        }
    }

    @Override
    public void onFailure2(String key, String message) {
    }
}
