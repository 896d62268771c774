/*
 * Timer task that moves from the timer thread to the UI thread before the next page is requested.
 */
package com.lanrator.app;

import java.util.TimerTask;

class ScrollCheckTask extends TimerTask {

    final CommentAdapter adapter;

    ScrollCheckTask(CommentAdapter ctx) {
        this.adapter = ctx;
    }

    @Override
    public void run() {
        adapter.host.getActivity().runOnUiThread(new ScrollCheckRunnable(this));
    }
}
