/*
 * Timer task that, when it fires on the timer's thread, hands ResetLoadingRunnable to the UI
 * thread so isFirstLoad is changed there.
 */
package com.lanrator.app;

import java.util.TimerTask;

class ResetLoadingTask extends TimerTask {
  final SearchActivity activity;
  ResetLoadingTask(final SearchActivity act) {
    activity = act;
  }

  @Override
  public void run() {

    activity.runOnUiThread(new ResetLoadingRunnable(this));

  }
}
