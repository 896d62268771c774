package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class OutlineBoxDrawable extends GradientDrawable {
    final PostActivity activity;
    OutlineBoxDrawable(PostActivity activity) {
        this.activity = activity;
    }
    /**
     * Each call replaces the previous radius, stroke and fill on this drawable and returns it.
     */
    public GradientDrawable applyStyle(int radiusPx, int strokeWidth, int strokeColor, int fillColor) {
        setCornerRadius((float)(radiusPx));
        setStroke((int)(strokeWidth), (int)(strokeColor));
        setColor((int)(fillColor));
        return this;
    }
}
