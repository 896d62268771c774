/*
 * Animator listener that draws the same moving gradient shimmer as a rounded-rectangle background.
 * On each frame it translates the shared matrix by the animated fraction times the view's width.
 * It then builds a repeating LinearGradient across that width and sets a new ShapeDrawable as the
 * view's background.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

class ShimmerRoundRectUpdater implements ValueAnimator.AnimatorUpdateListener {
    final VideoplayerviewActivity activity;
    private final View view;
    private final Matrix matrix;
    private final int[] colors;
    private final float[] positions;

    ShimmerRoundRectUpdater(VideoplayerviewActivity activity, View view, Matrix matrix, int[] colors, float[] positions) {
        this.activity = activity;
        this.view = view;
        this.matrix = matrix;
        this.colors = colors;
        this.positions = positions;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float progress = (Float) valueAnimator.getAnimatedValue();
        float width = (float) view.getWidth();
        // No drawing happens until the view has a non-zero width after layout.
        if (width > 0f) {
            // With progress 0.25 and width 400, the gradient shifts by 100 px; repeat mode keeps
            // the full width covered.
            matrix.setTranslate(progress * width, 0f);
            LinearGradient shader = new LinearGradient(0f, 0f, width, 0f, colors, positions, Shader.TileMode.REPEAT);
            shader.setLocalMatrix(matrix);
            // Only the top-right and bottom-right corners are rounded
            float[] cornerRadii = new float[]{0f, 0f, 38f, 38f, 38f, 38f, 0f, 0f};
            // Null inset and inner radii make a solid filled shape with no hole.
            ShapeDrawable shaderDrawable = new ShapeDrawable(new RoundRectShape(cornerRadii, null, null));
            shaderDrawable.getPaint().setShader(shader);
            view.setBackground(shaderDrawable);
        }
    }
}
