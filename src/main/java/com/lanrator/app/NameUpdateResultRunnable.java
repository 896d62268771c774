package com.lanrator.app;

/**
 * Applies a name update result on the main thread. On success it stores account under data in
 * analysisPrefs, shows a toast and reloads through loadVideos. On failure it flags the name field
 * if the name is taken, and otherwise shows a generic error toast.
 */
class NameUpdateResultRunnable implements Runnable {
    final NameUpdateCallback callback;
    private final boolean successful;
    private final String responseBody;

    NameUpdateResultRunnable(NameUpdateCallback callback, boolean z, String str) {
        this.callback = callback;
        this.successful = z;
        this.responseBody = str;
    }

    @Override
    public void run() {
        if (this.successful) {
            this.callback.owner.activity.analysisPrefs.edit().putString("data", "account").commit();
            AppUtils.showToast(this.callback.owner.activity.getApplicationContext(), "🟩 Name was changed!");
            this.callback.owner.activity.loadVideos();
        } else if (this.responseBody.contains("duplicate key value")) {
            this.callback.owner.activity.nameEditText.setError("☝️This name is taken");
        } else {
            AppUtils.showToast(this.callback.owner.activity.getApplicationContext(), "❌ Something went wrong");
        }
    }
}
