/*
 * Paints a moving gradient band across a LinearLayout on each tick of the plus-level ValueAnimator
 * that VideoListAdapter builds. Each frame shifts a horizontal gradient by the animated fraction
 * of the layout's width and installs it as a new rectangular background.
 */
package com.lanrator.app;

import android.graphics.Matrix;
import android.widget.LinearLayout;

class PlusShimmerListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    final VideoListAdapter adapter;

    private final LinearLayout layout;
    private final Matrix matrix;
    private final int[] colors;
    private final float[] stops;

    PlusShimmerListener(VideoListAdapter adapter, LinearLayout layout, Matrix matrix, int[] colors, float[] stops) {
        this.adapter = adapter;
        this.layout = layout;
        this.matrix = matrix;
        this.colors = colors;
        this.stops = stops;
    }

    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator animator) {
        // The adapter's animator runs from 0 to 1, so this is the fraction of one full sweep.
        float value = (float) animator.getAnimatedValue();
        float width = layout.getWidth();
        // Before layout the width is 0, and such frames are skipped instead of building a
        // zero-width gradient.
        if (width > 0) {
            // Example: width 400 and value 0.25 shift the band 100 px; at value 1 it has moved one
            // full width, which looks like the start because the gradient repeats.
            matrix.setTranslate(value * width, 0);
            android.graphics.Shader shader = new android.graphics.LinearGradient(
                    0, 0, width, 0,
                    colors,
                    stops,
                    android.graphics.Shader.TileMode.REPEAT
            );
            // setTranslate replaces the shared matrix each frame, so offsets never add up across
            // frames.
            shader.setLocalMatrix(matrix);

            android.graphics.drawable.ShapeDrawable drawable =
                    new android.graphics.drawable.ShapeDrawable(new android.graphics.drawable.shapes.RectShape());
            drawable.getPaint().setShader(shader);
            layout.setBackground(drawable);
        }
    }
}
