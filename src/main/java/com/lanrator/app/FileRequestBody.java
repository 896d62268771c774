/*
 * Streams a file as an OkHttp request body and reports upload progress to the UI as whole
 * percentages. The length passed in is returned as the content length, so it must match the file's
 * size. VideoUploadTask passes the file's length only after checking that it is above zero, which
 * keeps the divisor below nonzero.
 */
package com.lanrator.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

class FileRequestBody extends RequestBody {
    final VideoUploadTask owner;
    private final long contentLength;
    private final File file;

    FileRequestBody(VideoUploadTask owner, long contentLength, File file) {
        this.owner = owner;
        this.contentLength = contentLength;
        this.file = file;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        byte[] buffer = new byte[8192];
        long bytesWritten = 0;
        int lastProgress = -1;

        try {
            int bytesRead;
            while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                sink.write(buffer, 0, bytesRead);
                bytesWritten += bytesRead;

                // Multiplies before dividing so integer math keeps precision. For example, 4,096
                // of 8,192 bytes gives 409,600 / 8,192 = 50.
                int progress = (int) ((bytesWritten * 100) / contentLength);
                // A UI update is posted only when the percentage rises, so roughly one is queued
                // per percent however many 8 KB chunks are written.
                if (progress > lastProgress) {
                    lastProgress = progress;
                    owner.owner.activity.runOnUiThread(new UploadProgressRunnable(this, progress));
                }
            }
        } finally {
            // The file is closed even when a sink write throws, for example on a dropped
            // connection.
            fileInputStream.close();
        }
    }
}
