/*
 * Animates a moving gradient across the fragment's listRowD. On each animator frame it shifts a
 * repeating left-to-right gradient by the animator value times the row width, and installs it as a
 * new background.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

class TitleShimmerListener implements ValueAnimator.AnimatorUpdateListener {
    final DashboardFragment owner;
    private final Matrix matrix;
    private final int[] colors;
    private final float[] positions;
    TitleShimmerListener(DashboardFragment owner, Matrix _matrix, int[] _colors, float[] _positions) {

this.owner = owner;
this.matrix = _matrix;
this.colors = _colors;
this.positions = _positions;}
    
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that yields Float values, as ValueAnimator.ofFloat does;
        // other value types throw ClassCastException here.
        float progress = (float) animation.getAnimatedValue();
        float width = owner.listRowD.getWidth();
        // Width stays 0 until the row is laid out, and those frames are skipped.
        if (width > 0) {
            // Example: progress 0.75 on a 200 px row shifts the gradient 150 px; with REPEAT
            // tiling, progress 0 and 1 look the same, so the loop has no jump.
            matrix.setTranslate(progress * width, 0);
            LinearGradient linearGradient = new LinearGradient(
                0, 0, width, 0,
                colors, positions,
                Shader.TileMode.REPEAT
            );
            linearGradient.setLocalMatrix(matrix);
            ShapeDrawable drawable = new ShapeDrawable(new RectShape());
            drawable.getPaint().setShader(linearGradient);
            owner.listRowD.setBackground(drawable);
        }
    }
}
