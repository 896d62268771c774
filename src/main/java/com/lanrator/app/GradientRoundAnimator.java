/*
 * Animator update listener that slides a repeating horizontal linear gradient across a view whose
 * background has rounded right corners. On each frame the animated fraction times the view's width
 * sets the shared matrix's translation, and a new gradient and shape drawable become the
 * background. Frames that come before layout, when the width is still 0, are skipped.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

class GradientRoundAnimator implements ValueAnimator.AnimatorUpdateListener {
    final VideoFeedFragment fragment;
    private final View view;
    private final Matrix matrix;
    private final int[] colors;
    private final float[] positions;

    GradientRoundAnimator(VideoFeedFragment videoFeedFragment, View view, Matrix matrix, int[] iArr, float[] fArr) {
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
        // With a width of 0 the gradient would span nothing, so nothing is drawn until the view
        // has been measured.
        if (width > 0.0f) {
            // Example: a width of 300 and a value of 0.5 move the gradient 150 pixels right, and
            // REPEAT tiling covers the uncovered start.
            this.matrix.setTranslate(width * floatValue, 0.0f);
            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, width, 0.0f, this.colors, this.positions, Shader.TileMode.REPEAT);
            linearGradient.setLocalMatrix(this.matrix);
            // Radii come in x,y pairs for the top-left, top-right, bottom-right and bottom-left
            // corners. Only the two right corners are rounded, by 38 pixels.
            RoundRectShape roundRectShape = new RoundRectShape(new float[]{0.0f, 0.0f, 38.0f, 38.0f, 38.0f, 38.0f, 0.0f, 0.0f}, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            shapeDrawable.getPaint().setShader(linearGradient);
            this.view.setBackground(shapeDrawable);
        }
    }
}
