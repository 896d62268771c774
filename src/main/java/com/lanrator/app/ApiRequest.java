/*
 * Collects the headers, body parameters and body mode for one HTTP request, then hands itself to
 * the shared client holder, which reads them back through the getters. The activity is kept so
 * that responses can be delivered on its UI thread.
 */
package com.lanrator.app;

import android.app.Activity;

import java.util.HashMap;

public class ApiRequest {
    private HashMap<String, Object> bodyParams = new HashMap<>();
    private HashMap<String, Object> headers = new HashMap<>();
    private Activity activity;
    /**
     * Mode 0 sends the body as form fields or as query parameters; any other value sends it as
     * JSON.
     */
    private int mode = 0;
    public ApiRequest(Activity activity) {
        this.activity = activity;
    }
    public HashMap<String, Object> getBody() {
        return this.bodyParams;
    }
    
    public void send(String method ,String url ,String tag ,ApiCallback listener) {
        HttpClientHolder.getInstance().send(this, method, url, tag, listener);
    }
    
    public void setHeaders(HashMap<String, Object> headers) {
        this.headers = headers;
    }
    
    public void setBody(HashMap<String, Object> bodyParams ,int mode) {
        this.bodyParams = bodyParams;
        this.mode = mode;
    }
    
    public HashMap<String, Object> getHeaders() {
        return this.headers;
    }
    
    public Activity getActivity() {
        return this.activity;
    }
    
    public int getMode() {
        return this.mode;
    }
}
