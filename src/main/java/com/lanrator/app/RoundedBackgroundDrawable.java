/*
 * GradientDrawable whose applyStyle sets corner radius, stroke width and color, and fill color,
 * then returns the same instance, so creation and styling fit in one expression.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class RoundedBackgroundDrawable extends GradientDrawable {
    final PlayerVideoListAdapter owner;

    RoundedBackgroundDrawable(PlayerVideoListAdapter adapter) {
        this.owner = adapter;
    }

    public GradientDrawable applyStyle(int radius, int strokeWidth, int strokeColor, int color) {
        setCornerRadius((float) radius);
        setStroke(strokeWidth, strokeColor);
        setColor(color);
        return this;
    }
}
