/*
 * Uploads the photo at activity.photoFilePath with an HTTP PUT. It does blocking file and network
 * I/O, so it must not run on the UI thread. The whole file is read into memory and sent as
 * application/octet-stream with an AccessKey header. The response code goes to UploadResultHandler
 * via runOnUiThread, and any exception goes to UploadErrorHandler instead.
 */
package com.lanrator.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class UploadRunnable implements Runnable {

    final ProfileSettingActivity activity;
    private final String uploadUrl;
    private final String accessKey;
    private final String baseUrl;

    UploadRunnable(ProfileSettingActivity activity, String uploadUrl, String accessKey, String baseUrl) {
        this.activity = activity;
        this.uploadUrl = uploadUrl;
        this.accessKey = accessKey;
        this.baseUrl = baseUrl;
    }

    @Override
    public void run() {
        try {
            File file = new File(activity.photoFilePath);
            // The file must be smaller than 2^31 bytes, or the int cast cannot hold its length.
            byte[] bytes = new byte[(int) file.length()];
            FileInputStream fis = new FileInputStream(file);
            fis.read(bytes);
            fis.close();

            URL url = new URL(uploadUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("PUT");
            conn.setRequestProperty("AccessKey", accessKey);
            conn.setRequestProperty("Content-Type", "application/octet-stream");

            OutputStream os = conn.getOutputStream();
            os.write(bytes);
            os.close();

            // Blocks until the server answers. Only 201 is treated as success downstream.
            int responseCode = conn.getResponseCode();
            activity.runOnUiThread(new UploadResultHandler(this, responseCode, baseUrl));
        } catch (Exception e) {
            activity.runOnUiThread(new UploadErrorHandler(this));
        }
    }
}
