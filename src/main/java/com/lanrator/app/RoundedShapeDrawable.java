/*
 * Gradient drawable whose applyStyle sets the corner radius in pixels, the stroke width and color,
 * and the fill color, then returns itself so it can be built and styled in one expression.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class RoundedShapeDrawable extends GradientDrawable {

    final PlayerVideoListAdapter adapter;

    RoundedShapeDrawable(PlayerVideoListAdapter videoListAdapter2) {
        this.adapter = videoListAdapter2;
    }

    public GradientDrawable applyStyle(int radius, int strokeWidth, int strokeColor, int solidColor) {
        setCornerRadius((float) radius);
        setStroke(strokeWidth, strokeColor);
        setColor(solidColor);
        return this;
    }
}
