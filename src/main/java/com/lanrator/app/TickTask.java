/*
 * Timer task that moves to the UI thread each time it fires, passing its text view to
 * startCountdown through TickRunnable.
 */
package com.lanrator.app;

import android.widget.TextView;

import java.util.TimerTask;

class TickTask extends TimerTask {
    final MmpayoutActivity activity;
	TickTask(MmpayoutActivity activity, TextView timerTextView) {
		this.activity = activity;
		this.timerTextView = timerTextView;
	}
	private final TextView timerTextView;
	
	@Override
	public void run() {
		activity.runOnUiThread(new TickRunnable(this, timerTextView));
	}
}
