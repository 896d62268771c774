/*
 * Keeps the activity's buffering flag and a progress spinner in step with the player's state. On
 * the first READY state it starts the activity's playback timers, and it makes a one-time midroll
 * seek for long videos. When playback ends it calls onPlaybackEnded and cancels the timer, but
 * only if the stored last position equals the total duration. A tracks change clears buffering and
 * shows the overlay. All other player events are ignored.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

class PlayerStateListener implements Player.EventListener {
    final VideoplayerviewActivity activity;
    private final ImageView overlay;
    private final ProgressBar progressBar;

    PlayerStateListener(VideoplayerviewActivity activity, ImageView overlay, ProgressBar progressBar) {
        this.activity = activity;
        this.overlay = overlay;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_BUFFERING) {
            // ProgressUpdateRunnable also reads buffering and sets two views' alpha to 0 while it
            // is true.
            activity.buffering = true;
            progressBar.setVisibility(View.VISIBLE);
        } else if (playbackState == Player.STATE_READY) {
            activity.buffering = false;
            progressBar.setVisibility(View.GONE);
            // STATE_READY repeats after each buffering or seek; isStarted makes
            // startPlaybackTimers run once.
            if (!activity.isStarted) {
                activity.isStarted = true;
                activity.startPlaybackTimers();
            }
            // 300000 ms is five minutes. midrollShown is set before the seek, so the READY state
            // that follows the seek cannot seek again; a 600000 ms video seeks to 300000.
            if (!activity.midrollShown && activity.primaryPlayer.getDuration() > 300000) {
                activity.midrollShown = true;
                // When skipMidroll is set the flag is still used up, so no midroll seek happens
                // later either.
                if (!activity.skipMidroll) {
                    activity.primaryPlayer.seekTo(activity.primaryPlayer.getDuration() / 2);
                }
            }
        } else if (playbackState == Player.STATE_ENDED) {
            // This is an exact match in milliseconds, using totalDurationMs as written by
            // ProgressUpdateRunnable; any other stored value skips both onPlaybackEnded and the
            // timer cancel.
            if (activity.lastPosition == activity.totalDurationMs) {
                activity.onPlaybackEnded();
                try {
                    // A failing cancel is swallowed, and onPlaybackEnded has already run.
                    activity.timer.cancel();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray selections) {
        // A track change is taken as loading finished: buffering is cleared and the spinner hidden
        // even without a READY state.
        activity.buffering = false;
        overlay.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
