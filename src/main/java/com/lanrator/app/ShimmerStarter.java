package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.view.animation.LinearInterpolator;

/**
 * Starts an infinite shimmer animation on the header text.
 */
class ShimmerStarter implements Runnable {
    final com.lanrator.app.XCardSheet host;
  private final int[] colors;
  private final float[] positions;
  private final Matrix matrix;

  ShimmerStarter(com.lanrator.app.XCardSheet host, int[] colors, float[] positions, Matrix matrix) {
       this.host = host;
      this.colors = colors;
      this.positions = positions;
      this.matrix = matrix;
  }

  /**
   * Reads the header width when it runs, so it must run after layout. A width of 0 would give a
   * gradient of no length.
   */
  @Override
  public void run() {
      // The first and last colours match and the tile repeats, so a shift of one full width looks
      // the same as no shift and the loop never jumps.
      final LinearGradient linearGradient = new LinearGradient(
              0, 0, host.headerText.getWidth(), 0,
              colors,
              positions,
              Shader.TileMode.REPEAT
      );

      host.headerText.getPaint().setShader(linearGradient);

      // One sweep takes 2500 ms and repeats forever at constant speed.
      ValueAnimator shimmerAnimator = ValueAnimator.ofFloat(0, 1);
      shimmerAnimator.setDuration(2500);
      shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
      shimmerAnimator.setInterpolator(new LinearInterpolator());

        shimmerAnimator.addUpdateListener(new ShimmerUpdateListener(
                this, matrix, linearGradient));
      shimmerAnimator.start();

      host.headerText.addOnAttachStateChangeListener(new AnimatorAttachListener(shimmerAnimator));
  }
}
