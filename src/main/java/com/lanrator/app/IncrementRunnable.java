/*
 * Adds playback time to watchedMs on the UI thread, which feeds the threshold check in
 * AdTriggerRunnable.
 */
package com.lanrator.app;

class IncrementRunnable implements Runnable {

final IncrementTimerTask incrementTask;

IncrementRunnable(IncrementTimerTask incrementTask) {
    this.incrementTask = incrementTask;
}

    @Override
    public void run() {
        // Nothing is added while playWhenReady is false, so paused time is not counted.
        if(incrementTask.activity.primaryPlayer.getPlayWhenReady()) incrementTask.activity.watchedMs += (double)(60 * 1000); // add one minute of playback
    }

}
