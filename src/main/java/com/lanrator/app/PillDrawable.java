/*
 * GradientDrawable prepared by configure, which sets corner radius, stroke width and colour, and
 * fill colour in one step and returns itself.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class PillDrawable extends GradientDrawable {
    final DashboardFragment owner;
    PillDrawable(DashboardFragment owner) {
this.owner = owner;
}
    public GradientDrawable configure(int radius, int strokeWidth, int strokeColor, int fillColor) {
        setCornerRadius(radius);
        setStroke(strokeWidth, strokeColor);
        setColor(fillColor);
        return this;
    }
}
