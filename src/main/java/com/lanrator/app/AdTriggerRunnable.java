/*
 * Runs on the UI thread. When primaryPlayer exists, no ad is playing and watchedMs has reached
 * threshold, it requests video ads, sets adPlaying, pauses primaryPlayer and cancels delayTask.
 * Because adPlaying is then true, later runs skip the whole branch.
 */
package com.lanrator.app;

class AdTriggerRunnable implements Runnable {

final AdTriggerTimerTask triggerTask;

    private final double threshold;

    AdTriggerRunnable(AdTriggerTimerTask triggerTask, double threshold) {
this.triggerTask = triggerTask;
        this.threshold = threshold;
    }

    @Override
    public void run() {

// The comparison is watchedMs >= threshold. For example, a threshold of 120000 fires after two
// IncrementRunnable minutes.
if (
triggerTask.activity.primaryPlayer != null
             && !triggerTask.activity.adPlaying
             && (this.threshold == triggerTask.activity.watchedMs || triggerTask.activity.watchedMs > this.threshold)
)
{ 
            if (triggerTask.activity.primaryPlayer != null) {
                                triggerTask.activity.requestVideoAds("videoads");
                                triggerTask.activity.adPlaying = true;
                                triggerTask.activity.primaryPlayer.setPlayWhenReady(false);
                                triggerTask.activity.primaryPlayer.getPlaybackState();
                                triggerTask.activity.delayTask.cancel();
            }
        }

    }

}
