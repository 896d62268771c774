/*
 * Handles the lookup of a notification recipient. When at least one record comes back, the first
 * record's token, name and profile are used to build a push message about the new comment. The
 * message is sent through RequestLauncher, and TokenReceiver writes the outcome back onto the
 * sheet.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class CommentNotifyListener implements ApiCallback {

    final CommentsSheet host;

    CommentNotifyListener(CommentsSheet ctx) {
        this.host = ctx;
    }

    @Override
    public void onSuccess(String tag, String responseMessage, HashMap<String, Object> responseHeaders) {
        try {
            host.replies = new Gson().fromJson(responseMessage, new NotifyListToken(this).getType());
            // An empty list sends nothing; only the first record is used, even when several come
            // back.
            if (host.replies.size() > 0) {
                host.cachedUrl = host.replies.get(0).get("token").toString();
                host.requestHeaders = new HashMap<>();
                host.requestHeaders.put("title", "\ud83d\udc4b Hey! " + host.replies.get(0).get("name").toString());
                host.requestHeaders.put("body", "Someone commented on your video.");
                host.requestHeaders.put("image", host.replies.get(0).get("profile").toString());
                host.requestHeaders.put("extra", "");
                // The payload map is kept on host.requestHeaders and sent together with the
                // sheet's project id and access token.
                RequestLauncher.launchRequest(host.requestHeaders, "", host.cachedUrl, host.projectId, host.accessTokenValue, new TokenReceiver(this));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Failures are ignored, so no message goes out and the user is not told.
     */
    @Override
    public void onFailure2(String code, String message) {
    }
}
