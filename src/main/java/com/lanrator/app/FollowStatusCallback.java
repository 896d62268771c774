/*
 * Applies follow-related server replies to the channel screen, with the request tag choosing the
 * case. For "status" and "post", the flag and label follow whether the body is exactly "true", and
 * the device then subscribes to or unsubscribes from the messaging topic named by channelId. Any
 * other tag is read as the subscriber count.
 */
package com.lanrator.app;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;

class FollowStatusCallback implements ApiCallback {
        final VisitChannelActivity activity;

        FollowStatusCallback(VisitChannelActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure2(String url, String message) { }

        @Override
        public void onSuccess(String url, String response, HashMap<String, Object> params) {
            try {
                if (url.equals("status")) {
                    if (!response.equals("true")) {
                        activity.currentStatus = false;
                        activity.moreText.setText("Follow");
                        return;
                    }
                    activity.currentStatus = true;
                    activity.moreText.setText("Followed");
                    // Offline, only a toast appears; the label and flag are already updated, so
                    // the topic subscription stays as it was.
                    if (AppUtils.isNetworkConnected(activity.getApplicationContext())) {
                        FirebaseMessaging.getInstance().subscribeToTopic(activity.channelId)
                                .addOnCompleteListener(new SubscribeCompleteListener2(this));
                        return;
                    } else {
                        AppUtils.showToast(activity.getApplicationContext(), "No Internet Connection...");
                        return;
                    }
                }
                if (url.equals("post")) {
                    if (response.equals("true")) {
                        activity.currentStatus = true;
                        activity.moreText.setText("Followed");
                        if (AppUtils.isNetworkConnected(activity.getApplicationContext())) {
                            FirebaseMessaging.getInstance().subscribeToTopic(activity.channelId)
                                    .addOnCompleteListener(new SubscribeToggleListener(this));
                        } else {
                            AppUtils.showToast(activity.getApplicationContext(), "No Internet Connection...");
                        }
                    } else {
                        // Any body other than exactly "true", including "True" or " true", counts
                        // as not following and triggers an unsubscribe.
                        activity.currentStatus = false;
                        activity.moreText.setText("Follow");
                        if (AppUtils.isNetworkConnected(activity.getApplicationContext())) {
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(activity.channelId)
                                    .addOnCompleteListener(new UnsubscribeCompleteListener2(this));
                        } else {
                            AppUtils.showToast(activity.getApplicationContext(), "No Internet Connection...");
                        }
                    }
                    return;
                }
                // This runs for every other tag, and the body must be a number: "1520" becomes
                // 1520.0 for formatCount. A non-numeric body throws NumberFormatException, which
                // the catch drops, so subscriberText stays unchanged.
                activity.formatCount(activity.subscriberText, Double.parseDouble(response));
            } catch (Exception e) { }
        }
    }
