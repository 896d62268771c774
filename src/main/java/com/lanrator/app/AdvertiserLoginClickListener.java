package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Patterns;
import android.view.View;

class AdvertiserLoginClickListener implements View.OnClickListener {

	final AdvertiserLoginActivity activity;

	AdvertiserLoginClickListener(AdvertiserLoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sends the entered e-mail with the stored user token; an invalid e-mail only marks the field.
	 */
	@Override
	public void onClick(View view) {
		activity._bounceclick(activity.loginCard);
		String email = activity.emailInput.getText().toString().trim();
		if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			activity.emailInput.setError("E-mail");
			return;
		}
		activity.dialog = new AlertDialog.Builder(activity).create();
		activity.dialog.setView(activity.getLayoutInflater().inflate(R.layout.progressbar, null));
		activity.dialog.setCancelable(false);
		activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		activity.dialog.show();
		activity.sendLoginRequest(email, activity.token);
	}
}
