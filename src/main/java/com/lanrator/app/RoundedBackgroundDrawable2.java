/*
 * A GradientDrawable whose buildBackground sets the corner radius and fill color on itself and
 * returns itself, so a row background is made in one chained expression.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class RoundedBackgroundDrawable2 extends GradientDrawable {
  final SearchResultsAdapter owner;
  RoundedBackgroundDrawable2(final SearchResultsAdapter keyword) {
    owner = keyword;
  }

  public GradientDrawable buildBackground(int _radius, int _color) {
    setCornerRadius(_radius);
    setColor(_color);
    return this;
  }
}
