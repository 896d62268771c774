package com.lanrator.app;

class TitleFailedRunnable implements Runnable {
    final TitleUpdateCallback owner;
    TitleFailedRunnable(TitleUpdateCallback owner) {
        this.owner = owner;
    }
    /**
     * Request never answered: show an error and hide the progress bar.
     */
    @Override public void run() {
        AppUtils.showToast(owner.activity.getApplicationContext(), "\u274c Error");
        owner.activity.progressBar.setVisibility((int)(8));
    }
}
