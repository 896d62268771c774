/*
 * Sets the activity's isFirstLoad flag back to false; ResetLoadingTask posts this to the UI
 * thread.
 */
package com.lanrator.app;

class ResetLoadingRunnable implements Runnable {
  final ResetLoadingTask task;
  ResetLoadingRunnable(final ResetLoadingTask t) {
    task = t;
  }

  @Override
  public void run() {

    task.activity.isFirstLoad = false;

  }
}
