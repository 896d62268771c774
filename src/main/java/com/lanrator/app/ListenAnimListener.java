package com.lanrator.app;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of listenAnimator, which is never started; it has nothing to do.
 */
class ListenAnimListener extends AnimatorListenerAdapter {
    final HomeActivity activity;

    ListenAnimListener(HomeActivity activity) {
        this.activity = activity;
    }
}
