/*
 * On every frame of the plus-tier animator, repaints the layout's background with a horizontal
 * gradient that spans exactly one layout width. The gradient is translated right by progress times
 * width. REPEAT tiling fills the gap this leaves on the left, and the matching end colours hide
 * the seam, so the blue band appears to slide continuously.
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

class PlusShimmerListener2 implements ValueAnimator.AnimatorUpdateListener {
    final CommentAdapter adapter;
    private final LinearLayout layout;
    private final Matrix matrix;
    private final int[] colors;
    private final float[] stops;

    PlusShimmerListener2(CommentAdapter parent, LinearLayout layout, Matrix matrix, int[] colors, float[] stops) {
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
        // A view that has not been laid out has zero width, and painting is skipped until it has a
        // size.
        if (width > 0.0F) {
            // Example: at width 200 and progress 0.25 the shift is 50 px; progress 1.0 shifts a
            // full 200 px, so the frame matches progress 0.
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
            // Each frame builds a fresh drawable with the shader and sets it as the background.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
            Paint paint = shapeDrawable.getPaint();
            paint.setShader(gradient);
            layout.setBackground(shapeDrawable);
        }
    }
}
