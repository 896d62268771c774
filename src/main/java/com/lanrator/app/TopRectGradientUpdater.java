/*
 * Animator listener that sweeps a repeating horizontal gradient across the background of target. A
 * new LinearGradient and rectangular ShapeDrawable are built each frame.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

class TopRectGradientUpdater implements ValueAnimator.AnimatorUpdateListener {

final VideoplayerviewActivity activity;
    
    private final Matrix matrix;
private final View target;
    private final int[] colors;
    private final float[] positions;
    TopRectGradientUpdater(VideoplayerviewActivity activity,View target,Matrix matrix,int[] colors,float[] positions) {
this.activity = activity;
this.target = target; 
        this.matrix = matrix;
        this.colors = colors;
        this.positions = positions;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation){ 
// The animator must produce floats, or this cast throws.
float value = (float) animation.getAnimatedValue(); 
float width = (float) target.getWidth();
// While target is not laid out its width is 0, and nothing is drawn.
if (width > 0){
// For example, a fraction of 0.1 on a 500 px view shifts the gradient 50 px. REPEAT tiling covers
// the strip the shift exposes.
float translateX = value * width;
matrix.setTranslate(translateX, 0);

Shader sf = new LinearGradient(
0, 0, width, 0, 
colors,
positions,
Shader.TileMode.REPEAT 
);
sf.setLocalMatrix(matrix);

ShapeDrawable sd = new ShapeDrawable(new RectShape());
sd.getPaint().setShader(sf);
target.setBackground(sd);
} 
}

}
