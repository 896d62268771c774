/*
 * Rounded, stroked background whose configure call sets radius, stroke and fill in one step. It
 * returns itself so it can go straight into setBackground.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class RoundedBackground3 extends GradientDrawable {
    final VideoAdapter adapter;

    RoundedBackground3(VideoAdapter videoAdapter) {
        this.adapter = videoAdapter;
    }

    public GradientDrawable configure(int radius, int strokeWidth, int strokeColor, int fillColor) {
        setCornerRadius(radius);
        setStroke(strokeWidth, strokeColor);
        setColor(fillColor);
        return this;
    }
}
