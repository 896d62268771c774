/*
 * Paints the glyphs of textView with a repeating horizontal gradient. It then starts an endless
 * animator whose TextGradientUpdater moves that shader through matrix to make the colours sweep.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

class GradientAnimationRunnable implements Runnable {

final VideoplayerviewActivity activity;
    
    private final TextView textView;
private final int[] colors;
private final float[] positions; 
private final Matrix matrix; 
    GradientAnimationRunnable(VideoplayerviewActivity activity, TextView textView, int[] colors, float[] positions, Matrix matrix) {
this.activity = activity;
this.textView = textView;
        this.colors = colors;
        this.positions = positions;
        this.matrix = matrix;
    }  

@Override
public void run(){ 
// The gradient spans the width textView has when run executes, so the view needs to be laid out by
// then. Otherwise the gradient covers zero pixels.
LinearGradient sf = new LinearGradient(
0, 0, textView.getWidth(), 0,
colors,
positions,
Shader.TileMode.REPEAT
);
textView.getPaint().setShader(sf);

ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
// Each sweep takes 2.5 s. Linear timing keeps the speed constant, and infinite repeats restart the
// sweep from 0 after each cycle.
animator.setDuration(2500);
animator.setRepeatCount(ValueAnimator.INFINITE);
animator.setInterpolator(new LinearInterpolator());
animator.addUpdateListener(
new TextGradientUpdater(this,matrix,textView,sf)
);
animator.start();   
// The sweep stops when textView leaves its window and starts again if it is attached anew.
textView.addOnAttachStateChangeListener(new AnimatorAttachListener(animator));
}
  
}
