package com.lanrator.app;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * A reply with a "client_id" stores it as "adsclient"/client and opens the dashboard; any other
 * reply, or a failed request's error, shows as an error toast.
 */
class LoginResponseCallback implements ApiCallback {

	final AdvertiserLoginActivity activity;

	LoginResponseCallback(AdvertiserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure2(String requestId, String error) {
		activity.dialog.dismiss();
		AppUtils.showToast(activity.getApplicationContext(), error);
	}

	@Override
	public void onSuccess(String requestId, String response, HashMap<String, Object> extraFields) {
		activity.dialog.dismiss();
		try {
			HashMap<String, Object> reply = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
			if (reply.containsKey("client_id")) {
				activity.adsPrefs.edit().putString("client", reply.get("client_id").toString()).commit();
				activity.nextIntent.setClass(activity.getApplicationContext(), AdvertisingDashboardActivity.class);
				activity.startActivity(activity.nextIntent);
				return;
			}
		} catch (Exception e) {
		}
		AppUtils.showToast(activity.getApplicationContext(), response);
	}
}
