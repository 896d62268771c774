/*
 * Finishes a video upload on the UI thread. It builds the post record from the video's guid and
 * the draft values in temporaryPrefs, sends it with postRequest, and fires a notification request
 * through RequestLauncher. The post id and activity.libraryId both take the form "video/" plus the
 * guid.
 */
package com.lanrator.app;

import java.util.HashMap;

class UploadSuccessRunnable implements Runnable {
    final VideoUploadTask owner;
    private final String cdnHost;
    private final String videoGuid;

    UploadSuccessRunnable(VideoUploadTask owner, String cdnHost, String videoGuid) {
        this.owner = owner;
        this.cdnHost = cdnHost;
        this.videoGuid = videoGuid;
    }

    @Override
    public void run() {
        // Marks the upload as fully done under the progress key, so anything reading "true" sees
        // 100.
        owner.owner.activity. temporaryPrefs.edit().putString("true", "100").commit();
        String playlistUrl = "https://" + cdnHost + "/" + videoGuid + "/playlist.m3u8";
        String thumbnailUrl = "https://" + cdnHost + "/" + videoGuid + "/thumbnail.jpg";

        HashMap<String, Object> headers = new HashMap<>();
        headers.put("apikey", owner.owner.activity. apiKey);
        headers.put("Authorization", "Bearer " + owner.owner.activity. accessToken);
        headers.put("Content-Type", "application/json");

        HashMap<String, Object> bodyData = new HashMap<>();
        owner.owner.activity. libraryId = "video/".concat(videoGuid);
        owner.owner.activity.submitPostAction("video/".concat(videoGuid));
        bodyData.put("url", playlistUrl);
        bodyData.put("caption", owner.owner.activity.temporaryPrefs.getString("caption", ""));
        bodyData.put("description", owner.owner.activity.temporaryPrefs.getString("description", ""));
        bodyData.put("id", "video/".concat(videoGuid));
        bodyData.put("uid", owner.owner.activity. tokenPrefs.getString("token", ""));
        // A non-empty thumbnailstring selects the stored thumbnailurl; otherwise the thumbnail.jpg
        // URL built above is used. The notification image below applies the same test.
        if (!owner.owner.activity. temporaryPrefs.getString("thumbnailstring", "").equals("")) {
            bodyData.put("thumbnail_url", owner.owner.activity. temporaryPrefs.getString("thumbnailurl", ""));
        } else {
            bodyData.put("thumbnail_url", thumbnailUrl);
        }
        bodyData.put("duration", owner.owner.activity. temporaryPrefs.getString("duration", ""));
        // The type field carries the isLoading flag as a boolean, which PlusClickListener lets
        // plus-level users toggle.
        bodyData.put("type", owner.owner.activity. isLoading);
        bodyData.put("likes", "0");

        // An empty category is left out of the body instead of being sent as an empty string.
        if (!owner.owner.activity. category.equals("")) {
            bodyData.put("category", owner.owner.activity. category);
        }

        owner.owner.activity.postRequest.setHeaders(headers);
        owner.owner.activity.postRequest.setBody(bodyData, 1);
        // Posts to restBaseUrl followed by tableName, and the reply goes to postCallback.
        owner.owner.activity.postRequest.send("POST", (new StringBuilder(String.valueOf(owner.owner.activity. restBaseUrl)).append(owner.owner.activity. tableName).toString()), "Post Video", owner.owner.activity. postCallback);

        HashMap<String, Object> notificationMap = new HashMap<>();
        notificationMap.put("title", owner.owner.activity. namePrefs.getString("name", "").concat(" Post Video."));
        notificationMap.put("body", owner.owner.activity.temporaryPrefs.getString("caption", ""));

        if (!owner.owner.activity. temporaryPrefs.getString("thumbnailstring", "").equals("")) {
            notificationMap.put("image", owner.owner.activity.resolveThumbnailUrl(owner.owner.activity.temporaryPrefs.getString("thumbnailurl", "")));
        } else {
            notificationMap.put("image", owner.owner.activity.resolveStreamThumbnailUrl(thumbnailUrl));
        }

        owner. owner.activity.updateCategories(owner.owner.activity. category);
        owner.owner.activity.limitPrefs.edit().remove("data").commit();
        notificationMap.put("extra", owner.owner.activity. libraryId);
        RequestLauncher.launchRequest(notificationMap, owner.owner.activity. tokenPrefs.getString("token", ""), "", owner.owner.activity. projectId, owner.owner.activity. supabaseUrl, new PostSuccessCallback(this));

        owner.owner.activity. submitText.setText("Upload Complete");
        // These keys are cleared only after both the body and the notification have read them.
        owner.owner.activity. temporaryPrefs.edit().remove("thumbnailurl").remove("thumbnailstring").commit();
        AppUtils.showToast(owner.owner.activity.getApplicationContext(), "Upload Complete");
    }
}
