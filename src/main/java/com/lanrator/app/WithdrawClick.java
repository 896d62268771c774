/*
 * Submits the payout only when the email is verified and both account name and phone are filled.
 * After the bounce animation it shows a loading dialog that can't be cancelled, with a transparent
 * window. It then calls submitPaymentMethod with the activity's token. Otherwise it shows a
 * generic failure toast.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

class WithdrawClick implements View.OnClickListener {
    final MmpayoutActivity activity;
	WithdrawClick(MmpayoutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View _view) {
		activity._bounceclick(activity.refreshCard);
		if ((activity.isVerified && (!activity.accountNameInput.getText().toString().equals("") && !activity.phoneInput.getText().toString().equals("")))) {
			activity.dialog = new AlertDialog.Builder(activity).create();
			_view = activity.getLayoutInflater().inflate(R.layout.animation_loading, null);
			activity.dialog.setView(_view);
			activity.dialog.setCancelable(false);
			activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
			activity.dialog.show();
			activity.submitPaymentMethod(activity.token);
		} else {
			AppUtils.showToast(activity.getApplicationContext(), "❌️ Something went wrong");
		}
	}
}
