/*
 * Runs one countdown step on the UI thread and schedules the next.
 */
package com.lanrator.app;

class CountdownUpdateRunnable implements Runnable {
    final CountdownTask task;

    CountdownUpdateRunnable(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (this.task.owner.countdown == 0.0d) {
            this.task.owner.skipText.setText("Skip Ads".concat(""));
            this.task.owner.skipCard.setVisibility(0);
        } else if (this.task.owner.webView.getProgress() > 90) {
            this.task.owner.countdown -= 1.0d;
            this.task.owner.skipText.setText("Skip in".concat(String.valueOf((long) this.task.owner.countdown).concat("s")));
            this.task.owner.skipCard.setVisibility(8);
        }
        // The next tick is scheduled even at zero, so the loop keeps running until it is
        // cancelled.
        this.task.owner.startCountdown();
    }
}
