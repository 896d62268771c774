package com.lanrator.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the chat history: each map holds "ask", "text" and "id".
 */
class Listview1Adapter extends BaseAdapter {

	final ChatHistoryActivity activity;
	ArrayList<HashMap<String, Object>> data;

	Listview1Adapter(ChatHistoryActivity activity, ArrayList<HashMap<String, Object>> data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public HashMap<String, Object> getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.history_row, parent, false);
		}
		((TextView) view.findViewById(R.id.ask)).setText(data.get(position).get("ask").toString());
		((TextView) view.findViewById(R.id.text)).setText(data.get(position).get("text").toString());
		view.setOnClickListener(new HistoryRowClickListener(activity, data.get(position)));
		return view;
	}
}
