/*
 * GradientDrawable whose configure sets the corner radius, stroke width and colour, and fill
 * colour on itself. It returns this same instance so the call can be chained.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class ShapeStyleDrawable extends GradientDrawable {

final VideoplayerviewActivity activity;

ShapeStyleDrawable(VideoplayerviewActivity activity) {
    this.activity = activity;
}

public GradientDrawable configure(int radius, int strokeW, int strokeC, int color){
GradientDrawable gd = this;
gd.setCornerRadius((float)radius);
gd.setStroke(strokeW, strokeC);
gd.setColor(color);
    return gd;
}

}
