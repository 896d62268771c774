/*
 * On a successful API reply, shows the response text as a toast and copies the same text to the
 * system clipboard. Failures are ignored.
 */
package com.lanrator.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.HashMap;

class ClipboardCallback implements ApiCallback {
    ClipboardCallback(HomeFeedFragment host) {
        this.host = host;
    }

    final HomeFeedFragment host;

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        // Both calls go through host.getContext, so the fragment must still be attached when the
        // reply arrives.
        AppUtils.showToast(host.getContext().getApplicationContext(), response);
        ((ClipboardManager) host.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", response));
    }

    @Override
    public void onFailure2(String tag, String error) {
        // Do nothing on failure
    }
}
