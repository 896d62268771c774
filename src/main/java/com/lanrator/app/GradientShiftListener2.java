package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;

class GradientShiftListener2 implements ValueAnimator.AnimatorUpdateListener {
	final GradientAnimationStarter starter;
	private final Matrix matrix;
	private final LinearGradient gradient;

	GradientShiftListener2(
			final GradientAnimationStarter starter,
			final Matrix matrix,
			final LinearGradient gradient
			) {
		this.starter = starter;
		this.matrix = matrix;
		this.gradient = gradient;
	}

	@Override
	public void onAnimationUpdate(final ValueAnimator animation) {
		float shift = (Float) animation.getAnimatedValue();
		// Shift runs from 0 to 1, so the offset goes from 0 to one width. At width 300, 0.5 moves
		// the gradient 150 px, and 1 looks like 0.
		matrix.setTranslate(shift * this.starter.startup.task.activity.titleText.getWidth(), 0f);
		gradient.setLocalMatrix(matrix);
		// A new local matrix does not redraw by itself, so the view is invalidated each frame.
		this.starter.startup.task.activity.titleText.invalidate();
	}
}
