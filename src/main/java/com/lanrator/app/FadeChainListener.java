/*
 * Chains the second half of a screen transition: once the fade-out ends, the email section is
 * removed and the hidden section fades in.
 */
package com.lanrator.app;

import android.animation.Animator;
import android.view.View;

class FadeChainListener implements Animator.AnimatorListener {
    final ResetPasswordActivity activity;

    FadeChainListener(ResetPasswordActivity owner) {
        activity = owner;
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    /**
     * The activity's shared animator is reused, so its target, property and values are reset here
     * before starting; the new section fades from transparent to opaque over 1.5 seconds.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.emailLayout.setVisibility(View.GONE);
        activity.hiddenLayout.setVisibility(View.VISIBLE);
        activity.bounceAnimator.setTarget(activity.hiddenLayout);
        activity.bounceAnimator.setPropertyName("alpha");
        activity.bounceAnimator.setFloatValues(0f, 1f);
        activity.bounceAnimator.setDuration(1500);
        activity.bounceAnimator.start();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {}

    @Override
    public void onAnimationStart(Animator animation) {}
}
