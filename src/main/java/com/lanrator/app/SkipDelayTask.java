/*
 * Runs the delayed dismiss on the UI thread through the fragment's activity.
 */
package com.lanrator.app;

import java.util.TimerTask;

class SkipDelayTask extends TimerTask {
    final SkipClickListener owner;

    SkipDelayTask(SkipClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.getActivity().runOnUiThread(new SkipDismissRunnable(this));
    }
}
