/*
 * GradientDrawable whose configure sets corner radius, stroke width and color, and fill color,
 * then returns itself for use in a setBackground call.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class DialogRoundedBackground extends GradientDrawable {
    final AdDialogFragment activity;

    DialogRoundedBackground(AdDialogFragment activity) {
        this.activity = activity;
    }

    public GradientDrawable configure(int radius, int stroke, int strokeColor, int fillColor) {
        setCornerRadius(radius);
        setStroke(stroke, strokeColor);
        setColor(fillColor);
        return this;
    }
}
