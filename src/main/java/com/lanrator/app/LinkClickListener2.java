/*
 * Opens the ad's direct link by pulsing the action card and then reusing the dialog's single
 * viewIntent. The intent is set to ACTION_VIEW with directLink before it is started.
 */
package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class LinkClickListener2 implements View.OnClickListener{
	final RewardAdDialog fragment;
	LinkClickListener2(RewardAdDialog fragment) { this.fragment = fragment; }
	@Override public void onClick(View v) {
		fragment.pulseView(fragment.actionCard);
		fragment.viewIntent.setAction(Intent.ACTION_VIEW);
		fragment.viewIntent.setData(Uri.parse(fragment.directLink));
		fragment.startActivity(fragment.viewIntent);
	}
}
