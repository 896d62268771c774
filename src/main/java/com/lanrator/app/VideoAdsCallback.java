/*
 * Reports a video ad click with the intent's "key" extra, uploaderId and videoId, but only for
 * "videoads" responses that contain "success" while the activity's playbackFlag is true.
 */
package com.lanrator.app;

import java.util.HashMap;

class VideoAdsCallback implements ApiCallback {
    final VideoplayerviewActivity activity;

    VideoAdsCallback(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String key, String response, HashMap<String, Object> params) {
        // playbackFlag is set by PlaybackFlagCallback; while it is false, successful responses are
        // dropped without a report.
        if (key.equals("videoads") && activity.playbackFlag && response.contains("success")) {
            activity.sendVideoAdClick(activity.getIntent().getStringExtra("key"), activity.uploaderId, activity.videoId);
        }
    }

    @Override
    public void onFailure2(String key, String message) {
    }
}
