/*
 * GradientDrawable for the dashboard whose configure sets radius, stroke and fill, then returns
 * itself so it can be chained into setBackground.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class RoundedBackground extends GradientDrawable {
    final AdvertisingDashboardActivity activity;

    RoundedBackground(AdvertisingDashboardActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable configure(int radius, int stroke, int strokeColor, int fillColor) {
        setCornerRadius(radius);
        setStroke(stroke, strokeColor);
        setColor(fillColor);
        return this;
    }
}
