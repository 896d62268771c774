/*
 * Parses video info into viewParams and takes one of two paths. With an "error" key it hides the
 * player frame and loading icon, then resumes the primary player if lastPosition is past one
 * minute, or else starts HLS playback of the resolved originalUrl. With an "id" key it fills the
 * activity's video fields and videoMeta, loads the brand icon, sets the title and description,
 * starts playback and reports the ad event. When not in full screen it also slides the frame in
 * and posts a view. A response with neither key changes nothing but viewParams.
 */
package com.lanrator.app;

import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;

class VideoInfoCallback implements ApiCallback {
    final VideoplayerviewActivity activity;

    VideoInfoCallback(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String key, String response, HashMap<String, Object> params) {
        try {
            activity.viewParams = (new Gson()).fromJson(response, new VideoInfoTypeToken(this).getType());
            if (activity.viewParams.containsKey("error")) {
                activity.playerFrame.setVisibility(View.GONE);
                activity.loadingIcon.setVisibility(View.GONE);
                // 60000 ms is one minute: a viewer at 90000 ms resumes, while one at 30000 ms
                // starts the stream over.
                if (activity.lastPosition > 60000) {
                    activity.primaryPlayer.setPlayWhenReady(true);
                    activity.primaryPlayer.getPlaybackState();
                } else {
                    activity.playHls(activity.resolveStreamUrl(activity.originalUrl));
                }
            } else if (activity.viewParams.containsKey("id")) {
                activity.videoUrl = activity.viewParams.get("url").toString();
                // For id "abc" this gives "abc.mp4"; trim removes whitespace only from the ends of
                // the joined string.
                activity.fileName = activity.viewParams.get("id").toString().concat(".mp4").trim();
                activity.videoId = activity.viewParams.get("id").toString();
                activity.videoMeta.put("id", activity.viewParams.get("id").toString());
                activity.videoMeta.put("direct", activity.viewParams.get("direct_link").toString());
                activity.videoMeta.put("brand_icon", activity.viewParams.get("brand_icon").toString());
                // The placeholder shows while loading and the broken icon shows if the load fails.
                Glide.with(activity.getApplicationContext()).load(activity.viewParams.get("brand_icon").toString()).placeholder(R.drawable.loading).error(R.drawable.broken_icon_24).into(activity.thumbnailView);
                activity.titleView.setText(activity.viewParams.get("id").toString());
                activity.subtitleText.setText(activity.viewParams.get("description").toString());
                // Playback starts before dist_id is read, so a missing dist_id throws after the
                // video has started and leaves lastAdId and the animation unset.
                activity.playCachedOrRemote(activity.fileName);
                activity.sendAdEvent("videoads", activity.viewParams.get("dist_id").toString());
                activity.lastAdId = activity.viewParams.get("id").toString();
                if (!activity.isFullscreen) {
                    activity.playerFrame.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.VISIBLE);
                    // Animating translationY from 2500 to 0 over 1500 ms slides the frame up into
                    // place from below.
                    activity.scaleAnimator.setTarget(activity.playerFrame);
                    activity.scaleAnimator.setPropertyName("translationY");
                    activity.scaleAnimator.setFloatValues(2500f, 0f);
                    activity.scaleAnimator.setDuration(1500);
                    activity.scaleAnimator.start();
                    // Only in this branch, so in full screen no view is posted and the frame's
                    // visibility is left as it was.
                    activity.postAdViewed(activity.viewParams.get("id").toString());
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String key, String message) {
        // The failure message is shown to the user as a toast.
        AppUtils.showToast(activity.getApplicationContext(), message);
    }
}
