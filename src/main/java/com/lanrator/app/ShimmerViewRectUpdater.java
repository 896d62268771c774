/*
 * Update listener giving a View from VisitChannelActivity a sliding gradient shimmer: a fresh
 * repeating LinearGradient as wide as the view, offset via the shared matrix by the animated
 * fraction, is drawn in a plain rectangle ShapeDrawable set as background.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

class ShimmerViewRectUpdater implements ValueAnimator.AnimatorUpdateListener {
    final VisitChannelActivity owner;

    private final View view;
    private final Matrix matrix;
    private final int[] gradientColors;
    private final float[] gradientPositions;
    ShimmerViewRectUpdater(VisitChannelActivity visitChannelActivity, View target, Matrix shaderMatrix, int[] colors, float[] positions) {
        this.owner = visitChannelActivity;
        this.view = target;
        this.matrix = shaderMatrix;
        this.gradientColors = colors;
        this.gradientPositions = positions;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes a Float-valued animator.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float width = (float) this.view.getWidth();
        // Width 0 means no layout pass yet, so the frame is ignored.
        if (width > 0.0f) {
            // For example, 0.1 over 500 px shifts the gradient 50 px; a new shader and drawable
            // are made every frame.
            this.matrix.setTranslate(floatValue * width, 0.0f);
            Shader shader = new LinearGradient(0.0f, 0.0f, width, 0.0f, this.gradientColors, this.gradientPositions, Shader.TileMode.REPEAT);
            shader.setLocalMatrix(this.matrix);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
            shapeDrawable.getPaint().setShader(shader);
            this.view.setBackground(shapeDrawable);
        }
    }
}
