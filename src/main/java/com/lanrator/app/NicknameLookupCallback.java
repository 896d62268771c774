/*
 * Receives the nickname lookup response, stores the parsed map on the fragment and shows the name
 * and country it holds.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class NicknameLookupCallback implements ApiCallback {
	final PurchaseSheetFragment fragment;

	NicknameLookupCallback(PurchaseSheetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String url, String response, HashMap<String, Object> headers) {
		// A parse error, or a missing name or country key, is swallowed here, which leaves the
		// label and isLoading as they were.
		try {
			fragment.nicknameData = new Gson().fromJson(response, new OwnerMapTypeToken(this).getType());
			fragment.nicknameLabel.setText("Nickname : ".concat(fragment.nicknameData.get("name").toString().concat(" | country : ".concat(fragment.nicknameData.get("country").toString()))));
			fragment.isLoading = false;
		} catch (Exception error) {
		}
	}

	@Override
	public void onFailure2(String tag, String message) {

	}
}
