/*
 * GradientDrawable with a chained setter that applies one radius to all corners and a fill colour,
 * then returns itself for direct use in setBackground.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class RoundedColorDrawable3 extends GradientDrawable {
	final CommentsSheet host;
	RoundedColorDrawable3(CommentsSheet host) { this.host = host; }

	public GradientDrawable withRadiusAndColor(int TOPRIGHTRADIUS, int GREY) {
		setCornerRadius(TOPRIGHTRADIUS);
		setColor(GREY);
		return this;
	}
}
