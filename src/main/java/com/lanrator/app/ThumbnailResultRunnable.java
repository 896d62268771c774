package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class ThumbnailResultRunnable implements Runnable {
    final UploadCallback owner;
    private final boolean success;
    private final String message;
    ThumbnailResultRunnable(UploadCallback owner, boolean success, String message) {
        this.owner = owner;
        this.success = success;
        this.message = message;
    }
    /**
     * Success depends only on a 2xx status; on failure, the server body follows "Update Failed: ".
     */
    @Override public void run() {
        if (success) {
            owner.activity.progressBar.setVisibility((int)(8));
            final View customToast = owner.activity.getLayoutInflater().inflate((int)(R.layout.custom_toast), null);
            final TextView toastMessage = customToast.findViewById(R.id.toastMessage); final ImageView toastIcon = customToast.findViewById(R.id.toastIcon);
            // show() only queues the toast, so the text and icon set just after still appear.
            final Toast customToastMsg = Toast.makeText(owner.activity.getApplicationContext(), "", (int)(800)); customToastMsg.setView(customToast); customToastMsg.show();
            toastMessage.setText("Thumbnail change successful.");
            toastIcon.setImageResource(R.drawable.success);
        }
        else { AppUtils.showToast(owner.activity.getApplicationContext(), "Update Failed: " + message);
        }
    }
}
