package com.lanrator.app;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of the scale animator, which is never started; it has nothing to do.
 */
class ValueAnimator_1AnimatorListener extends AnimatorListenerAdapter {
    final AdsRewardTickActivity activity;

    ValueAnimator_1AnimatorListener(AdsRewardTickActivity activity) {
        this.activity = activity;
    }
}
