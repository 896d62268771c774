/*
 * Animator listener that draws a moving linear-gradient shimmer as a view's rectangular
 * background. On each frame it shifts the shared matrix horizontally by the animated fraction
 * times the view's width. It then installs a new ShapeDrawable whose paint uses a repeating
 * gradient spanning that width.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

class ShimmerRectUpdater implements ValueAnimator.AnimatorUpdateListener {
    final VideoplayerviewActivity activity;
    private final View view;
    private final Matrix matrix;
    private final int[] colors;
    private final float[] positions;

    ShimmerRectUpdater(VideoplayerviewActivity activity, View view, Matrix matrix, int[] colors, float[] positions) {
        this.activity = activity;
        this.view = view;
        this.matrix = matrix;
        this.colors = colors;
        this.positions = positions;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float progress = (Float) valueAnimator.getAnimatedValue();
        float width = (float) view.getWidth();
        // Frames before layout, when the width is 0, are skipped and leave the background
        // unchanged.
        if (width > 0f) {
            // For example, progress 0.5 on a 200 px view shifts the gradient by 100 px, and REPEAT
            // tiling fills the uncovered part so the band wraps around.
            matrix.setTranslate(progress * width, 0f);
            LinearGradient shader = new LinearGradient(0f, 0f, width, 0f, colors, positions, Shader.TileMode.REPEAT);
            shader.setLocalMatrix(matrix);
            ShapeDrawable shaderDrawable = new ShapeDrawable(new RectShape());
            shaderDrawable.getPaint().setShader(shader);
            view.setBackground(shaderDrawable);
        }
    }
}
