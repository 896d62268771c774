/*
 * Drives the green gradient shown behind "pro" author names. Each ValueAnimator update turns the
 * current 0 to 1 fraction into a horizontal offset of fraction × layout width. It applies the
 * offset to a repeating LinearGradient and installs it on a new rectangular ShapeDrawable as the
 * layout's background.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.widget.LinearLayout;

class ShimmerUpdateListenerPro implements ValueAnimator.AnimatorUpdateListener {
   final SearchVideoResultsAdapter adapter;
   
   private final LinearLayout layout;
   
   private final Matrix matrix;
   
   private final int[] colors;
   
   private final float[] positions;
   
   ShimmerUpdateListenerPro(SearchVideoResultsAdapter adapter, LinearLayout layout, Matrix matrix, int[] colors, float[] positions) {
      this.adapter = adapter;
      this.layout = layout;
      this.matrix = matrix;
      this.colors = colors;
      this.positions = positions;
   }
   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
      float value = (float) animation.getAnimatedValue();
      float width = layout.getWidth();
      // The width is 0 until the layout is measured, so frames before then leave the background
      // unchanged.
      if (width > 0) {
          // At a fraction of 1 the band has moved one full width, which with REPEAT tiling looks
          // the same as fraction 0, so each repeat restarts without a visible jump.
          matrix.setTranslate(value * width, 0);
          LinearGradient shader = new LinearGradient(
              0, 0, width, 0,
              colors,
              positions,
              Shader.TileMode.REPEAT
          );
          shader.setLocalMatrix(matrix);
          ShapeDrawable shape = new ShapeDrawable(new RectShape());
          shape.getPaint().setShader(shader);
          layout.setBackground(shape);
      }
      
}
}
