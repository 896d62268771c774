/*
 * Click listener for the zone field that keeps a fragment reference and does nothing on click.
 */
package com.lanrator.app;

import android.view.View;

class NoOpClickListener5 implements View.OnClickListener {
	final PurchaseSheetFragment fragment;

	NoOpClickListener5(PurchaseSheetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
	}
}
