/*
 * Shimmer for a View of VisitChannelActivity with rounded right-hand corners: each frame offsets a
 * repeating horizontal LinearGradient by animated fraction times width through the caller's matrix
 * and sets it on a RoundRectShape drawable.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

class ShimmerViewRoundAnimator implements ValueAnimator.AnimatorUpdateListener {
    final VisitChannelActivity owner;
    private final View view;
    private final Matrix matrix;
    private final int[] gradientColors;
    private final float[] gradientPositions;
    ShimmerViewRoundAnimator(VisitChannelActivity visitChannelActivity, View target, Matrix shaderMatrix, int[] colors, float[] positions) {
        this.owner = visitChannelActivity;
        this.view = target;
        this.matrix = shaderMatrix;
        this.gradientColors = colors;
        this.gradientPositions = positions;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float width = (float) this.view.getWidth();
        // Skipped until the view has been laid out with nonzero width.
        if (width > 0.0f) {
            // For example, 0.5 over 240 px shifts the gradient 120 px.
            this.matrix.setTranslate(floatValue * width, 0.0f);
            Shader shader = new LinearGradient(0.0f, 0.0f, width, 0.0f, this.gradientColors, this.gradientPositions, Shader.TileMode.REPEAT);
            shader.setLocalMatrix(this.matrix);
            // Radii are x/y pairs clockwise from top-left, so top-left and bottom-left stay square
            // while top-right and bottom-right curve by 38 px.
            float[] radii = {0.0f, 0.0f, 38.0f, 38.0f, 38.0f, 38.0f, 0.0f, 0.0f};
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
            shapeDrawable.getPaint().setShader(shader);
            this.view.setBackground(shapeDrawable);
        }
    }
}
