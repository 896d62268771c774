/*
 * Handles the user list reply. An empty JSON array shows the empty-list text. Otherwise the JSON
 * is parsed into the fragment's users, a new adapter is set, and the count label shows the list
 * size out of 5.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.BaseAdapter;

import com.google.gson.Gson;

import java.util.HashMap;

class UserListCallback2 implements ApiCallback {
	final RewardFragment fragment;
	
	UserListCallback2(RewardFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(String url, String content, HashMap<String, Object> headers) {
	  try {
		// Only the exact text [] counts as empty, and in that case the earlier list and count stay
		// as they were. Any other body goes to parsing, and a parse error is ignored.
		if (content.equals("[]")) {
			fragment.emptyListText.setVisibility(View.VISIBLE);
		}
		else {
			fragment.emptyListText.setVisibility(View.GONE);
			fragment.users = new Gson().fromJson(content, new UserListTypeToken(this).getType());
			fragment.userList.setAdapter(new UserListAdapter(fragment, fragment.users));
			((BaseAdapter)fragment.userList.getAdapter()).notifyDataSetChanged();
			fragment.countText.setText("မိတ်ဆွေများ ".concat(String.valueOf((long)(fragment.users.size())).concat("/ 5")));
		}
	  } catch(Exception e) {}
	}
	
	@Override
	public void onFailure2(String url, String error) {}
}
