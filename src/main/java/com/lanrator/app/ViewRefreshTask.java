package com.lanrator.app;

import android.widget.TextView;

import java.util.TimerTask;

class ViewRefreshTask extends TimerTask {
    final CryptoPayoutActivity activity;
    private final TextView view;
    
    ViewRefreshTask(CryptoPayoutActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ViewRefreshRunnable(this, view));
    }
}
