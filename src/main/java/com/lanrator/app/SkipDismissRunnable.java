/*
 * Closes the dialog and records that it was shown.
 */
package com.lanrator.app;

class SkipDismissRunnable implements Runnable {
    final SkipDelayTask task;

    SkipDismissRunnable(SkipDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.owner.owner.dismiss();
        // "data" is set to "done" only when the "sent" key already exists in the "data share"
        // preferences.
        if (this.task.owner.owner.prefs.contains("sent")) {
            this.task.owner.owner.prefs.edit().putString("data", "done").commit();
        }
    }
}
