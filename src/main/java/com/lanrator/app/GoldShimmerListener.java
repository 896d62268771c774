/*
 * On every frame of the gold-tier animator, repaints the layout's background with a new horizontal
 * gradient one layout-width long. The gradient is shifted right by progress times width. Because
 * it is tiled with REPEAT and its first and last colours match, the moving band loops without a
 * visible seam.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.widget.LinearLayout;

class GoldShimmerListener implements ValueAnimator.AnimatorUpdateListener {
    final CommentAdapter adapter;
    private final LinearLayout layout;
    private final Matrix matrix;
    private final int[] colors;
    private final float[] stops;

    GoldShimmerListener(CommentAdapter parent, LinearLayout layout, Matrix matrix, int[] colors, float[] stops) {
        this.adapter = parent;
        this.layout = layout;
        this.matrix = matrix;
        this.colors = colors;
        this.stops = stops;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        float width = layout.getWidth();
        // Before layout the width is 0, so frames are skipped until the view has a size.
        if (width > 0.0F) {
            // Example: at width 300 and progress 0.4 the shift is 120 px; at progress 1.0 the
            // shift is 300, a whole period, so the picture matches progress 0 and the loop
            // restarts smoothly.
            matrix.setTranslate(progress * width, 0.0F);
            LinearGradient gradient = new LinearGradient(
                    0.0F,
                    0.0F,
                    width,
                    0.0F,
                    colors,
                    stops,
                    Shader.TileMode.REPEAT
            );
            gradient.setLocalMatrix(matrix);
            // A new drawable and shader are created and set as the background on each frame.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
            Paint paint = shapeDrawable.getPaint();
            paint.setShader(gradient);
            layout.setBackground(shapeDrawable);
        }
    }
}
