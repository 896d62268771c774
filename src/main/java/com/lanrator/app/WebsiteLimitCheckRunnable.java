/*
 * Once countWebsite is above 9, stores now plus 24 hours in milliseconds under "website_limit" and
 * cancels the task held in websiteLimitTask. It does not check for an existing key, so every run
 * that sees the high count overwrites the stored time.
 */
package com.lanrator.app;

import java.util.Calendar;

class WebsiteLimitCheckRunnable implements Runnable {
    final WebsiteLimitCheckTask task;

    WebsiteLimitCheckRunnable(WebsiteLimitCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        if (task.activity.countWebsite > 9d) {
            task.activity.calendar = Calendar.getInstance();
            task.activity.calendar.add(Calendar.HOUR, 24);
            task.activity.prefsCountdown.edit().putString("website_limit", String.valueOf(task.activity.calendar.getTimeInMillis()))
                    .commit();
            task.activity.websiteLimitTask.cancel();
        }
    }
}
