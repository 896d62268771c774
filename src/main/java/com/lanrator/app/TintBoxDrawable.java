package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class TintBoxDrawable extends GradientDrawable {
    final PostActivity activity;
    TintBoxDrawable(PostActivity activity) {
        this.activity = activity;
    }
    /**
     * Radius and stroke width are in pixels; colors are ARGB ints. Returns this for chaining.
     */
    public GradientDrawable applyStyle(int radiusPx, int strokeWidth, int strokeColor, int fillColor) {
        setCornerRadius((float)(radiusPx));
        setStroke((int)(strokeWidth), (int)(strokeColor));
        setColor((int)(fillColor));
        return this;
    }
}
