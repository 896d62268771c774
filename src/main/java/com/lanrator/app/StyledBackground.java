/*
 * A GradientDrawable whose applyStyle sets corner radius, stroke width and color, and fill color
 * in one call. It returns the same drawable, so the result can go straight into setBackground.
 */
package com.lanrator.app;

class StyledBackground extends android.graphics.drawable.GradientDrawable {
    final VideoListAdapter adapter;

    StyledBackground(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    public android.graphics.drawable.GradientDrawable applyStyle(int cornerRadius, int strokeWidth, int strokeColor, int fillColor) {
        this.setCornerRadius(cornerRadius);
        this.setStroke(strokeWidth, strokeColor);
        this.setColor(fillColor);
        return this;
    }
}
