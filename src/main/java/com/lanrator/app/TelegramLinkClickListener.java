package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class TelegramLinkClickListener implements View.OnClickListener {

	final AdvertiserLoginActivity activity;

	TelegramLinkClickListener(AdvertiserLoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the contact link with any app that handles VIEW.
	 */
	@Override
	public void onClick(View view) {
		activity.loginIntent.setAction(Intent.ACTION_VIEW);
		activity.loginIntent.setData(Uri.parse("https://t.me/example_channel"));
		activity.startActivity(activity.loginIntent);
	}
}
