package com.lanrator.app;

import android.widget.TextView;

class CountdownUpdater implements Runnable {
    final CountdownTask2 task;
    private final TextView label;

    CountdownUpdater(CountdownTask2 owner, TextView target) {
        task = owner;
        label = target;
    }

    @Override
    public void run() {
        task.activity.startCountdown(label);
    }
}
