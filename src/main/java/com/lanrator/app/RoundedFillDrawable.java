/*
 * GradientDrawable with a fluent setter that applies corner radius and fill color together and
 * returns itself for inline use.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class RoundedFillDrawable extends GradientDrawable {
    final RegionSelectionSheet fragment;
    RoundedFillDrawable(RegionSelectionSheet sheet) {
        fragment = sheet;
    }
    public GradientDrawable setRadiusAndColor(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
