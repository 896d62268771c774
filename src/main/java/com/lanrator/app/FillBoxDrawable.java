package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class FillBoxDrawable extends GradientDrawable {
    final PostActivity activity;
    FillBoxDrawable(PostActivity activity) {
        this.activity = activity;
    }
    /**
     * Radius and fill only; no stroke is set, so the shape has no border.
     */
    public GradientDrawable applyRadiusColor(int radiusPx, int fillColor) {
        setCornerRadius((float)(radiusPx));
        setColor((int)(fillColor));
        return this;
    }
}
