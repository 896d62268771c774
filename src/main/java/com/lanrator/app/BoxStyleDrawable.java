/*
 * Rounded, bordered GradientDrawable that PurchaseSheetFragment configures in a single call.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class BoxStyleDrawable extends GradientDrawable{

		final PurchaseSheetFragment fragment;

		BoxStyleDrawable(PurchaseSheetFragment fragment) {
			this.fragment = fragment;
		}

		/**
		 * Styles this instance in place and returns it, so the result can be passed straight to
		 * setBackground; a second call overwrites the first style.
		 */
		public GradientDrawable createBoxStyle(int _radius, int _borderWidth, int _strokeColor, int _solidColor) {
			this.setCornerRadius(_radius);
			this.setStroke(_borderWidth, _strokeColor);
			this.setColor(_solidColor);
			return this;
		}
	}
