/*
 * Opens the URI held in the activity's pendingKey through a view intent, then requests ad details
 * if lastAdId is not empty.
 */
package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenUrlClickListener implements View.OnClickListener {
	
	final IncomeActivity activity;
	
	OpenUrlClickListener(IncomeActivity activity){this.activity = activity;}
	
	@Override
	public void onClick(View _view) {
		// This is the activity's shared intent, so the action and data set here stay on it after
		// the click.
		activity.shareIntent.setAction(Intent.ACTION_VIEW);
						activity.shareIntent.setData(Uri.parse(activity.pendingKey));
						activity.startActivity(activity.shareIntent);
						if (!activity.lastAdId.equals("")) {
							activity.requestAdDetails(activity.lastAdId);
						}
	}
}
