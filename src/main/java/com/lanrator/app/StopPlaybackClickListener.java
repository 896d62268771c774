/*
 * Leaves the secondary video. It hides the controls and overlay, shows playerView, stops
 * playbackTask and releases secondaryPlayer. It then resumes primaryPlayer when adPlaying is set,
 * or else starts HLS from originalUrl.
 */
package com.lanrator.app;

import android.view.View;

class StopPlaybackClickListener implements View.OnClickListener {
    
final VideoplayerviewActivity activity;

StopPlaybackClickListener(VideoplayerviewActivity activity) {
    this.activity = activity;
}

    @Override
    public void onClick(View v){
// Any exception ends the handler silently, and the steps after it are skipped.
try {
activity.controlsLayout.setVisibility(View.GONE);
activity.overlayLayout.setVisibility(View.GONE);
activity.playerView.setVisibility(View.VISIBLE);
activity.playbackTask.cancel();
activity.secondaryPlayer.setPlayWhenReady(false);
activity.secondaryPlayer.release();

if(activity.adPlaying) {
activity.primaryPlayer.setPlayWhenReady(true);
activity.primaryPlayer.getPlaybackState();
} else {
activity.playHls(activity.resolveStreamUrl(activity.originalUrl));
}

} catch(Exception err){

}

    }

}
