/*
 * Runs on the UI thread to hand a received response to its ApiCallback, with the already-read body
 * and the headers copied into a map.
 */
package com.lanrator.app;

import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.Response;

class SuccessRunnable implements Runnable {
    final HttpResponseCallback parent;
    private final Response response;
    private final ApiCallback callback;
    private final String tag;
    private final String json;
    SuccessRunnable(
        HttpResponseCallback parent, 
        Response response, 
        ApiCallback callback, 
        String tag, 
        String json) {
            this.parent = parent;
            this.response = response;
            this.callback = callback;
            this.tag = tag;
            this.json = json;
    }

    @Override
    public void run() {
        final Headers respHeaders = this.response.headers();
        final HashMap<String, Object> headerMap = new HashMap<String, Object>();
        for (String name : respHeaders.names()) {
            // Only the last value of a repeated header is kept, because Headers.get returns the
            // last one; a null would be stored as the text "null".
            headerMap.put(name, (respHeaders.get(name) != null) ? respHeaders.get(name) : "null");
        }
        this.callback.onSuccess(this.tag, this.json, headerMap);
    }
}
