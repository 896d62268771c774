package com.lanrator.app;

import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Parses the video info map. An "error" key hides the panels and resumes or restarts playback; an
 * "id" fills the screen from the map.
 */
class VideoInfoCallback implements ApiCallback {
    final VideoplayerviewActivity activity;

    VideoInfoCallback(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String key, String response, HashMap<String, Object> params) {
        try {
            activity.videoInfo = (new Gson()).fromJson(response, new VideoInfoTypeToken(this).getType());
            if (activity.videoInfo.containsKey("error")) {
                activity.infoPanel.setVisibility(View.GONE);
                activity.loadingPanel.setVisibility(View.GONE);
                // Past one minute (60000 ms) the player resumes where it is; otherwise the source
                // for sourceKey is played again.
                if (activity.positionMs > 60000) {
                    activity.primaryPlayer.setPlayWhenReady(true);
                    activity.primaryPlayer.getPlaybackState();
                } else {
                    activity.playHls(activity.resolveStreamUrl(activity.originalUrl));
                }
            } else if (activity.videoInfo.containsKey("id")) {
                // Every key read below must be present. A missing one throws, the catch swallows
                // it, and the later steps, prepareVideo included, do not run.
                activity.videoUrl = activity.videoInfo.get("url").toString();
                // The file name is the id plus ".mp4", e.g. "42" gives "42.mp4".
                activity.fileName = activity.videoInfo.get("id").toString().concat(".mp4").trim();
                activity.videoId = activity.videoInfo.get("id").toString();
                activity.videoMeta.put("id", activity.videoInfo.get("id").toString());
                activity.videoMeta.put("direct", activity.videoInfo.get("direct_link").toString());
                activity.videoMeta.put("brand_icon", activity.videoInfo.get("brand_icon").toString());
                Glide.with(activity.getApplicationContext()).load(activity.videoInfo.get("brand_icon").toString()).placeholder(2131165527).error(2131165374).into(activity.brandIconView);
                activity.videoIdText.setText(activity.videoInfo.get("id").toString());
                activity.descriptionText.setText(activity.videoInfo.get("description").toString());
                activity.playCachedOrRemote(activity.fileName);
                activity.sendAdEvent("videoads", activity.videoInfo.get("dist_id").toString());
                activity.currentVideoId = activity.videoInfo.get("id").toString();
                // In fullscreen the info panel, carousel and related videos stay hidden. Otherwise
                // the panel slides up from 2500 px below over 1500 ms.
                if (!activity.isFullscreen) {
                    activity.infoPanel.setVisibility(View.VISIBLE);
                    activity.carousel.setVisibility(View.VISIBLE);
                    activity.slideAnimator.setTarget(activity.infoPanel);
                    activity.slideAnimator.setPropertyName("translationY");
                    activity.slideAnimator.setFloatValues(2500f, 0f);
                    activity.slideAnimator.setDuration(1500);
                    activity.slideAnimator.start();
                    activity.postAdViewed(activity.videoInfo.get("id").toString());
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String key, String message) {
        AppUtils.showToast(activity.getApplicationContext(), message);
    }
}
