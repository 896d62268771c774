/*
 * Handles a tap on one store row of StarExchangeActivity. The row's title, price and id are saved
 * to the activity's storeDataPrefs. The converter dialog then opens, unless the item's level is
 * "premium" and the saved user level is "1", in which case an upgrade toast appears instead.
 * Neither the converter nor these toasts appear unless premiumPrefs holds a "level".
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class ProductClickListener implements View.OnClickListener {

	final StarProductAdapter adapter;

	/**
	 * This is the adapter position captured at bind time; every click looks the item up in
	 * adapter.items by this index.
	 */
	private final int position;

	ProductClickListener(StarProductAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (!adapter.activity.isLoaded) {
			final View cashToast;
			final TextView toastMessage;
			final ImageView toastIcon;
			Toast cashToastInstance;
			// While isLoaded is false, a title containing "Cash" only gets an in-progress toast,
			// and nothing is saved.
			if (((String) adapter.items.get((int) position).get("title").toString()).contains("Cash")) {
				cashToast = adapter.activity.getLayoutInflater().inflate(R.layout.toast_message, null);
				toastMessage = (TextView) cashToast.findViewById(R.id.toastMessageText);
				toastIcon = (ImageView) cashToast.findViewById(R.id.toastMessageIcon);
				toastMessage.setText("ငွေလဲလှယ်မှု လုပ်ဆောင်နေသည်။");
				toastIcon.setImageResource(R.drawable.ic_autorenew_black);
				// Any duration other than Toast.LENGTH_LONG is shown for the short period, so 800
				// behaves as LENGTH_SHORT.
				cashToastInstance = Toast.makeText(adapter.activity.getApplicationContext(), "", 800);
				cashToastInstance.setView(cashToast);
				cashToastInstance.show();
				return;
			}
			// Title, price under the key "amount", and id are each committed synchronously, so all
			// three are stored before any dialog opens.
			adapter.activity.storeDataPrefs.edit().putString("title", adapter.items.get((int) position).get("title").toString()).commit();
			adapter.activity.storeDataPrefs.edit().putString("amount", adapter.items.get((int) position).get("price").toString()).commit();
			adapter.activity.storeDataPrefs.edit().putString("id", adapter.items.get((int) position).get("id").toString()).commit();
			// Trace: a stored level "1" with item level "premium" shows the upgrade toast; a
			// stored level "2", or any non-premium item, opens the converter; no stored level
			// opens nothing.
			if (adapter.activity.premiumPrefs.contains("level")) {
				if (adapter.items.get((int) position).get("level").toString().equals("premium")) {
					if (adapter.activity.premiumPrefs.getString("level", "").equals("1")) {
						cashToast = adapter.activity.getLayoutInflater().inflate(R.layout.toast_message, null);
						toastMessage = (TextView) cashToast.findViewById(R.id.toastMessageText);
						toastIcon = (ImageView) cashToast.findViewById(R.id.toastMessageIcon);
						cashToastInstance = Toast.makeText(adapter.activity.getApplicationContext(), "", 800);
						cashToastInstance.setView(cashToast);
						cashToastInstance.show();
						toastMessage.setText("Upgrade to Premium to unlock Cash Exchange! Convert your Stars directly  to KBZ Pay.");
						toastIcon.setImageResource(R.drawable.ic_arrow_upward_white);
						return;
					} 
					adapter.activity.converter.show(adapter.activity.getSupportFragmentManager(), adapter.activity.converter.getTag());
					return;
				} else adapter.activity.converter.show(adapter.activity.getSupportFragmentManager(), adapter.activity.converter.getTag());
			}
			return;
		} else {
			adapter.activity.storeDataPrefs.edit().putString("title", adapter.items.get((int) position).get("title").toString()).commit();
			adapter.activity.storeDataPrefs.edit().putString("amount", adapter.items.get((int) position).get("price").toString()).commit();
			adapter.activity.storeDataPrefs.edit().putString("id", adapter.items.get((int) position).get("id").toString()).commit();
			if (adapter.activity.premiumPrefs.contains("level")) {
				if (adapter.items.get((int) position).get("level").toString().equals("premium")) {
					if (adapter.activity.premiumPrefs.getString("level", "").equals("1")) {
						View cashToast = adapter.activity.getLayoutInflater().inflate(R.layout.toast_message, null);
						TextView toastMessage = (TextView) cashToast.findViewById(R.id.toastMessageText);
						ImageView toastIcon = (ImageView) cashToast.findViewById(R.id.toastMessageIcon);
						Toast cashToastInstance = Toast.makeText(adapter.activity.getApplicationContext(), "", 800);
						cashToastInstance.setView(cashToast);
						cashToastInstance.show();
						toastMessage.setText("Upgrade to Premium to unlock Cash Exchange! Convert your Stars directly  to KBZ Pay.");
						toastIcon.setImageResource(R.drawable.ic_arrow_upward_white);
						return;
					} 
					adapter.activity.converter.show(adapter.activity.getSupportFragmentManager(), adapter.activity.converter.getTag());
					return;
				} else adapter.activity.converter.show(adapter.activity.getSupportFragmentManager(), adapter.activity.converter.getTag());
			}
			return;
		}
	}
}
