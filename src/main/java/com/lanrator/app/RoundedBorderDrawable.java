/*
 * Gradient drawable with one configure call that sets the corner radius, the border and the fill
 * together, then returns itself for chaining.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class RoundedBorderDrawable extends GradientDrawable {

    final CommentsSheet host;

    RoundedBorderDrawable(CommentsSheet ctx) {
        this.host = ctx;
    }

    public GradientDrawable configure(int radiusDp, int borderWidthPx, int borderColor, int fillColor) {
        // The radius goes to setCornerRadius unconverted, so callers pass it in pixels.
        setCornerRadius(radiusDp);
        setStroke(borderWidthPx, borderColor);
        setColor(fillColor);
        return this;
    }
}
