/*
 * A rounded drawable whose configure call sets radius, stroke and fill in one chained step and
 * returns itself for the idle tab's background.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class SecondTabInactiveBackground extends GradientDrawable {
   final SecondTabClickListener2 owner;

   SecondTabInactiveBackground(SecondTabClickListener2 owner) {
      super();
      this.owner = owner;
   }

   public GradientDrawable configure(int radius, int strokeWidth, int strokeColor, int fillColor) {
      this.setCornerRadius(radius);
      this.setStroke(strokeWidth, strokeColor);
      this.setColor(fillColor);
      return this;
   }
}
