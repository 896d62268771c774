/*
 * Handles the monetization submit button. After the bounce animation, it goes ahead only when
 * isLoading and isBusy are both true and both check boxes are ticked. It then requests the user
 * status with userToken and shows a loading dialog that can't be cancelled, with a transparent
 * window. Otherwise it shows a custom toast with a cross icon.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class SubmitClick implements View.OnClickListener {
    final MonetizationRequestActivity activity;
	SubmitClick(MonetizationRequestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View _view) {
		activity._bounceclick(activity.cardMain);
		// isLoading is set by ScoreCallback and isBusy by FlagCallback.
		if (activity.isLoading && activity.isBusy && activity.checkCrew.isChecked() && activity.checkExtra.isChecked()) {
			activity.fetchUserStatus(activity.userToken);
			activity.dialog = new AlertDialog.Builder(activity).create();
			_view = activity.getLayoutInflater().inflate(R.layout.animation_loading, null);
			activity.dialog.setView(_view);
			activity.dialog.setCancelable(false);
			activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
			activity.dialog.show();
		} else {
			View _customToast = activity.getLayoutInflater().inflate(R.layout.custom_toast, null);
			TextView _main = _customToast.findViewById(R.id.main);
			ImageView _image = _customToast.findViewById(R.id.image);
			_main.setText("မပြည်စုံပါ။");
			_image.setImageResource(R.drawable.ic_clear_white_24dp);
			Toast _Toast = Toast.makeText(activity.getApplicationContext(), "", 800);
			_Toast.setView(_customToast);
			_Toast.show();
		}
	}
}
