/*
 * Repeating task that moves the progress update onto the UI thread through the fragment's
 * activity.
 */
package com.lanrator.app;

import java.util.TimerTask;

class ProgressTask extends TimerTask {
    final AdDialogFragment owner;

    ProgressTask(AdDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.getActivity().runOnUiThread(new ProgressUpdateRunnable3(this));
    }
}
