/*
 * Ends the payout activity when its attached view is clicked.
 */
package com.lanrator.app;

import android.view.View;

class CloseClickListener3 implements View.OnClickListener {
	final MmpayoutActivity activity;
	
	CloseClickListener3(MmpayoutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View _view) {
		activity.finish();
	}
}
