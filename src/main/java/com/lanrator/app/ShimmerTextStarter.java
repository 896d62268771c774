package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.view.animation.LinearInterpolator;

/**
 * Starts the shimmer animation on the header text view.
 */
class ShimmerTextStarter implements Runnable {
    final HomeSheetFragment host;
  private final int[] colors;
  private final float[] positions;
  private final Matrix matrix;

  ShimmerTextStarter(HomeSheetFragment host, int[] colors, float[] positions, Matrix matrix) {
       this.host = host;
      this.colors = colors;
      this.positions = positions;
      this.matrix = matrix;
  }

  /**
   * Uses the text view's width at the moment it runs. Before layout that width is 0 and the
   * gradient has no length.
   */
  @Override
  public void run() {
      // Matching end colours plus REPEAT make a shift of one full width identical to no shift, so
      // each animation cycle restarts without a visible jump.
      final LinearGradient linearGradient = new LinearGradient(
              0, 0, host.shimmerText.getWidth(), 0,
              colors,
              positions,
              Shader.TileMode.REPEAT
      );

      host.shimmerText.getPaint().setShader(linearGradient);

      // 2500 ms per sweep, with linear timing, repeated without end.
      ValueAnimator shimmerAnimator = ValueAnimator.ofFloat(0, 1);
      shimmerAnimator.setDuration(2500);
      shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
      shimmerAnimator.setInterpolator(new LinearInterpolator());

        shimmerAnimator.addUpdateListener(new TextShimmerUpdateListener(this,
                matrix, linearGradient));
      host.shimmerText.addOnAttachStateChangeListener(new AnimatorAttachListener(shimmerAnimator));
      shimmerAnimator.start();
  }
}
