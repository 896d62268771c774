package com.lanrator.app;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Runs an endless animator only while its view is attached to a window: it is cancelled when the
 * view is detached and started again when the view is attached anew. The animator is the one
 * given, or with none given, the one the view keeps in its tag at that moment.
 */
class AnimatorAttachListener implements View.OnAttachStateChangeListener {
    private final ValueAnimator animator;

    AnimatorAttachListener(ValueAnimator animator) {
        this.animator = animator;
    }

    private ValueAnimator animatorOf(View view) {
        if (animator != null) {
            return animator;
        }
        return view.getTag() instanceof ValueAnimator ? (ValueAnimator) view.getTag() : null;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        ValueAnimator current = animatorOf(view);
        if (current != null && !current.isStarted()) {
            current.start();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        ValueAnimator current = animatorOf(view);
        if (current != null) {
            current.cancel();
        }
    }
}
