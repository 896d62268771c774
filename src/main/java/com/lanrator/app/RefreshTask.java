/*
 * A timer task that, when it fires on the timer thread, posts a RefreshRunnable to the fragment
 * activity's UI thread.
 */
package com.lanrator.app;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
    final VideoListAdapter adapter;

    RefreshTask(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.fragment.getActivity().runOnUiThread(new RefreshRunnable(this));
    }
}
