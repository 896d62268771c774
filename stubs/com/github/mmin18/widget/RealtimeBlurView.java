// Stand-in for RealtimeBlurView (com.github.mmin18:realtimeblurview), which no registry here serves.
// It blurs nothing: it draws its overlay colour (attribute realtimeOverlayColor) over its bounds.
package com.github.mmin18.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    private int overlayColor;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, com.lanrator.app.R.styleable.RealtimeBlurView);
        overlayColor = a.getColor(com.lanrator.app.R.styleable.RealtimeBlurView_realtimeOverlayColor, 0xAAFFFFFF);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(overlayColor);
    }
}
