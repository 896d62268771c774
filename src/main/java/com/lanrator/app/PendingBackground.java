package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

/**
 * Rounded fill for credit rows. The adapter creates a new instance on each bind, since styling
 * changes this drawable itself.
 */
class PendingBackground extends GradientDrawable {

    final TransactionAdapter adapter;

    PendingBackground(TransactionAdapter adapter) { this.adapter = adapter; }

    /**
     * Returns this drawable, so a single call both styles it and supplies the background.
     */
    public GradientDrawable styleBackground(int cornerRadius, int strokeWidth, int strokeColor, int fillColor) {
        // Set the corner radius for the background
        setCornerRadius(cornerRadius);

        // Set the stroke width and color for the background border
        setStroke(strokeWidth, strokeColor);

        // Set the fill color for the background
        setColor(fillColor);

        // Return the customized GradientDrawable
        return this;
    }
}
