/*
 * Parses the response into pendingParams and stores the result of buildProxyLink on its
 * "proxy_link" value in proxyLink.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class ProxyLinkCallback implements ApiCallback {
    final VideoplayerviewActivity activity;

    ProxyLinkCallback(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String key, String response, HashMap<String, Object> params) {
        try {
            activity.pendingParams = (new Gson()).fromJson(response, new ProxyLinkTypeToken(this).getType());
            // If "proxy_link" is missing, the exception is swallowed: pendingParams already holds
            // the new map, but proxyLink keeps its old value.
            activity.proxyLink = activity.buildProxyLink(activity.pendingParams.get("proxy_link").toString());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String key, String message) {
    }
}
