/*
 * Handles each page of notifications. While the activity's list is empty, a reply of exactly []
 * shows the empty layout. Otherwise the reply becomes the list, and a new adapter and layout
 * manager are set. Later replies are parsed into notificationsCache and appended. isLoading is
 * cleared only when that page had items, so an empty page leaves it set.
 */
package com.lanrator.app;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

class NotificationsCallback implements ApiCallback {
    final NotificationActivity activity;
	NotificationsCallback(NotificationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String tag, String response, HashMap<String, Object> responseHeaders) {
		try {
			if (activity.notifications.size() == 0) {
				if (response.equals("[]")) {
					activity.layoutEmpty.setVisibility(View.VISIBLE);
				} else {
					activity.layoutEmpty.setVisibility(View.GONE);
					activity.notifications = new Gson().fromJson(response, new FirstPageToken(this).getType());
					activity.recyclerNotifications.setAdapter(new NotificationAdapter(activity, activity.notifications));
					activity.recyclerNotifications.setLayoutManager(new LinearLayoutManager(activity));
				}
			} else {
				activity.notificationsCache = new Gson().fromJson(response, new NextPageToken(this).getType());
				if (!activity.notificationsCache.isEmpty()) {
					activity.notifications.addAll(activity.notificationsCache);
					activity.recyclerNotifications.getAdapter().notifyDataSetChanged();
					activity.isLoading = false;
				}
			}
		} catch (Exception e) {
			// A parse error also clears isLoading, so binding the last row can start another
			// fetch.
			Log.e("NotificationsCallback", "Could not parse notifications", e);
			activity.isLoading = false;
		}
	}
	
	@Override
	public void onFailure2(String tag, String message) {
	}

}
