package com.lanrator.app;

import java.util.TimerTask;

class UiPostTimerTask extends TimerTask {
	final MainActivity activity;

	UiPostTimerTask(final MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Timer threads must not touch views, so the startup work is posted to the UI thread.
	 */
	@Override public void run() {
		this.activity.runOnUiThread(new StartupRunnable(this));
	}
}
