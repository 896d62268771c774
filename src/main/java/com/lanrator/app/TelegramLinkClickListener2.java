/*
 * Opens a fixed channel link through the fragment's shared starIntent, reached via the
 * PremiumPlusClickListener that created this listener. Setting the action and data on each click
 * overwrites whatever the intent held before.
 */
package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class TelegramLinkClickListener2 implements View.OnClickListener{

final PremiumPlusClickListener listener;

	TelegramLinkClickListener2(PremiumPlusClickListener listener){
		this.listener=listener;
	}
	@Override
	public void onClick(View p1) {
		listener.fragment.starIntent.setAction(Intent.ACTION_VIEW);
		listener.fragment.starIntent.setData(Uri.parse("https://t.me/example_channel"));
		listener.fragment.startActivity(listener.fragment.starIntent);
	}
}
