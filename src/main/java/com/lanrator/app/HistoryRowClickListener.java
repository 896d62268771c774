package com.lanrator.app;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

class HistoryRowClickListener implements View.OnClickListener {

	final ChatHistoryActivity activity;
	final HashMap<String, Object> row;

	HistoryRowClickListener(ChatHistoryActivity activity, HashMap<String, Object> row) {
		this.activity = activity;
		this.row = row;
	}

	/**
	 * Reopens the assistant screen showing this row's question and answer.
	 */
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity.getApplicationContext(), AiAssistantActivity.class);
		intent.putExtra("ask", row.get("ask").toString());
		intent.putExtra("text", row.get("text").toString());
		activity.startActivity(intent);
	}
}
