/*
 * Finishes a purchase for PurchaseSheetFragment. It dismisses the progress dialog, parses the body
 * into extraData and checks "success". On success it opens SuccessActivity with summary_text and
 * passes the same text to sendPurchaseNotification; otherwise it shows a compact custom toast. The
 * failure path only dismisses the dialog.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.HashMap;

class ExchangeResponseCallback implements ApiCallback{

		final PurchaseSheetFragment fragment;

		ExchangeResponseCallback(PurchaseSheetFragment fragment) {
			this.fragment = fragment;
		}
		
		@Override
		public void onSuccess(String _tag, String _response, HashMap<String, Object> _responseHeaders){

			try {
				// The dialog is dismissed before parsing, so it closes even when parsing or a
				// later step throws.
				fragment.purchaseDialog.dismiss();
				fragment.extraData = new Gson().fromJson(_response, new ExchangeResponseTypeToken(this).getType());
				// The check compares the string form, so both a JSON boolean true and the string
				// "true" count as success.
				if (fragment.extraData.get("success").toString().equals("true")) {
					fragment.shareIntent.setClass(fragment.getContext().getApplicationContext(), SuccessActivity.class);
					fragment.shareIntent.putExtra("text", fragment.extraData.get("summary_text").toString());
					fragment.startActivity(fragment.shareIntent);
					fragment.sendPurchaseNotification(fragment.extraData.get("summary_text").toString());
				} else {
					View customView = fragment.getActivity().getLayoutInflater().inflate(R.layout.compact_toast, null);
					TextView msgText = customView.findViewById(R.id.msg);
					ImageView iconView = customView.findViewById(R.id.icon);
					Toast customToast = Toast.makeText(fragment.getContext().getApplicationContext(), "", 800);
					customToast.setView(customView);
					customToast.show();
					// Text and icon are set after show(); they still appear because the toast
					// displays this same view object.
					msgText.setText("Something went wrong.");
					iconView.setImageResource(R.drawable.icon_report_problem_twotone);
				}
			} catch (Exception e) {
			}
		}
		
		@Override
		public void onFailure2(String _tag, String _message){
			// Any exception thrown by dismiss is ignored.
			try {
				fragment.purchaseDialog.dismiss();
			} catch (Exception e) {}
		}
	}
