/*
 * Handles the claim reply for the reward screen. It first closes the loading dialog that
 * ClaimClickListener opened. If the body mentions "claimed", it shows a short custom toast.
 * Otherwise it builds a result dialog whose image and text depend on which reward key the body
 * contains. Both paths read and write dialogs held on RewardFragment.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

class ClaimCallback implements ApiCallback {
	final RewardFragment fragment;
	
	ClaimCallback(RewardFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(String url, String content, HashMap<String, Object> headers) {
	  try {
		// The dialog is dismissed first, so the non-cancelable loading dialog goes away before
		// either result is shown.
		fragment.loadingDialog.dismiss();
		// The tests are substring matches on the raw JSON with the quotes included, so the word
		// must appear as a quoted token. The claimed case is checked before any reward key.
		if (content.contains("\"claimed\"")) {
			View layout = fragment.getActivity().getLayoutInflater().inflate(R.layout.custom_toast,null);
			TextView titleTv = layout.findViewById(R.id.titleTv);
			ImageView messageTv = layout.findViewById(R.id.messageTv);
			titleTv.setText("လက်ဆောင်အား ထုတ်ယူပြီးပါပြီ။");
			messageTv.setImageResource(R.drawable.no_white);
			Toast t = Toast.makeText(fragment.getContext().getApplicationContext(), "", 800);
			t.setView(layout);
			t.show();
		}
		else {
			fragment.resultDialog = new AlertDialog.Builder(fragment.getActivity()).create();
			View inflate = fragment.getActivity().getLayoutInflater().inflate(R.layout.claim_result,null);
			fragment.resultDialog.setView(inflate);
			ImageView imageview1 = inflate.findViewById(R.id.imageview1);
			TextView textview1 = inflate.findViewById(R.id.textview1);
			// Reward keys are checked in the order x_card, premium, star. If none matches, the
			// dialog still opens with the layout's default image and text.
			if (content.contains("\"x_card\"")) {
				imageview1.setImageResource(R.drawable.xcard);
				textview1.setText("\u1002\u102f\u100f\u103a\u101a\u1030\u1015\u102b\u1010\u101a\u103a! \u101e\u1004\u103a\u1037 X-Card 20 \u101b\u101b\u103e\u102d\u1015\u102b\u101e\u100a\u103a\u104b");
			}
			else {
				if (content.contains("\"premium\"")) {
					imageview1.setImageResource(R.drawable.emoji_premium);
					textview1.setText("\u1002\u102f\u100f\u103a\u101a\u1030\u1015\u102b\u1010\u101a\u103a! \u101e\u1004\u103a\u1037\u1000 \u1021\u1001\u102f\u1001\u103b\u102d\u1014\u103a\u1000\u1005\u1015\u103c\u102e\u1038 Premium User \u1016\u103c\u1005\u103a\u1001\u103d\u1004\u103a\u1037 \u1010\u101c\u101b\u101b\u103e\u102d\u101b\u1015\u102b\u101e\u100a\u103a\u104b");
				}
				else {
					if (content.contains("\"star\"")) {
						imageview1.setImageResource(R.drawable.emoji_star);
						textview1.setText("\u1002\u102f\u100f\u103a\u101a\u1030\u1015\u102b\u1010\u101a\u103a! \u101e\u1004\u103a\u10376,500 Star \u101b\u101b\u103e\u102d\u1015\u102b\u101e\u100a\u103a\u104b");
					}
				}
			}
			fragment.resultDialog.setCancelable(true);
			fragment.resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			fragment.resultDialog.show();
		}
	  } catch(Exception e) {}
	}
	
	/**
	 * On failure the loading dialog is closed and no message is shown.
	 */
	@Override
	public void onFailure2(String url, String error) {
	  try {
		fragment.loadingDialog.dismiss();
	  } catch(Exception e) {}
	}
}
