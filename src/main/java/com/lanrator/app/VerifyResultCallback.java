/*
 * Applies the verification reply on the payout screen. A reply containing true shows a check toast
 * and sets isVerified, which WithdrawClick requires. It also relabels verifyText, disables resend
 * and gives the withdraw layout a two-color, left-to-right gradient with square corners. Any other
 * reply re-enables and relabels verifyText, then toasts "expired" when the reply contains that
 * word and "wrong" otherwise. Failures do nothing, so verifyText stays disabled after a transport
 * error.
 */
package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

class VerifyResultCallback implements ApiCallback {
    final MmpayoutActivity activity;
	VerifyResultCallback(MmpayoutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String tag, String response, HashMap<String, Object> responseHeaders) {
		// This is a substring match: any reply that contains true anywhere, e.g. {"valid":true},
		// counts as success.
		if (response.contains("true")) {
			View _customToast = activity.getLayoutInflater().inflate(R.layout.custom_toast, null);
			TextView _main = _customToast.findViewById(R.id.main);
			ImageView _image = _customToast.findViewById(R.id.image);
			Toast _Toast = Toast.makeText(activity.getApplicationContext(), "", 800);
			_Toast.setView(_customToast);
			_Toast.show();
			_main.setText("Gmail \u1000\u102d\u102f\u1021\u1010\u100a\u103a\u1015\u103c\u102f\u1015\u103c\u102e\u1038\u104b");
			_image.setImageResource(R.drawable.ic_check_white_24dp);
			activity.isVerified = true;
			activity.verifyText.setText("\u1021\u1010\u100a\u103a\u1015\u103c\u102f\u1015\u103c\u102e\u1038\u104b");
			activity.resendText.setEnabled(false);
			GradientDrawable _gradientDrawable = new GradientDrawable();
			int[] _color = new int[] {0xFF9C27B0, 0xFF0844FF};
			_gradientDrawable.setColors(_color);
			_gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
			_gradientDrawable.setCornerRadius((float)0);
			activity.withdrawLayout.setBackground(_gradientDrawable);
		} else {
			activity.verifyText.setEnabled(true);
			activity.verifyText.setText("Gmail ကိုအတည်ပြုပါ");
			if (response.contains("expired")) {
				AppUtils.showToast(activity.getApplicationContext(), "❌️ Code is expired");
			} else {
				AppUtils.showToast(activity.getApplicationContext(), "❌️ Code is wrong.");
			}
		}
	}
	
	@Override
	public void onFailure2(String tag, String message) {
	}

}
