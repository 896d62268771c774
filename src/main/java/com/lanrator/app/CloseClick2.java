/*
 * Finishes the notification screen when the view this listener is attached to is clicked.
 */
package com.lanrator.app;

import android.view.View;

class CloseClick2 implements View.OnClickListener {
    final NotificationActivity activity;
	CloseClick2(NotificationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View _view) {
		activity.finish();
	}
}
