/*
 * GradientDrawable whose configure call applies corner radius, stroke width and colour, and fill
 * colour together, and then returns the same instance for chaining.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class FrameDrawable extends GradientDrawable {
    final DashboardFragment owner;
    FrameDrawable(DashboardFragment owner) {
this.owner = owner;
}
    public GradientDrawable configure(int radius, int strokeWidth, int strokeColor, int fillColor) {
        setCornerRadius(radius);
        setStroke(strokeWidth, strokeColor);
        setColor(fillColor);
        return this;
    }
}
