/*
 * A rounded drawable for ReferralProgramActivity whose configure call sets radius, stroke and fill
 * together and returns itself for direct use in setBackground.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class ReferralActivityBackground extends GradientDrawable {
   final ReferralProgramActivity activity;

   ReferralActivityBackground(ReferralProgramActivity activity) {
      super();
      this.activity = activity;
   }

   public GradientDrawable configure(int radius, int strokeWidth, int strokeColor, int fillColor) {
      this.setCornerRadius(radius);
      this.setStroke(strokeWidth, strokeColor);
      this.setColor(fillColor);
      return this;
   }
}
