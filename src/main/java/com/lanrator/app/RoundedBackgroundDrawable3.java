/*
 * A GradientDrawable tied to StarExchangeActivity; configure applies corner radius, stroke width
 * and colour, and fill colour, then returns itself so the call can be chained straight into
 * setBackground.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class RoundedBackgroundDrawable3 extends GradientDrawable{

final StarExchangeActivity activity;

RoundedBackgroundDrawable3(StarExchangeActivity activity){
	this.activity=activity;
}

public GradientDrawable configure(int radius, int borderWidth, int borderColor, int bgColor){
	setCornerRadius((float)radius);
	setStroke(borderWidth, borderColor);
	setColor(bgColor);
	return this;
}
}
