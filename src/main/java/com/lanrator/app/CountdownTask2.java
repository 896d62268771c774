package com.lanrator.app;

import android.widget.TextView;

import java.util.TimerTask;

class CountdownTask2 extends TimerTask {
    final ResetPasswordActivity activity;
    private final TextView label;

    CountdownTask2(ResetPasswordActivity owner, TextView target) {
        activity = owner;
        label = target;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new CountdownUpdater(this, label));
    }
}
