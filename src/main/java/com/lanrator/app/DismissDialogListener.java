/*
 * Button listener for the payout rules dialog. The empty body is enough because an AlertDialog
 * closes itself after a button's listener returns.
 */
package com.lanrator.app;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
	
	final PaymentInfoClickListener outer;
	
	DismissDialogListener(PaymentInfoClickListener outer){this.outer = outer;}
	
	@Override
	public void onClick(DialogInterface _dialog, int _which) {
		
	}
}
