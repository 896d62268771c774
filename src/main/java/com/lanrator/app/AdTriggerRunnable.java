package com.lanrator.app;

/**
 * Pauses the main player and reports "videoads" once playbackMs reaches threshold while no ad is
 * playing.
 */
class AdTriggerRunnable implements Runnable {

final AdTriggerTimerTask triggerTask;

    private final double threshold;

    AdTriggerRunnable(AdTriggerTimerTask triggerTask, double threshold) {
this.triggerTask = triggerTask;
        this.threshold = threshold;
    }

    @Override
    public void run() {

// Fires when playbackMs >= threshold. With threshold 120000 it fires after two counted minutes.
if (
triggerTask.activity.player != null
             && !triggerTask.activity.adPlaying
             && (this.threshold == triggerTask.activity.playbackMs || triggerTask.activity.playbackMs > this.threshold)
)
{ 
            if (triggerTask.activity.player != null) {
                                triggerTask.activity.reportAd("videoads");
                                // adPlaying blocks repeat triggers from any tick already queued.
                                triggerTask.activity.adPlaying = true;
                                triggerTask.activity.player.setPlayWhenReady(false);
                                triggerTask.activity.player.getPlaybackState();
                                triggerTask.activity.adTimer.cancel();
            }
        }

    }

}
