/*
 * Runnable that asks the owning task's activity to start its countdown on the given label.
 */
package com.lanrator.app;

import android.widget.TextView;

class CountdownUpdater implements Runnable {
    final ResetCountdownTask task;
    private final TextView label;

    CountdownUpdater(ResetCountdownTask owner, TextView target) {
        task = owner;
        label = target;
    }

    @Override
    public void run() {
        task.activity.startCountdown(label);
    }
}
