/*
 * Uploads a local video file with an HTTP PUT on a background thread and reports the outcome on
 * PostActivity's UI thread. The file is streamed through FileRequestBody, which posts progress as
 * it writes. A 2xx reply schedules UploadSuccessRunnable. Any caught exception schedules
 * UploadFailureRunnable instead, whether from a missing or empty file, a network error or a
 * non-2xx status.
 */
package com.lanrator.app;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class VideoUploadTask implements Runnable {
    final UploadResponseHandler owner;
    private final String filePath;
    private final String libraryId;
    private final String videoId;
    private final String accessKey;
    private final String cdnHost;

    VideoUploadTask(UploadResponseHandler owner, String filePath, String libraryId, String videoId, String accessKey, String cdnHost) {
        this.owner = owner;
        this.filePath = filePath;
        this.libraryId = libraryId;
        this.videoId = videoId;
        this.accessKey = accessKey;
        this.cdnHost = cdnHost;
    }

    @Override
    public void run() {
        try {
            File videoFile = new File(filePath);
            // Rejecting zero-length files here also keeps FileRequestBody's percentage division
            // from dividing by zero.
            if (!videoFile.exists() || videoFile.length() <= 0) {
                throw new Exception("Invalid File: File not found or empty.");
            }

            long fileSize = videoFile.length();

            // A new client is built for each upload. OkHttp applies the 120-second write timeout
            // to each individual write rather than to the whole transfer, so a large file can take
            // longer overall.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();

            FileRequestBody requestBody = new FileRequestBody(this, fileSize, videoFile);

            String url = "https://video.bunnycdn.com/library/" + libraryId + "/videos/" + videoId;
            Request request = new Request.Builder()
                    .url(url)
                    .put(requestBody)
                    .addHeader("AccessKey", accessKey)
                    .addHeader("Connection", "Keep-Alive")
                    .build();

            // try-with-resources closes the response on both the success and error paths.
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    owner.activity.runOnUiThread(new UploadSuccessRunnable(this, cdnHost, videoId));
                } else {
                    throw new Exception("Bunny Error: " + response.code());
                }
            }

        } catch (Exception e) {
            owner.activity.runOnUiThread(new UploadFailureRunnable(this, e));
        }
    }
}
