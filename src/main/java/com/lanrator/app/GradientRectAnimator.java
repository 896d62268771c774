/*
 * Animator update listener that slides a repeating horizontal linear gradient across a view's
 * background. On each frame it takes the animated fraction and shifts the shared matrix by that
 * fraction of the view's current width. It then builds a new gradient and a plain rectangle
 * drawable and sets them as the background. Frames that arrive before the view has a width are
 * skipped.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

class GradientRectAnimator implements ValueAnimator.AnimatorUpdateListener {
    final VideoFeedFragment fragment;
    private final View view;
    /**
     * setTranslate replaces the whole matrix on every frame, so offsets from earlier frames never
     * add up.
     */
    private final Matrix matrix;
    private final int[] colors;
    private final float[] positions;

    GradientRectAnimator(VideoFeedFragment videoFeedFragment, View view, Matrix matrix, int[] iArr, float[] fArr) {
        this.fragment = videoFeedFragment;
        this.view = view;
        this.matrix = matrix;
        this.colors = iArr;
        this.positions = fArr;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float width = this.view.getWidth();
        // A width of 0 means the view has not been laid out yet. A gradient from 0 to 0 would span
        // nothing, so the frame draws nothing.
        if (width > 0.0f) {
            // Example: a width of 200 and a value of 0.25 shift the gradient 50 pixels right, and
            // REPEAT tiling fills the gap at the left edge.
            this.matrix.setTranslate(width * floatValue, 0.0f);
            RectShape rectShape = new RectShape();
            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, width, 0.0f, this.colors, this.positions, Shader.TileMode.REPEAT);
            linearGradient.setLocalMatrix(this.matrix);
            ShapeDrawable shapeDrawable = new ShapeDrawable(rectShape);
            shapeDrawable.getPaint().setShader(linearGradient);
            this.view.setBackground(shapeDrawable);
        }
    }
}
