package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class FrameBoxDrawable extends GradientDrawable {
    final PostActivity activity;
    FrameBoxDrawable(PostActivity activity) {
        this.activity = activity;
    }
    /**
     * Configures corner radius, border and fill in one call and returns the same drawable.
     */
    public GradientDrawable applyStyle(int radiusPx, int strokeWidth, int strokeColor, int fillColor) {
        setCornerRadius((float)(radiusPx));
        setStroke((int)(strokeWidth), (int)(strokeColor));
        setColor((int)(fillColor));
        return this;
    }
}
