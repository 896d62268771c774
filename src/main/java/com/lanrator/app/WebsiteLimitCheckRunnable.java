package com.lanrator.app;

import java.util.Calendar;

class WebsiteLimitCheckRunnable implements Runnable {
    final WebsiteLimitCheckTask task;

    WebsiteLimitCheckRunnable(WebsiteLimitCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        // There is no "website_limit" guard here, so every tick past 9 visits rewrites the stored
        // time.
        if (task.activity.websiteCount > 9d) {
            task.activity.now = Calendar.getInstance();
            // Keeps the current minute with seconds forced to 5, for example 12:30:48 becomes
            // 12:30:05. Milliseconds are unchanged.
            task.activity.now.set(Calendar.SECOND, 5);
            task.activity.prefsCountdown.edit().putString("website_limit", String.valueOf(task.activity.now.getTimeInMillis()))
                    .commit();
            task.activity.websiteLimitTask.cancel();
        }
    }
}
