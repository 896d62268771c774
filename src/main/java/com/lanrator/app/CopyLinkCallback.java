package com.lanrator.app;

import android.content.ClipData;
import android.content.ClipboardManager;

import java.util.HashMap;

class CopyLinkCallback implements ApiCallback {
    final PostActivity activity;
    CopyLinkCallback(PostActivity activity) {
        this.activity = activity;
    }
    /**
     * Shows the raw response and copies it to the clipboard as plain text.
     */
    @Override public void onSuccess(String tag, String response, HashMap<String, Object> extraData) {
        final String result = response;
        AppUtils.showToast(activity.getApplicationContext(), result);
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        activity.getApplicationContext(); ClipboardManager clipboard = (ClipboardManager)activity.getSystemService("clipboard");
        ClipData clip = ClipData.newPlainText("clipboard", result);
        clipboard.setPrimaryClip(clip);
    }
    @Override public void onFailure2(String tag, String response) { }
}
