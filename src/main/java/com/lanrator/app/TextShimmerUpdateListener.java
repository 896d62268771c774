package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;

/**
 * Updates the LinearGradient's Matrix for the animated sweep effect on the text view.
 */
class TextShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final Matrix matrix;
    private final LinearGradient gradient;
    final ShimmerTextStarter starter;

    TextShimmerUpdateListener(ShimmerTextStarter starter, Matrix matrix, LinearGradient linearGradient) {
        this.starter = starter;
        this.matrix = matrix;
        this.gradient = linearGradient;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float progress = (Float) valueAnimator.getAnimatedValue();
        // Each frame replaces the shift instead of accumulating it. A 200 px wide view at progress
        // 0.25 is shifted 50 px.
        matrix.setTranslate(progress * starter.host.shimmerText.getWidth(), 0);
        gradient.setLocalMatrix(matrix);
        // Needed because a new shader matrix does not repaint the text.
        starter.host.shimmerText.invalidate();
    }
}
