/*
 * Callback for an HTTP request's outcome; the tag identifies which request finished.
 */
package com.lanrator.app;

import java.util.HashMap;

public interface ApiCallback {
    void onSuccess(String tag, String response, HashMap<String, Object> responseHeaders);
    void onFailure2(String tag, String message);
}
