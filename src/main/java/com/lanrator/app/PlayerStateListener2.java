/*
 * Player listener that reacts only to playback-state changes; every other callback is empty.
 * Buffering shows progressBar and the ready state hides it. The ended state, when secondaryPlayer
 * exists, stops playbackTask and enables textView with the same label ProgressUpdateRunnable2
 * shows once its countdown reaches zero.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

class PlayerStateListener2 implements Player.EventListener {

final VideoplayerviewActivity activity;
    
    private final ProgressBar progressBar;
    private final TextView textView; 
    PlayerStateListener2(VideoplayerviewActivity activity,ProgressBar progressBar, TextView textView) {
this.activity = activity;
        this.progressBar = progressBar; 
        this.textView = textView;
    }
 
@Override 
public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

}
 
@Override
public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

}

@Override
public void onLoadingChanged(boolean isLoading) {

}

@Override
public void onPositionDiscontinuity(int reason) {

} 

@Override
public void onSeekProcessed() {

}

@Override
public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

}

@Override
public void onRepeatModeChanged(int repeatMode) {

}

@Override
public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled){

}

@Override
public void onPlayerError(ExoPlaybackException error) {

}

@Override
public void onPlayerStateChanged(boolean playWhenReady, int state) {
// playWhenReady is ignored, so the spinner follows buffering whether playback is paused or not.
if (state == Player.STATE_BUFFERING){
progressBar.setVisibility(View.VISIBLE);
} else if(state == Player.STATE_READY){
progressBar.setVisibility(View.GONE);
} else if(state == Player.STATE_ENDED && activity.secondaryPlayer != null) {
// Any exception is swallowed and skips the remaining text updates, for example when playbackTask
// is null.
try {
activity.playbackTask.cancel();
textView.setEnabled(true);
textView.setText("ကျော်ရန်");
} catch (Exception err) { }
} 
}     
      
}
