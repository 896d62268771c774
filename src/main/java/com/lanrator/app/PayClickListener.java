/*
 * Handles the pay button. It plays the press animation on the pay card, then submits a purchase
 * through the fragment when the stored title contains one of six keywords. For the two wallet
 * titles, the user data is name(account) taken from the form, and a toast is shown instead when
 * both fields are empty. The four other titles send the fixed string of two dots.
 */
package com.lanrator.app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class PayClickListener implements View.OnClickListener {
	final PurchaseSheetFragment fragment;

	PayClickListener(PurchaseSheetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.animatePress(fragment.payCard);
		// The toast view is inflated on each tap but shown only on the empty-form path.
		LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.custom_toast, null);

		TextView toastText = (TextView) dialogView.findViewById(R.id.toast_message);
		ImageView toastIcon = (ImageView) dialogView.findViewById(R.id.toast_icon);

		if (fragment.storeDataPrefs.getString("title", "").contains("KBZ Pay")) {
			// The warning needs both fields to be empty, so one filled field is enough to submit.
			// For example, name abc and account 123 send abc(123).
			if ((fragment.accountInput.getText().toString().equals("") && fragment.nameInput.getText().toString().equals(""))) {
				toastText.setText("You forgot something.");
				toastIcon.setImageResource(R.drawable.empty);
				Toast toast = Toast.makeText(fragment.getContext().getApplicationContext(), "", 800);
				toast.setView(dialogView);
				toast.show();
			} else {
				fragment.submitPurchase(fragment.userTokenPrefs.getString("token", ""), fragment.storeDataPrefs.getString("id", ""), fragment.nameInput.getText().toString().concat("(".concat(fragment.accountInput.getText().toString().concat(")"))));
			}
		}
		if (fragment.storeDataPrefs.getString("title", "").contains("AYA Pay")) {
			if ((fragment.accountInput.getText().toString().equals("") && fragment.nameInput.getText().toString().equals(""))) {
				toastText.setText("You forgot something.");
				toastIcon.setImageResource(R.drawable.empty);
				Toast toast = Toast.makeText(fragment.getContext().getApplicationContext(), "", 800);
				toast.setView(dialogView);
				toast.show();
			} else {
				fragment.submitPurchase(fragment.userTokenPrefs.getString("token", ""), fragment.storeDataPrefs.getString("id", ""), fragment.nameInput.getText().toString().concat("(".concat(fragment.accountInput.getText().toString().concat(")"))));
			}
		}
		// These checks are separate ifs, not else-ifs, so a title containing several keywords
		// submits once per match, and each submit opens its own loading dialog.
		if (fragment.storeDataPrefs.getString("title", "").contains("X-Cards")) {
			fragment.submitPurchase(fragment.userTokenPrefs.getString("token", ""), fragment.storeDataPrefs.getString("id", ""), "..");
		}
		if (fragment.storeDataPrefs.getString("title", "").contains("Premium")) {
			fragment.submitPurchase(fragment.userTokenPrefs.getString("token", ""), fragment.storeDataPrefs.getString("id", ""), "..");
		}
		if (fragment.storeDataPrefs.getString("title", "").contains("Pro")) {
			fragment.submitPurchase(fragment.userTokenPrefs.getString("token", ""), fragment.storeDataPrefs.getString("id", ""), "..");
		}
		if (fragment.storeDataPrefs.getString("title", "").contains("Plus")) {
			fragment.submitPurchase(fragment.userTokenPrefs.getString("token", ""), fragment.storeDataPrefs.getString("id", ""), "..");
		}
	}
}
