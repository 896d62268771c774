/*
 * Handles the withdrawal reply for the payout screen. It closes the progress dialog and parses the
 * JSON object into the activity's pendingParams map. When success is true, it opens
 * SuccessActivity with the summary text; otherwise it shows a failure toast.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.HashMap;

class WithdrawCallback implements ApiCallback {
	final MmpayoutActivity activity;
	
	WithdrawCallback(MmpayoutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String url, String content, HashMap<String, Object> headers) {
	  try {
		activity.dialog.dismiss();
		activity.pendingParams = new Gson().fromJson(content, new ResultTypeToken(this).getType());
		// success is compared as text, so both boolean true and the string "true" pass. A missing
		// success or summary key throws and ends in the catch block's toast.
		if (activity.pendingParams.get("success").toString().equals("true")) {
			activity.intent.setClass(activity.getApplicationContext(), SuccessActivity.class);
			activity.intent.putExtra("text", activity.pendingParams.get("summary").toString());
			activity.startActivity(activity.intent);
		}
		else {
			View layout = activity.getLayoutInflater().inflate(R.layout.custom_toast,null);
			TextView titleTv = layout.findViewById(R.id.titleTv);
			ImageView messageTv = layout.findViewById(R.id.messageTv);
			Toast t = Toast.makeText(activity.getApplicationContext(), "", 800);
			t.setView(layout);
			t.show();
			titleTv.setText("\u274c\ufe0f Withdrawal failed.");
			messageTv.setImageResource(R.drawable.failed);
		}
	  } catch(Exception e) {
		// Parse errors and missing keys end here with a plain failure toast instead of the custom
		// layout.
		Toast.makeText(activity.getApplicationContext(), "\u274c\ufe0f Withdrawal failed.", Toast.LENGTH_SHORT).show();
	  }
	}
	
	/**
	 * On failure only the dialog is closed and no message is shown.
	 */
	@Override
	public void onFailure2(String url, String error) {
		activity.dialog.dismiss();
	}
}
