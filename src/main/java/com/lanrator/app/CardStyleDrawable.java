/*
 * GradientDrawable for PurchaseSheetFragment that sets corner radius, stroke and fill in a single
 * call.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;

class CardStyleDrawable extends GradientDrawable{

		final PurchaseSheetFragment fragment;

		CardStyleDrawable(PurchaseSheetFragment fragment) {
			this.fragment = fragment;
		}

		/**
		 * Changes this same instance and returns it for chaining; calling it again replaces every
		 * earlier setting.
		 */
		public GradientDrawable createCardStyle(int _radius, int _borderWidth, int _strokeColor, int _solidColor) {
			this.setCornerRadius(_radius);
			this.setStroke(_borderWidth, _strokeColor);
			this.setColor(_solidColor);
			return this;
		}
	}
