/*
 * Builds auth headers and a JSON body that names the current video, whether it is in watchedIds,
 * and userToken. It then POSTs this through the shared noOpRequest with noOpCallback.
 */
package com.lanrator.app;

import java.util.HashMap;

class TrackingRunnable implements Runnable {

final TrackingTimerTask trackingTask;

TrackingRunnable(TrackingTimerTask trackingTask) {
    this.trackingTask = trackingTask;
}

    @Override
    public void run() {
        // Sends nothing without a player or after onPause, and tagSent then stays as it was.
        if(trackingTask.activity.primaryPlayer != null && trackingTask.activity.isResumed)  {
HashMap<String, Object> trackingHeaders = new HashMap<String, Object>();
trackingHeaders.put("apikey", trackingTask.activity.apiKey);
trackingHeaders.put("Authorization", "Bearer "+trackingTask.activity.accessToken);
trackingHeaders.put("Content-Type", "application/json");
HashMap<String, Object> trackingParams = new HashMap<>(); 
// The video id is the "key" string extra of the launching intent, and p_is_v tests that same id
// against watchedIds.
trackingParams.put("p_v_id", trackingTask.activity.getIntent().getStringExtra("key"));
trackingParams.put("p_is_v", (trackingTask.activity.watchedIds.contains(trackingTask.activity.getIntent().getStringExtra("key")) ? true : false));
trackingParams.put("p_c_uid", trackingTask.activity.userToken);
// report the watched video to the server
trackingTask.activity.noOpRequest.setHeaders(trackingHeaders);
// Headers and body are set before send, replacing whatever the previous run left on noOpRequest.
trackingTask.activity.noOpRequest.setBody(trackingParams, 1);
trackingTask.activity.noOpRequest.send("POST", trackingTask.activity.baseUrl + trackingTask.activity.decodeText("\u1012\u1010\u1002*\u1010\u1012\u100f\u1002\u1004\u1013\u1013(\u1016\u1008\u1003\u1004\u100f(\u1016\u1008\u1004\u1017(\u1000\u100e\u1003(\u1012\u1004\u1017\u1000\u1012\u1003"), "tag", trackingTask.activity.noOpCallback);


// tagSent is set as soon as the request is issued, without waiting for noOpCallback. It records
// that a request was sent, not that it succeeded.
trackingTask.activity.tagSent=true;      
}
    }

}
