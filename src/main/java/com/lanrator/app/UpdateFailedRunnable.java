package com.lanrator.app;

class UpdateFailedRunnable implements Runnable {final LastSeenCallback parent;

    private final boolean success;
    private final String res;

    UpdateFailedRunnable(LastSeenCallback parent, boolean success, String res) {
        this.parent = parent;

        this.success = success;
        this.res = res;
    }
    @Override
    public void run() {
        if (!success) {
            AppUtils.showToast(parent.fragment.getContext().getApplicationContext(), "Update Failed: " + res);
        }
    }
}
