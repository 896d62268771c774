/*
 * GradientDrawable whose applyStyle sets corner radius and fill color, with no stroke, and returns
 * this same instance for use as a background.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class SolidBackgroundDrawable extends GradientDrawable {
    final PlayerVideoListAdapter owner;

    SolidBackgroundDrawable(PlayerVideoListAdapter adapter) {
        this.owner = adapter;
    }

    public GradientDrawable applyStyle(int radius, int color) {
        setCornerRadius((float) radius);
        setColor(color);
        return this;
    }
}
