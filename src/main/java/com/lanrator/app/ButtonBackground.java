package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class ButtonBackground extends GradientDrawable {
  final HomeSheetFragment owner;

  ButtonBackground(HomeSheetFragment owner) {
      super();
        this.owner = owner;
    }

    /**
     * Returns this so it can be styled and handed to setBackground in one expression.
     */
    public android.graphics.drawable.GradientDrawable setRadiusAndColor(int radius, int color) {
      super.setCornerRadius(radius);
      super.setColor(color);
      return this;
  }
}
