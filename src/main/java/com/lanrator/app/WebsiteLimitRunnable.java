/*
 * Sets the daily website lock only once. When no "website_limit" time is stored and countWebsite
 * is above 9, it saves now plus 24 hours and cancels the task held in activeTask. For example, at
 * 10 runs with no key it writes and stops, and later runs with the key present do nothing.
 */
package com.lanrator.app;

import java.util.Calendar;

class WebsiteLimitRunnable implements Runnable {
    final WebsiteLimitTask task;

    WebsiteLimitRunnable(WebsiteLimitTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        if (!task.activity.prefsCountdown.contains("website_limit")) {
            if (task.activity.countWebsite > 9d) {
                task.activity.calendar = Calendar.getInstance();
                task.activity.calendar.add(Calendar.HOUR, 24);
                task.activity.prefsCountdown.edit().putString("website_limit", String.valueOf(task.activity.calendar.getTimeInMillis()))
                        .commit();
                task.activity.activeTask.cancel();
            }
        }
    }
}
