package com.lanrator.app;

class DescriptionFailedRunnable implements Runnable {
    final DescriptionUpdateCallback owner;
    DescriptionFailedRunnable(DescriptionUpdateCallback owner) {
        this.owner = owner;
    }
    /**
     * No response at all: show an error and hide the progress bar.
     */
    @Override public void run() {
        AppUtils.showToast(owner.activity.getApplicationContext(), "\u274c Error");
        owner.activity.progressBar.setVisibility((int)(8));
    }
}
