/*
 * Starts the next card step when an animation finishes by calling HomeActivity.raiseCard; start,
 * cancel and repeat events do nothing. Android also calls onAnimationEnd after cancel().
 */
package com.lanrator.app;

import android.animation.Animator;

class AnimEndListenerB implements Animator.AnimatorListener {
    final HomeActivity activity;

    AnimEndListenerB(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.raiseCard();
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
