package com.lanrator.app;

class UploadResultRunnable implements Runnable {
    final UploadTask owner;
    private final int responseCode;
    private final String baseUrl;
    private final String fileName;
    UploadResultRunnable(UploadTask owner, int responseCode, String baseUrl, String fileName) {
        this.owner = owner;
        this.responseCode = responseCode;
        this.baseUrl = baseUrl;
        this.fileName = fileName;
    }
    @Override public void run() {
        // 201 Created: the file was stored, build its public URL
        if (responseCode == 201) {
            // Exactly one slash joins the parts: "base/" or "base" with "a.jpg" both give
            // "base/a.jpg".
            String finalUrl = baseUrl;
            if (finalUrl.endsWith("/")) { finalUrl += fileName;
                } else { finalUrl = finalUrl + "/" + fileName;
                }
            owner.activity.progressBar.setVisibility((int)(8));
            // commit() writes synchronously, so the URL is stored before the next step starts.
            owner.activity.temporaryPrefs.edit().putString("thumbnailurl", finalUrl).commit();
            // With an edit extra, only the thumbnail URL is updated; otherwise video creation
            // follows.
            if (owner.activity.getIntent().hasExtra("edit")) { owner.activity.updateThumbnailUrl(finalUrl);
                } else { owner.activity.createBunnyVideo();
                }
        } else { AppUtils.showToast(owner.activity.getApplicationContext(), "\u274c \u1010\u1004\u103a\u1015\u102d\u102f\u1037\u1001\u103c\u1004\u103a\u1038\u1019\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u104b");
                owner.activity.progressBar.setVisibility((int)(8));
        }
    }
}
