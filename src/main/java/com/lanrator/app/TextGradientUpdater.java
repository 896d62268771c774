/*
 * Animator listener that slides an existing LinearGradient across a TextView. It translates the
 * gradient's local matrix by the animated fraction times the view's width, then invalidates the
 * view so the text redraws with the shifted shader. Unlike the shimmer updaters, it reuses one
 * gradient rather than creating one per frame.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.widget.TextView;

class TextGradientUpdater implements ValueAnimator.AnimatorUpdateListener {
    final GradientAnimationRunnable host;
    private final Matrix matrix;
    private final TextView textView;
    private final LinearGradient gradient;

    TextGradientUpdater(GradientAnimationRunnable host, Matrix matrix, TextView textView, LinearGradient gradient) {
        this.host = host;
        this.matrix = matrix;
        this.textView = textView;
        this.gradient = gradient;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float progress = (Float) valueAnimator.getAnimatedValue();
        matrix.setTranslate(progress * textView.getWidth(), 0f);
        gradient.setLocalMatrix(matrix);
        // Changing the shader's matrix alone does not schedule a redraw.
        textView.invalidate();
    }
}
