/*
 * Rounded drawable used as the plan card background for the first title keyword checked.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class RoundedXCardsBackground extends GradientDrawable {
	final PurchaseSheetFragment fragment;

	RoundedXCardsBackground(PurchaseSheetFragment fragment) {
		super();

		this.fragment = fragment;
	}

	/**
	 * Sets radius, stroke and fill on itself and returns itself. setupUi passes radius 90 with a
	 * zero-width stroke and a light fill.
	 */
	public GradientDrawable buildBackground(int radius, int strokeWidth, int strokeColor, int fillColor) {
		this.setCornerRadius(radius);
		this.setStroke(strokeWidth, strokeColor);
		this.setColor(fillColor);
		return this;
	}
}
