package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.view.animation.LinearInterpolator;

class GradientAnimationStarter implements Runnable {
	final StartupRunnable startup;
	private final int[] colors;
	private final float[] stops;
	private final Matrix matrix;

	GradientAnimationStarter(
			final StartupRunnable startup,
			final int[] colors,
			final float[] stops,
			final Matrix matrix
			) {
		this.startup = startup;
		this.colors = colors;
		this.stops = stops;
		this.matrix = matrix;
	}

	@Override
	public void run() {
		// The gradient spans exactly the text width. REPEAT tiling then fills the area uncovered
		// when the shader is translated.
		LinearGradient gradient = new LinearGradient(
				0f, 0f,
				this.startup.task.activity.titleText.getWidth(), 0f,
				this.colors, this.stops,
				Shader.TileMode.REPEAT
		);
		this.startup.task.activity.titleText.getPaint().setShader(gradient);
		ValueAnimator shiftAnimator = ValueAnimator.ofFloat(0f, 1f);
		// Each 2500 ms cycle is one full-width shift at constant speed, repeated while the title
		// is attached to a window; it is cancelled when the title is detached.
		shiftAnimator.setDuration(2500);
		shiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
		shiftAnimator.setInterpolator(new LinearInterpolator());
		shiftAnimator.addUpdateListener(new GradientShiftListener2(this, matrix, gradient));
		shiftAnimator.start();
		this.startup.task.activity.titleText.addOnAttachStateChangeListener(new AnimatorAttachListener(shiftAnimator));
	}
}
