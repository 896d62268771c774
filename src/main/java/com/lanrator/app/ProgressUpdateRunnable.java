/*
 * Copies the player's duration and current position into the activity's progressBar and stores the
 * duration in totalDurationMs. While the activity is buffering it hides two views and sets their
 * alpha to 0; otherwise it sets their alpha to 1.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;

class ProgressUpdateRunnable implements Runnable {
    final ProgressTimerTask owner;
    private final ImageView firstView;
    private final ImageView secondView;

    ProgressUpdateRunnable(ProgressTimerTask owner, ImageView firstView, ImageView secondView) {
        this.owner = owner;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void run() {
        // The timer can tick before the player or bar exists, so the update is skipped until both
        // are set.
        if (owner.activity.primaryPlayer == null || owner.activity.progressBar == null) {
            return;
        }
        // Millisecond values are cast to int, which holds up to 2147483647 ms, about 24.8 days.
        owner.activity.progressBar.setMax((int) owner.activity.primaryPlayer.getDuration());
        owner.activity.progressBar.setProgress((int) owner.activity.primaryPlayer.getCurrentPosition());
        // PlayerStateListener compares this value with lastPosition when playback ends.
        owner.activity.totalDurationMs = owner.activity.primaryPlayer.getDuration();
        float targetAlpha = 1.0f;
        // Views are only hidden here; nothing in this method makes them visible again, it only
        // restores alpha 1.
        if (owner.activity.buffering) {
            firstView.setVisibility(View.GONE);
            secondView.setVisibility(View.GONE);
            targetAlpha = 0.0f;
        }
        secondView.setAlpha(targetAlpha);
        firstView.setAlpha(targetAlpha);
    }
}
