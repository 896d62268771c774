/*
 * One-second countdown tick that moves its work onto the UI thread through the fragment's
 * activity.
 */
package com.lanrator.app;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final AdDialogFragment owner;

    CountdownTask(AdDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.getActivity().runOnUiThread(new CountdownUpdateRunnable(this));
    }
}
