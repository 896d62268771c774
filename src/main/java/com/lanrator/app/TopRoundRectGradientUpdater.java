/*
 * Animator listener that sweeps a repeating horizontal gradient across the background of target.
 * The background shape has rounded right-hand corners, and the shader and drawable are recreated
 * on each frame.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

class TopRoundRectGradientUpdater implements ValueAnimator.AnimatorUpdateListener {

final VideoplayerviewActivity activity;
    

    private final Matrix matrix;
private final View target;
    private final int[] colors;
    private final float[] positions;

    TopRoundRectGradientUpdater(VideoplayerviewActivity activity,View target,Matrix matrix,int[] colors,float[] positions) {
this.activity = activity;
this.target = target; 
        this.matrix = matrix;
        this.colors = colors;
        this.positions = positions;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation){ 
float value = (float) animation.getAnimatedValue(); 
float width = (float) target.getWidth();
// Frames that arrive before layout gives target a width are skipped.
if (width > 0){
// For example, a fraction of 0.25 on a 400 px view shifts the gradient 100 px. setTranslate
// replaces the matrix, so shifts never accumulate.
float translateX = value * width;
matrix.setTranslate(translateX, 0);

Shader sf = new LinearGradient(
0, 0, width, 0, 
colors,
positions,
Shader.TileMode.REPEAT 
);
sf.setLocalMatrix(matrix);
// The x,y pairs run clockwise from top-left, so only top-right and bottom-right get a 38 px
// radius. Null inner arguments give a solid shape.
float[] radii = {0, 0, 38, 38, 38, 38, 0, 0};
ShapeDrawable sd = new ShapeDrawable(new RoundRectShape(radii, null, null));
sd.getPaint().setShader(sf);
target.setBackground(sd);
} 
}

}
