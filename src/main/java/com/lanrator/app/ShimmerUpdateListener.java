package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;

/**
 * Updates the LinearGradient's Matrix for the animated sweep effect.
 */
class ShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final Matrix matrix;
    private final LinearGradient gradient;
    final ShimmerStarter starter;

    ShimmerUpdateListener(ShimmerStarter starter, Matrix matrix, LinearGradient linearGradient) {
        this.starter = starter;
        this.matrix = matrix;
        this.gradient = linearGradient;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float progress = (Float) valueAnimator.getAnimatedValue();
        // setTranslate replaces the previous shift instead of adding to it. At a 300 px width,
        // progress 0.5 shifts the gradient 150 px.
        matrix.setTranslate(progress * starter.host.headerText.getWidth(), 0);
        gradient.setLocalMatrix(matrix);
        // Changing the shader's matrix does not repaint the view by itself.
        starter.host.headerText.invalidate();
    }
}
