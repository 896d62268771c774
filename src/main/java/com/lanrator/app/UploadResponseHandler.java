/*
 * Starts the file upload once the API reply that creates a video entry arrives. The reply is
 * parsed into a map whose guid names the new video. That guid, the local file path and three
 * values from activity.translate go to VideoUploadTask, which runs on a new thread so the transfer
 * stays off the UI thread. Any exception while parsing or reading guid, including a reply with no
 * guid, is shown as a toast, and no upload starts.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class UploadResponseHandler implements ApiCallback {
    final PostActivity activity;

    UploadResponseHandler(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String result, HashMap<String, Object> raw) {
        try {
            activity. submitText.setText("Uploading 0%");
            activity. extraMap = (HashMap<String, Object>) new Gson().fromJson(result, new UploadResponseTypeToken(this).getType());
            String filePath = activity. videoFilePath;
            String guid = activity. extraMap.get("guid").toString();
            String apilibraryKey = activity. translate(" @\u1049\u104a\u104a\u1048%");
            String apiKey = activity. translate("$\u1004\u1049\u1003\u1003\u104b@@)\u1005\u1001@\u104a)\u104b\u1004\u104b\u1000)\u1001%\u1005@\u1001@#\u1002%%@\u104b)\u1001%\u1002\u104a)\u104b\u1005@\u1002");
            String code = activity. translate("\u1013\u1014\u1012\u1004\u1000\u100d\u1016\u1008\u1003\u1004\u100f^\u1003\u100c\u1008\u1014\u1004\u1000\u1010\u1010^\u1018\u1019\u101a");
            new Thread(new VideoUploadTask(this, filePath, apilibraryKey, guid, apiKey, code)).start();
        } catch (Exception e) {
            AppUtils.showToast(activity.getApplicationContext(), "Main Error: " + e.getMessage());
        }
    }

    @Override
    public void onFailure2(String tag, String message) {

    }
}
