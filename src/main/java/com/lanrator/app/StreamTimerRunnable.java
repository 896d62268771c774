/*
 * Counts the stream mission on the UI thread, one step per second. timerLimit climbs from 0, with
 * countdown notifications at chosen values. When it equals 60 the run completes: the counter
 * resets, the stored "website" count rises by one, the task stops, rewardRecorded is cleared and a
 * ticket request is chosen by the "ads_mode" flag.
 */
package com.lanrator.app;

class StreamTimerRunnable implements Runnable {
        final StreamTimerTask timerTask;

        StreamTimerRunnable(StreamTimerTask timerTask) {
            this.timerTask = timerTask;
        }

        @Override
        public void run() {

            // The tick that sees 60 is the finishing tick, so from a fresh 0 a run takes 61 ticks:
            // 60 increments plus one completion.
            if (timerTask.clickListener.activity.timerLimit == 60d) {
                timerTask.clickListener.activity.timerLimit = 0d;
                // The count is written as a whole-number string, for example 4.0 becomes "5", then
                // read back so countWebsite matches what is stored.
                timerTask.clickListener.activity.prefsCountdown.edit()
                        .putString("website",
                                String.valueOf((long) (timerTask.clickListener.activity.countWebsite + 1d)))
                        .commit();
                timerTask.clickListener.activity.rewardTask.cancel();
                timerTask.clickListener.activity.countWebsite = Double.parseDouble(timerTask.clickListener.activity.prefsCountdown.getString("website", ""));
                timerTask.clickListener.activity.rewardRecorded = false;

                // With "ads_mode" equal to "true", the reward ticket is requested and a toast is
                // shown. Any other value, or a missing key, requests the website ticket, and only
                // the missing-key case posts the completion notification.
                if (timerTask.clickListener.activity.prefsData.contains("ads_mode")) {
                    if (timerTask.clickListener.activity.prefsData.getString("ads_mode", "").equals("true")) {
                        timerTask.clickListener.activity.requestRewardTicket();
                        AppUtils.showToast(timerTask.clickListener.activity.getApplicationContext(),
                                "\ud83c\udf9f\ufe0f You got 1 tickets");
                    } else
                        timerTask.clickListener.activity.requestWebsiteTicket();
                } else {
                    timerTask.clickListener.activity.requestWebsiteTicket();

                    timerTask.clickListener.activity.showNotification(
                            "\ud83c\udfaf Nova Mission",
                            "\u2705\ufe0f Complete! you get 3 tickets");
                }
            } else {
                timerTask.clickListener.activity.timerLimit += 1d;
                // Notifications fire at 5, 10, 15, 25, 35 and 55; the number shown is the elapsed
                // count, not the time left.
                if (timerTask.clickListener.activity.timerLimit == 5d || timerTask.clickListener.activity.timerLimit == 10d
                        || timerTask.clickListener.activity.timerLimit == 15d ||
                        timerTask.clickListener.activity.timerLimit == 25d || timerTask.clickListener.activity.timerLimit == 55d
                        || timerTask.clickListener.activity.timerLimit == 35d) {
                    timerTask.clickListener.activity.showNotification("\ud83c\udfaf Nova Mission", "Countdown : "
                            .concat(String.valueOf((long) (timerTask.clickListener.activity.timerLimit))
                                    .concat("s")));
                }
            }
        }
    }
