/*
 * A GradientDrawable for the duration badge that applyStyle configures in one call and returns, so
 * it can be passed straight to setBackground.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class RoundedBadgeDrawable extends GradientDrawable {
   final SearchVideoResultsAdapter adapter;
   
   RoundedBadgeDrawable(SearchVideoResultsAdapter adapter) {
      this.adapter = adapter;
   }
   public GradientDrawable applyStyle(int radius, int strokeWidth, int accentColor, int fillColor) {
      this.setCornerRadius(radius);
      this.setStroke(strokeWidth, accentColor);
      this.setColor(fillColor);
      return this;
   }
}
