/*
 * Click listener that finishes the StarExchangeActivity it was built with, closing that screen.
 */
package com.lanrator.app;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {

	final StarExchangeActivity activity;

	CloseActivityClickListener(StarExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
