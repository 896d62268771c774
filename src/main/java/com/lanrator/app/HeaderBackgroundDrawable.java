/*
 * A GradientDrawable for the popup header: styleShape applies radius, stroke and fill in one call
 * and returns the same drawable for direct use as a view background.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class HeaderBackgroundDrawable extends GradientDrawable {
        final OptionsPopupClickListener parent;

        HeaderBackgroundDrawable(OptionsPopupClickListener parent) {
            this.parent = parent;
        }

        public GradientDrawable styleShape(int cornerRadius, int strokeWidth, int strokeColor, int fillColor) {
            this.setCornerRadius(cornerRadius);
            this.setStroke(strokeWidth, strokeColor);
            this.setColor(fillColor);
            return this;
        }
    }
