/*
 * On each animation frame, copies the animator's current value into angles[0] and invalidates
 * pickVideoLayout so that the layout draws again with the new angle.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;

class AngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final HomeActivity activity;
    private final float[] angles;

    AngleUpdateListener(HomeActivity activity, float[] angles) {
        this.activity = activity;
        this.angles = angles;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that yields Float values, such as one built with ofFloat; any
        // other value type throws ClassCastException.
        angles[0] = (float) animation.getAnimatedValue();
        activity.pickVideoLayout.invalidate();
    }
}
