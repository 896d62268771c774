/*
 * Closes the reward dialog; SkipTimerTask posts it to the UI thread.
 */
package com.lanrator.app;

class DismissRunnable implements Runnable {
	final SkipTimerTask task;
	DismissRunnable(SkipTimerTask task){ this.task = task; }
	@Override public void run(){ task.owner.fragment.dismiss(); }
}
