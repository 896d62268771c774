/*
 * GradientDrawable whose single call sets the corner radius, outline stroke and fill color,
 * returning itself so it can be passed straight to a view.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class RoundedStrokeDrawable2 extends GradientDrawable {
    final ResetPasswordActivity activity;

    RoundedStrokeDrawable2(ResetPasswordActivity owner) {
        activity = owner;
    }

    public GradientDrawable setRoundedStroke(int radius, int strokeWidth, int color, int fillColor) {
        setCornerRadius(radius);
        setStroke(strokeWidth, color);
        setColor(fillColor);
        return this;
    }
}
