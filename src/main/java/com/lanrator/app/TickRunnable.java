/*
 * Runs on the UI thread for TickTask, calling the payout activity's startCountdown with the stored
 * timer text view.
 */
package com.lanrator.app;

import android.widget.TextView;

class TickRunnable implements Runnable {
    final TickTask task;
	private final TextView timerTextView;
		TickRunnable(TickTask task, TextView timerTextView) {
			this.task = task;
			this.timerTextView = timerTextView;
		}
	
		@Override
		public void run() {
			task.activity.startCountdown(timerTextView);
		}
}
