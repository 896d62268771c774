/*
 * Redraws the moving gradient behind the level pill of a "plus" uploader on each frame of the
 * looping animator that VideoAdapter starts. The animated value runs from 0 to 1 and shifts a
 * three-color gradient by that fraction of the layout width. The width is read fresh on every
 * frame.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.widget.LinearLayout;

class PlusShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final VideoAdapter adapter;
    private final LinearLayout shimmerLayout;
    private final Matrix matrix;
    private final int[] plusColors;
    private final float[] plusStops;

    PlusShimmerUpdateListener(VideoAdapter videoAdapter, LinearLayout linearLayout, Matrix matrix, int[] colors, float[] stops) {
        this.adapter = videoAdapter;
        this.shimmerLayout = linearLayout;
        this.matrix = matrix;
        this.plusColors = colors;
        this.plusStops = stops;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float width = this.shimmerLayout.getWidth();
        // Before layout the width is 0, so the frame is skipped rather than building a zero-width
        // gradient.
        if (width > 0.0f) {
            // Example: at value 0.5 on a 200 px layout the gradient shifts 100 px. REPEAT tiling
            // fills the gap this leaves, so the colors wrap around.
            this.matrix.setTranslate(progress * width, 0.0f);
            // A new shader and drawable are built each frame. The one Matrix is reused, since
            // setTranslate replaces its previous translation.
            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, width, 0.0f, this.plusColors, this.plusStops, Shader.TileMode.REPEAT);
            linearGradient.setLocalMatrix(this.matrix);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
            shapeDrawable.getPaint().setShader(linearGradient);
            this.shimmerLayout.setBackground(shapeDrawable);
        }
    }
}
