package com.lanrator.app;

class ErrorToastRunnable implements Runnable {
    final AccountCreateCallback2 owner;
    ErrorToastRunnable(AccountCreateCallback2 owner) {
        this.owner = owner;
    }
    /**
     * Shows a generic error and closes the loading dialog of the owning screen.
     */
    @Override public void run() {
        AppUtils.showToast(owner.activity.getApplicationContext(), "\u274c\ufe0f Error Something went wrong");
        owner.activity.dialog.dismiss();
    }
}
