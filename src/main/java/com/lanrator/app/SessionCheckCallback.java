package com.lanrator.app;

import java.util.Calendar;
import java.util.HashMap;

class SessionCheckCallback implements ApiCallback {
	final MainActivity activity;

	SessionCheckCallback(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure2(final String tag, final String body) {
	}

	@Override
	public void onSuccess(final String tag, final String body, final HashMap<String, Object> headers) {
		try{
			// Both are plain substring checks, tested independently, so a body containing both
			// runs this branch and then opens BlockActivity.
			if(body.contains("OK")) {
				if (this.activity.userTokenPrefs.contains("token")) {
					this.activity.AuthToken = this.activity.userTokenPrefs.getString("access_token", "");
					this.activity.refreshsession = this.activity.userTokenPrefs.getString("refresh_token", "");
					this.activity.calendar = Calendar.getInstance();
					// Stored time not yet reached
					if (this.activity.oneTimeDataPrefs.contains("data") && !(this.activity.calendar.getTimeInMillis() > Double.parseDouble(this.activity.oneTimeDataPrefs.getString("data", "")))) {
						this.activity.fetchVideoUser();
					}else {
						this.activity.postRecordRequest();
					}
				} else {
					this.activity.temporyDataPrefs.edit().remove("true").commit();
					this.activity.videoGetReq.send("GET", "https://google.com", "",this.activity.videoGet);
				}
			}
			if(body.contains("Block")){
				this.activity.videoIntent.setClass(this.activity.getApplicationContext(), BlockActivity.class);
				this.activity.startActivity(this.activity.videoIntent);
				this.activity.finish();
			}
		}catch (Exception err){
		}
	}
}
