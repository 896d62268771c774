/*
 * A GradientDrawable for a popup row: styleShape applies radius, stroke and fill in one call and
 * returns the same drawable, ready to pass to setBackground.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class ItemBackgroundDrawable extends GradientDrawable {
        final OptionsPopupClickListener parent;

        ItemBackgroundDrawable(OptionsPopupClickListener parent) {
            this.parent = parent;
        }

        public GradientDrawable styleShape(int cornerRadius, int strokeWidth, int strokeColor, int fillColor) {
            this.setCornerRadius(cornerRadius);
            this.setStroke(strokeWidth, strokeColor);
            this.setColor(fillColor);
            return this;
        }
    }
