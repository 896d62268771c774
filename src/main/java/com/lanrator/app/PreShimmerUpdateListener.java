/*
 * Paints the shimmering gradient behind the level pill of a "pre" uploader for each frame of
 * VideoAdapter's looping animator. The animated fraction from 0 to 1 is turned into a horizontal
 * shift of a three-color gradient across the layout's current width.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.widget.LinearLayout;

class PreShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final VideoAdapter adapter;
    private final LinearLayout shimmerLayout;
    private final Matrix matrix;
    private final int[] preColors;
    private final float[] preStops;

    PreShimmerUpdateListener(VideoAdapter videoAdapter, LinearLayout linearLayout, Matrix matrix, int[] colors, float[] stops) {
        this.adapter = videoAdapter;
        this.shimmerLayout = linearLayout;
        this.matrix = matrix;
        this.preColors = colors;
        this.preStops = stops;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float width = this.shimmerLayout.getWidth();
        // A layout not yet measured reports width 0, and such frames draw nothing.
        if (width > 0.0f) {
            // Example: value 0.25 on a 400 px layout moves the gradient 100 px right. REPEAT
            // tiling wraps the part pushed past the edge back in at the left.
            this.matrix.setTranslate(progress * width, 0.0f);
            // Shader and drawable are rebuilt per frame, so a width change takes effect on the
            // next frame. setTranslate overwrites the shared matrix each time.
            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, width, 0.0f, this.preColors, this.preStops, Shader.TileMode.REPEAT);
            linearGradient.setLocalMatrix(this.matrix);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
            shapeDrawable.getPaint().setShader(linearGradient);
            this.shimmerLayout.setBackground(shapeDrawable);
        }
    }
}
