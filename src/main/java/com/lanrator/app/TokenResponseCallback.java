package com.lanrator.app;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

class TokenResponseCallback implements ApiCallback {
	final MainActivity activity;

	TokenResponseCallback(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure2(final String tag, final String body) {
	}

	@Override
	public void onSuccess(final String tag, final String body, final HashMap<String, Object> headers) {
		try{
			Type type = new MapTypeToken3(this).getType();
			Map<String, Object> map = new Gson().fromJson(body,type);
			// Bodies without access_token are ignored. If refresh_token is absent, toString()
			// throws after the access token is already committed, and the exception message is
			// toasted.
			if (map.containsKey("access_token")){
				this.activity.userTokenPrefs.edit().putString("access_token", map.get("access_token").toString()).commit();
				this.activity.userTokenPrefs.edit().putString("refresh_token", map.get("refresh_token").toString()).commit();
				this.activity.AuthToken = map.get("access_token").toString();
				AppUtils.showToast(this.activity.getApplicationContext(), "\ud83d\udfe9 Token was created.");
				this.activity.fetchVideoUser();
			}
		}catch (Exception e){
			AppUtils.showToast(this.activity.getApplicationContext(), e.getMessage());
		}
	}
}
