/*
 * Animator update listener that moves a repeating horizontal linear gradient across a view's
 * background. On each frame the animated fraction scales the view's current width to set the
 * shared matrix's translation. A new gradient and a plain rectangle drawable are then built and
 * set as the background. Frames before the view has a width are skipped.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

class ShimmerRectAnimator implements ValueAnimator.AnimatorUpdateListener {
    final VideoFeedFragment fragment;
    private final View view;
    private final Matrix matrix;
    /**
     * setTranslate replaces the whole matrix on every frame, so earlier frames leave no offset
     * behind.
     */
    private final int[] colors;
    private final float[] positions;

    ShimmerRectAnimator(VideoFeedFragment videoFeedFragment, View view, Matrix matrix, int[] iArr, float[] fArr) {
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
        // A width of 0 means the view has not been laid out. A gradient from 0 to 0 would span
        // nothing, so nothing is drawn.
        if (width > 0.0f) {
            // Example: a width of 250 and a value of 0.4 shift the gradient 100 pixels right, and
            // REPEAT tiling fills the left edge.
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
