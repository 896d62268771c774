/*
 * The same moving-gradient animation as GradientShiftListener, but each frame's background is a
 * rounded rectangle with a curved right side. Shader, shape and drawable are rebuilt every frame
 * from the shared matrix, colours and stop positions.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

class RoundGradientShiftListener implements ValueAnimator.AnimatorUpdateListener {
    final VisitChannelActivity activity;
    private final View view;
    private final Matrix matrix;
    private final int[] colors;
    private final float[] positions;

    RoundGradientShiftListener(VisitChannelActivity activity, View view, Matrix matrix, int[] colors, float[] positions) {
        this.activity = activity;
        this.view = view;
        this.matrix = matrix;
        this.colors = colors;
        this.positions = positions;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
            float progress = (float) animation.getAnimatedValue();
            float width = view.getWidth();

            // Frames before layout, when width is 0, leave the background unchanged.
            if (width > 0) {
                // Update matrix to shift gradient horizontally
                matrix.setTranslate(width * progress, 0);
                // Create the gradient fresh with the latest width
                Shader updatedGradient = new LinearGradient(
                        0, 0, width, 0, colors, positions, Shader.TileMode.REPEAT);
                // With width 300 and progress 0.5, the pattern shifts 150 px, and REPEAT tiling
                // wraps it into the left half.
                updatedGradient.setLocalMatrix(matrix);


                // RoundRectShape takes x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, in that order; here the middle two pairs are 38 px and the outer
                // ones 0.
                float[] cornerRadii = new float[] {0, 0, 38, 38, 38, 38, 0, 0};

                // Round the top-right and bottom-right corners
                ShapeDrawable background = new ShapeDrawable(new RoundRectShape(cornerRadii, null, null));
                background.getPaint().setShader(updatedGradient);
                view.setBackground(background);

            }
        }
    };
