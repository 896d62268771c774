/*
 * Closes the monetization request screen when the view this listener is attached to is clicked.
 */
package com.lanrator.app;

import android.view.View;

class CloseClick implements View.OnClickListener {
    final MonetizationRequestActivity activity;
	CloseClick(MonetizationRequestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View _view) {
		activity.finish();
	}
}
