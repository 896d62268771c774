/*
 * GradientDrawable with a fluent configure step that sets corner radius, stroke width, stroke
 * color (color1) and fill color (color2), then returns itself.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class RoundedBox extends GradientDrawable {
final MonetizationRequestActivity activity;
	
	RoundedBox(MonetizationRequestActivity activity) {
		this.activity = activity;
	}
	
	public GradientDrawable configure(int radius, int stroke, int color1, int color2) {
		setCornerRadius((float)radius);
		setStroke(stroke, color1);
		setColor(color2);
		return this;
	}
}
