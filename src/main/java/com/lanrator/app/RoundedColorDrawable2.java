package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class RoundedColorDrawable2 extends GradientDrawable {
  final com.lanrator.app.XCardSheet owner;

  RoundedColorDrawable2(com.lanrator.app.XCardSheet owner) {
      super();
        this.owner = owner;
    }

    /**
     * Returns this so the drawable can be styled and passed to setBackground in one expression.
     */
    public android.graphics.drawable.GradientDrawable setRadiusAndColor(int radius, int color) {
      super.setCornerRadius(radius);
      super.setColor(color);
      return this;
  }
}
