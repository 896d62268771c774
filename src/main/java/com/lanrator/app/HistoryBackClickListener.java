package com.lanrator.app;

import android.view.View;

class HistoryBackClickListener implements View.OnClickListener {

	final ChatHistoryActivity activity;

	HistoryBackClickListener(ChatHistoryActivity activity) {
		this.activity = activity;
	}

	/**
	 * Closes the history list.
	 */
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
