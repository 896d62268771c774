/*
 * A GradientDrawable whose styled method sets corner radius, stroke and fill in one call and
 * returns itself for inline use; the adapter reference is only stored.
 */
package com.lanrator.app;

class RoundedStrokeDrawable extends android.graphics.drawable.GradientDrawable {

	final ChannelAdapter adapter;

	RoundedStrokeDrawable(ChannelAdapter adapterContext) {
		adapter = adapterContext;
	}

	public android.graphics.drawable.GradientDrawable styled(int radius, int strokeWidth, int strokeColor, int fillColor) {
		setCornerRadius(radius);
		setStroke(strokeWidth, strokeColor);
		setColor(fillColor);
		return this;
	}
}
