/*
 * Updates a LinearLayout background on each animation frame to show a shimmer: the repeating
 * horizontal gradient spans the layout's width and is slid right by the animated fraction through
 * the matrix shared with the caller.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.widget.LinearLayout;

class ShimmerLinearLayoutUpdater implements ValueAnimator.AnimatorUpdateListener {
    final PlayerVideoListAdapter owner;
    private final LinearLayout linearLayout;
    private final Matrix matrix;
    private final int[] gradientColors;
    private final float[] gradientPositions;
    ShimmerLinearLayoutUpdater(PlayerVideoListAdapter adapter, LinearLayout layout, Matrix shaderMatrix, int[] colors, float[] positions) {
        owner = adapter;
        this.linearLayout = layout;
        this.matrix = shaderMatrix;
        this.gradientColors = colors;
        this.gradientPositions = positions;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Only a Float-valued animator works here, because of the cast.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float width = (float) this.linearLayout.getWidth();
        // A zero width means the layout is not measured yet, so nothing is drawn.
        if (width > 0.0f) {
            // For example, fraction 1.0 with width 200 moves it a full 200 px, one whole gradient
            // period, so the loop looks seamless.
            this.matrix.setTranslate(floatValue * width, 0.0f);
            Shader shader = new LinearGradient(0.0f, 0.0f, width, 0.0f, this.gradientColors, this.gradientPositions, Shader.TileMode.REPEAT);
            shader.setLocalMatrix(this.matrix);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
            shapeDrawable.getPaint().setShader(shader);
            this.linearLayout.setBackground(shapeDrawable);
        }
    }
}
