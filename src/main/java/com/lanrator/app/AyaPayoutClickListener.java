/*
 * Handles a tap on one payout option in the method dialog: opens MmpayoutActivity with extra type
 * "aya", then closes the dialog.
 */
package com.lanrator.app;

import android.view.View;

class AyaPayoutClickListener implements View.OnClickListener {
	
	final PayoutOptionsClickListener outer;
	
	AyaPayoutClickListener(PayoutOptionsClickListener outer){this.outer = outer;}
	
	@Override
	public void onClick(View _view) {
		outer.activity.openIntent.setClass(outer.activity.getApplicationContext(), MmpayoutActivity.class);
						outer.activity.openIntent.putExtra("type", "aya");
						outer.activity.startActivity(outer.activity.openIntent);
						// This is the dialog that PayoutOptionsClickListener stored on the
						// activity just before it attached this listener.
						outer.activity.dialog.dismiss();
	}
}
