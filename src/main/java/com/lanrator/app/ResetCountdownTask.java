/*
 * On each timer tick, posts a CountdownUpdater for the label to the activity's UI thread, because
 * the timer runs on a background thread.
 */
package com.lanrator.app;

import android.widget.TextView;

import java.util.TimerTask;

class ResetCountdownTask extends TimerTask {
    final ResetPasswordActivity activity;
    private final TextView label;

    ResetCountdownTask(ResetPasswordActivity owner, TextView target) {
        activity = owner;
        label = target;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new CountdownUpdater(this, label));
    }
}
