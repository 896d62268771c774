/*
 * ApiCallback tied to VisitChannelActivity whose success and failure methods both have empty
 * bodies, so no response, headers or error reach the activity.
 */
package com.lanrator.app;

import java.util.HashMap;

class ChannelErrorCallback implements ApiCallback {
    final VisitChannelActivity owner;

    ChannelErrorCallback(VisitChannelActivity visitChannelActivity) {
        this.owner = visitChannelActivity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
    }

    @Override
    public void onFailure2(String error, String message) {
    }
}
