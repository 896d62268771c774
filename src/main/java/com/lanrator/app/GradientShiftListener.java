/*
 * Animates a moving horizontal gradient across a view's rectangular background. Shader and
 * drawable are rebuilt on every animator frame from the shared matrix, colours and stop positions.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

class GradientShiftListener implements ValueAnimator.AnimatorUpdateListener {
    final VisitChannelActivity activity;
    private final View view;
    private final Matrix matrix;
    private final int[] colors;
    private final float[] positions;

    GradientShiftListener(VisitChannelActivity activity, View view, Matrix matrix, int[] colors, float[] positions) {
        this.activity = activity;
        this.view = view;
        this.matrix = matrix;
        this.colors = colors;
        this.positions = positions;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
            // The cast needs an animator that produces floats, such as ValueAnimator.ofFloat; an
            // int animator would throw ClassCastException here.
            float progress = (float) animation.getAnimatedValue();
            float width = view.getWidth();

            // Width is 0 before layout, so those early frames leave the background untouched.
            if (width > 0) {
                // Update matrix to shift gradient horizontally
                matrix.setTranslate(width * progress, 0);
                // Create the gradient fresh with the latest width
                Shader updatedGradient = new LinearGradient(
                        0, 0, width, 0, colors, positions, Shader.TileMode.REPEAT);
                // With width 400 and progress 0.25, the shader shifts 100 px right. REPEAT tiling
                // fills the uncovered left 100 px with the wrapped pattern, so the band looks
                // continuous.
                updatedGradient.setLocalMatrix(matrix);

                // Create and set the background drawable
                ShapeDrawable background = new ShapeDrawable(new RectShape());
                background.getPaint().setShader(updatedGradient);
                view.setBackground(background);

            }
        }
    };
