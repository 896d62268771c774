/*
 * Finishes an exchange on UsdtostarActivity. It hides the spinner, parses the reply into cache and
 * branches on status. On "success" it shows a toast with the star count and opens SuccessActivity
 * with a receipt text; any other status restores the button label and shows an error toast.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.HashMap;

class ExchangeResultCallback implements ApiCallback{

		final UsdtostarActivity activity;

		ExchangeResultCallback(UsdtostarActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onSuccess(String _tag, String _response, HashMap<String, Object> _responseHeaders){

			try {
				// The spinner is hidden before parsing, so it disappears even when the reply
				// cannot be parsed.
				activity.loadingBar.setVisibility( View.GONE );
				activity.cache = new Gson().fromJson(_response, new ExchangeResultTypeToken(this).getType());
				if (activity.cache.get("status").toString().equals("success")) {
					activity.statusText.setText( "Exchanged" );
					activity.hiddenIcon.setVisibility( View.VISIBLE );
					// Gson turns a numeric stars_received of 250 into Double, so the toast reads
					// "You have earned 250.0 stars."
					View customView = activity.getLayoutInflater().inflate(R.layout.compact_toast, null); TextView msgText = customView.findViewById(R.id.msg); ImageView iconView = customView.findViewById(R.id.icon); Toast customToast = Toast.makeText(activity.getApplicationContext(), "", 800); customToast.setView(customView); customToast.show(); msgText.setText("You have earned ".concat(activity.cache.get("stars_received").toString().concat(" stars."))); iconView.setImageResource(R.drawable.coins);
					activity.intent.setClass(activity.getApplicationContext(), SuccessActivity.class);
					// The nested concat joins four blocks with blank lines: a fixed heading, "Cash
					// amount : " plus cash_exchanged, "Star received : " plus stars_received, and
					// "Transaction Id : " plus transaction_id.
					activity.intent.putExtra("text", "\u2705\ufe0f Successfully exchanged Cash for Stars \u2b50".concat("\n\n".concat("Cash amount : ".concat(activity.cache.get("cash_exchanged").toString().concat("\n\n".concat("Star received : ".concat(activity.cache.get("stars_received").toString().concat("\n\n".concat("Transaction Id : ".concat(activity.cache.get("transaction_id").toString()))))))))));
					activity.startActivity(activity.intent);
				} else {
					activity.statusText.setText( "Exchange" );
					AppUtils.showToast(activity.getApplicationContext(), "\u274c\ufe0f Something went wrong!");
				}
			} catch (Exception e) {
			}
		}
		
		/**
		 * On failure the spinner and "Exchanging..." text stay as ExchangeClickListener left them.
		 */
		@Override
		public void onFailure2(String _tag, String _message){

		}
	}
