/*
 * Updates the request screen from an API response by searching the response text for a status word
 * and then setting the activity's views to match that status. The callback holds the activity and
 * writes straight to its view fields.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

class RequestStatusCallback implements ApiCallback {
    final MonetizationRequestActivity activity;
	RequestStatusCallback(MonetizationRequestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String tag, String response, HashMap<String, Object> responseHeaders) {
		// The branches test "Pending", then "Reject", then "Success" as substrings, so a response
		// holding both "Reject" and "Success" takes the Reject branch. A response with none of
		// them leaves the screen unchanged.
		try {
			// For a pending request, a custom toast built from the inflated layout is shown,
			// submit is disabled and the main card is hidden.
			if (response.contains("Pending")) {
				View _customToast = activity.getLayoutInflater().inflate(R.layout.custom_toast, null);
				TextView _main = _customToast.findViewById(R.id.main);
				ImageView _image = _customToast.findViewById(R.id.image);
				_main.setText("စစ်ဆေးနေသည်။");
				_image.setImageResource(R.drawable.ic_hourglass_empty_white_24dp);
				Toast _Toast = Toast.makeText(activity.getApplicationContext(), "", 800);
				_Toast.setView(_customToast);
				_Toast.show();
				activity.textFooter.setText("စစ်ဆေးနေပါသည်။");
				activity.textSubmit.setEnabled(false);
				activity.layoutNotice.setVisibility(View.VISIBLE);
				activity.cardNotice.setVisibility(View.VISIBLE);
				activity.iconFooter.setImageResource(R.drawable.ic_perm_identity_white_24dp);
				activity.checkCrew.setChecked(true);
				activity.checkExtra.setChecked(true);
				activity.cardMain.setVisibility(View.GONE);
			} else if (response.contains("Reject")) {
				activity.layoutNotice.setVisibility(View.VISIBLE);
				activity.textFooter.setText("မအောင်မြင်ပါ။");
				activity.textSubmit.setEnabled(true);
				activity.cardNotice.setVisibility(View.VISIBLE);
				activity.iconFooter.setImageResource(R.drawable.ic_clear_white_24dp);
				activity.checkCrew.setChecked(true);
				activity.checkExtra.setChecked(true);
			} else if (response.contains("Success")) {
				activity.textFooter.setText("အောင်မြင်ပါသည်။");
				activity.textSubmit.setEnabled(false);
				activity.cardNotice.setVisibility(View.VISIBLE);
				// For a successful request, the notice card is shown but the notice layout is
				// hidden.
				activity.layoutNotice.setVisibility(View.GONE);
				activity.iconFooter.setImageResource(R.drawable.ic_check_white_24dp);
				activity.checkCrew.setChecked(true);
				activity.checkExtra.setChecked(true);
				activity.cardMain.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * When the request fails, the screen is left as it was.
	 */
	@Override
	public void onFailure2(String tag, String message) {
	}

}
