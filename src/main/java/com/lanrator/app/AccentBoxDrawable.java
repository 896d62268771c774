package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class AccentBoxDrawable extends GradientDrawable {
    final PostActivity activity;
    AccentBoxDrawable(PostActivity activity) {
        this.activity = activity;
    }
    /**
     * Applies radius, stroke and fill, then returns this instance so it can go straight into
     * setBackground.
     */
    public GradientDrawable applyStyle(int radiusPx, int strokeWidth, int strokeColor, int fillColor) {
        setCornerRadius((float)(radiusPx));
        setStroke((int)(strokeWidth), (int)(strokeColor));
        setColor((int)(fillColor));
        return this;
    }
}
