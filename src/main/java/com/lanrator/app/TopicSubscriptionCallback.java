/*
 * Handles follow-status responses by request key. For "get" and "post", currentStatus is set by
 * whether the response is exactly "true", and when online the app subscribes to or unsubscribes
 * from the messaging topic named by uploaderId. For "total", the response is parsed as the
 * follower count. When offline, a toast is shown and the topic change is skipped, though
 * currentStatus has already changed.
 */
package com.lanrator.app;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;

class TopicSubscriptionCallback implements ApiCallback {
    final VideoplayerviewActivity activity;

    TopicSubscriptionCallback(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String key, String response, HashMap<String, Object> params) {
        try {
            // For "get", the adapter is refreshed after either outcome, and a false status never
            // unsubscribes from the topic.
            if (key.equals("get")) {
                // Exact match: "True" or "true " counts as false.
                if (response.equals("true")) {
                    activity.currentStatus = true;
                    if (AppUtils.isNetworkConnected(activity.getApplicationContext())) {
                        FirebaseMessaging.getInstance().subscribeToTopic(activity.uploaderId).addOnCompleteListener(new SubscribeCompleteListener(this));
                    } else {
                        AppUtils.showToast(activity.getApplicationContext(), "No Internet Connection...");
                    }
                } else {
                    activity.currentStatus = false;
                }
                activity.recyclerView.getAdapter().notifyDataSetChanged();
            } else if (key.equals("post")) {
                // On a true "post" response the adapter is not refreshed here, unlike the false
                // branch.
                if (response.equals("true")) {
                    activity.currentStatus = true;
                    if (AppUtils.isNetworkConnected(activity.getApplicationContext())) {
                        FirebaseMessaging.getInstance().subscribeToTopic(activity.uploaderId).addOnCompleteListener(new SubscribeResultListener(this));
                    } else {
                        AppUtils.showToast(activity.getApplicationContext(), "No Internet Connection...");
                    }
                } else {
                    activity.currentStatus = false;
                    // The list is refreshed before the unsubscribe starts, so the UI shows the new
                    // status even if the topic change fails.
                    activity.recyclerView.getAdapter().notifyDataSetChanged();
                    if (AppUtils.isNetworkConnected(activity.getApplicationContext())) {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(activity.uploaderId).addOnCompleteListener(new UnsubscribeCompleteListener(this));
                    } else {
                        AppUtils.showToast(activity.getApplicationContext(), "No Internet Connection...");
                    }
                }
            } else if (key.equals("total")) {
                // parseDouble accepts "12" and "12.0"; non-numeric text throws, is swallowed, and
                // leaves followerCount and the list unchanged.
                activity.followerCount = Double.parseDouble(response);
                activity.recyclerView.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String key, String message) {
    }
}
