/*
 * Paints the moving blue gradient behind a "plus" author's name. Each animator update shifts a
 * layout-width LinearGradient by the animated fraction times the width. The gradient is wrapped in
 * a rectangular ShapeDrawable and set as the layout's background. The Matrix passed in is reused
 * across frames.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.widget.LinearLayout;

class ShimmerUpdateListenerPlus implements ValueAnimator.AnimatorUpdateListener {
   final SearchVideoResultsAdapter adapter;
   
   private final LinearLayout layout;
   
   private final Matrix matrix;
   
   private final int[] colors;
   
   private final float[] positions;
   
   ShimmerUpdateListenerPlus(SearchVideoResultsAdapter adapter, LinearLayout layout, Matrix matrix, int[] colors, float[] positions) {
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
      // Frames that arrive before the layout has a width are skipped, leaving whatever background
      // is already set.
      if (width > 0) {
          // For example, a fraction of 0.25 on a 400 px layout translates the shader 100 px;
          // Shader.TileMode.REPEAT repeats the pattern past the right edge.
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
