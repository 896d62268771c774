/*
 * Runs when the 800 ms delay set by the send button ends, and moves to the UI thread to show the
 * question and a placeholder reply.
 */
package com.lanrator.app;

import java.util.TimerTask;

class AnalysisDelayTask extends TimerTask {
    final AssistantSendClickListener owner;

    AnalysisDelayTask(AssistantSendClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.runOnUiThread(new AnalysisStartRunnable(this));
    }
}
