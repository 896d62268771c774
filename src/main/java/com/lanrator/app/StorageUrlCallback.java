package com.lanrator.app;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

class StorageUrlCallback implements ApiCallback {
	final MainActivity activity;

	StorageUrlCallback(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure2(final String tag, final String body) {
	}

	@Override
	public void onSuccess(final String tag, final String body, final HashMap<String, Object> headers) {
		try {
			Type type = new HashMapTypeToken2(this).getType();
			this.activity.currentItem = new Gson().fromJson(body, type);
			// The tag picks which key gets the decoded proxy_link. Other tags parse the body but
			// store nothing, and a missing proxy_link throws into the empty catch.
			if (tag.equals("stream")) {
				this.activity.proxyLinkPrefs.edit().putString("thumbnail", this.activity.decodeMapped(this.activity.currentItem.get("proxy_link").toString())).commit();
			}
			if (tag.equals("storage")) {
				this.activity.proxyLinkPrefs.edit().putString("storage", this.activity.decodeMapped(this.activity.currentItem.get("proxy_link").toString())).commit();
			}
		}catch (Exception e){
		}
	}
}
