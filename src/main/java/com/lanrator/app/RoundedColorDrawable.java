/*
 * A GradientDrawable whose roundedWithColor sets the corner radius and solid fill and returns
 * itself, so it can be created and styled in one expression.
 */
package com.lanrator.app;

class RoundedColorDrawable extends android.graphics.drawable.GradientDrawable {

	final PremiumMemberBottomSheet dialog;

	RoundedColorDrawable(PremiumMemberBottomSheet bottomSheet)
	{
		dialog = bottomSheet;
	}

	public android.graphics.drawable.GradientDrawable roundedWithColor(int radius, int color) {
		setCornerRadius(radius);
		setColor(color);
		return this;
	}
}
