/*
 * Timer task that hands SuccessSoundRunnable to runOnUiThread, because it runs on the Timer's own
 * thread.
 */
package com.lanrator.app;

import java.util.TimerTask;

class SuccessDelayTask extends TimerTask{

		final SuccessActivity activity;

		SuccessDelayTask(SuccessActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.runOnUiThread(new SuccessSoundRunnable(this));
		}
	}
