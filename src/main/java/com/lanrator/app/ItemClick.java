/*
 * Opens the detail screen for one notification row. It plays the bounce on the card and copies the
 * item's title, body, type and date into the activity's shared intent. It then starts ViewActivity
 * and asks the activity to fetch that notification's detail by id.
 */
package com.lanrator.app;

import android.view.View;

import androidx.cardview.widget.CardView;

class ItemClick implements View.OnClickListener {
    final NotificationAdapter adapter;
    private final CardView main;
	private final int position;
	ItemClick(NotificationAdapter adapter, CardView main, int position) {
		this.adapter = adapter;
		this.main = main;
		this.position = position;
	}
	
	@Override
	public void onClick(View _view) {
		adapter.activity._bounceclick(main);
		adapter.activity.intent.setClass(adapter.activity.getApplicationContext(), ViewActivity.class);
		// Each get(...).toString() throws if the key is missing or null, so items need all five
		// keys.
		adapter.activity.intent.putExtra("title", adapter.items.get((int)position).get("title").toString());
		adapter.activity.intent.putExtra("body", adapter.items.get((int)position).get("body").toString());
		adapter.activity.intent.putExtra("type", adapter.items.get((int)position).get("type").toString());
		adapter.activity.intent.putExtra("date", adapter.items.get((int)position).get("date").toString());
		adapter.activity.startActivity(adapter.activity.intent);
		adapter.activity.fetchNotificationDetail(adapter.items.get((int)position).get("id").toString());
	}
}
