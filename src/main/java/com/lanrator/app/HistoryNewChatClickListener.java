package com.lanrator.app;

import android.view.View;

class HistoryNewChatClickListener implements View.OnClickListener {

	final ChatHistoryActivity activity;

	HistoryNewChatClickListener(ChatHistoryActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the assistant screen for a new chat, with no ask/text extras.
	 */
	@Override
	public void onClick(View view) {
		activity.newChat.setClass(activity.getApplicationContext(), AiAssistantActivity.class);
		activity.startActivity(activity.newChat);
	}
}
