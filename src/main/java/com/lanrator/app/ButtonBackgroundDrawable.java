/*
 * A GradientDrawable whose styleShape sets corner radius, stroke width, stroke colour and fill
 * colour in one chained call and returns itself, so the result can go straight into setBackground.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class ButtonBackgroundDrawable extends GradientDrawable {
        final OptionsPopupClickListener parent;

        ButtonBackgroundDrawable(OptionsPopupClickListener parent) {
            this.parent = parent;
        }

        public GradientDrawable styleShape(int cornerRadius, int strokeWidth, int strokeColor, int fillColor) {
            this.setCornerRadius(cornerRadius);
            this.setStroke(strokeWidth, strokeColor);
            this.setColor(fillColor);
            return this;
        }
    }
