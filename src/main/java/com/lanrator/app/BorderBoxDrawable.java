package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class BorderBoxDrawable extends GradientDrawable {
    final PostActivity activity;
    BorderBoxDrawable(PostActivity activity) {
        this.activity = activity;
    }
    /**
     * Sets this drawable's radius, stroke and fill in pixels and returns it; each call overwrites
     * the last.
     */
    public GradientDrawable applyStyle(int radiusPx, int strokeWidth, int strokeColor, int fillColor) {
        setCornerRadius((float)(radiusPx));
        setStroke((int)(strokeWidth), (int)(strokeColor));
        setColor((int)(fillColor));
        return this;
    }
}
