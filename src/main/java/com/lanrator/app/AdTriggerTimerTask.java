/*
 * Moves each tick from the Timer thread to the UI thread. delayMs is handed on as the watchedMs
 * threshold that AdTriggerRunnable checks.
 */
package com.lanrator.app;

import java.util.TimerTask;

class AdTriggerTimerTask extends TimerTask {

final VideoplayerviewActivity activity;   
    
    private final double delayMs;
    AdTriggerTimerTask(VideoplayerviewActivity activity, double delayMs) {  
this.activity = activity;
this.delayMs = delayMs;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new AdTriggerRunnable(this, this.delayMs));
    }

}
