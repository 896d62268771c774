/*
 * After the bounce animation, refuses an empty code with a toast. Otherwise it disables verifyText
 * and calls submitInputCode; VerifyResultCallback re-enables verifyText when the code is rejected.
 */
package com.lanrator.app;

import android.view.View;

class VerifyCodeClick implements View.OnClickListener {
    final MmpayoutActivity activity;
	VerifyCodeClick(MmpayoutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View _view) {
		activity._bounceclick(activity.otpInputCard);
		if (activity.otpInput.getText().toString().equals("")) {
			AppUtils.showToast(activity.getApplicationContext(), "Empty code");
		} else {
			activity.verifyText.setEnabled(false);
			activity.submitInputCode();
		}
	}
}
