package com.lanrator.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one file as a raw PUT body and reports the result through runOnUiThread.
 */
class UploadTask implements Runnable {
    final PostActivity activity;
    private final String filePath;
    private final String uploadUrl;
    private final String accessKey;
    private final String thumbnailBaseUrl;
    private final String fileName;
    UploadTask(PostActivity activity, String filePath, String uploadUrl, String accessKey, String thumbnailBaseUrl, String fileName) {
        this.activity = activity;
        this.filePath = filePath;
        this.uploadUrl = uploadUrl;
        this.accessKey = accessKey;
        this.thumbnailBaseUrl = thumbnailBaseUrl;
        this.fileName = fileName;
    }
    @Override public void run() {
        try {
            File file = new File(filePath);
            // The whole file is read into memory; its length must fit in an int.
            byte[] bytes = new byte[(int)file.length()];
            FileInputStream fis = new FileInputStream(file); fis.read(bytes); fis.close();
            URL url = new URL(uploadUrl); HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true); conn.setRequestMethod("PUT");
            // The AccessKey header carries the credential; the body is sent as raw octet bytes.
            conn.setRequestProperty("AccessKey", accessKey); conn.setRequestProperty("Content-Type", "application/octet-stream");
            OutputStream os = conn.getOutputStream(); os.write(bytes); os.close();
            int responseCode = conn.getResponseCode();
            activity.runOnUiThread(new UploadResultRunnable(this, responseCode, thumbnailBaseUrl, fileName));
        } catch (Exception e) {
            activity.runOnUiThread(new UploadErrorRunnable(this));
        }
    }
}
