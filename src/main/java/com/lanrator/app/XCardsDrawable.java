/*
 * A GradientDrawable that StarProductAdapter uses behind the icon of rows whose title contains
 * "X-Cards"; configure sets radius, stroke and fill, then returns itself.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class XCardsDrawable extends GradientDrawable{

final StarProductAdapter adapter;

XCardsDrawable(StarProductAdapter adapter){
	this.adapter=adapter;
}

public GradientDrawable configure(int radius, int borderWidth, int borderColor, int bgColor){
	setCornerRadius((float)radius);
	setStroke(borderWidth, borderColor);
	setColor(bgColor);
	return this;
}
}
