/*
 * Animates a yellow-toned gradient across a LinearLayout's background for "pre" rows. On each
 * ValueAnimator frame, the animated fraction from 0 to 1 shifts a width-wide repeating
 * LinearGradient by fraction × width. A new ShapeDrawable carrying that shader becomes the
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

class ShimmerUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
   final SearchVideoResultsAdapter adapter;
   
   private final LinearLayout layout;
   
   private final Matrix matrix;
   
   private final int[] colors;
   
   private final float[] positions;
   
   ShimmerUpdateListener2(SearchVideoResultsAdapter adapter, LinearLayout layout, Matrix matrix, int[] colors, float[] positions) {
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
      // Before layout the width is 0 and no frame is drawn; a zero-width gradient would have no
      // extent to slide.
      if (width > 0) {
          // With a width of 200 px, a fraction of 0.5 shifts the band 100 px right; REPEAT tiling
          // fills the gap, so the loop from 1 back to 0 shows no jump.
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
