package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

class PostSubmitCallback implements ApiCallback {
    final PostActivity activity;
    PostSubmitCallback(PostActivity activity) {
        this.activity = activity;
    }
    /**
     * Any exception, including a null response, ends this handler with a short message.
     */
    @Override public void onSuccess(String tag, String response, HashMap<String, Object> extraData) {
        try {
            final String result = response;
            // Only a body exactly equal to "true" proceeds; any other body shows the custom toast
            // and then the confirm dialog.
            if (result.equals("true")) {
                // Without a file extra, or with an empty caption, nothing happens and no toast
                // appears.
                if (activity.getIntent().hasExtra("file")) {
                    if (!activity.captionEdit.getText().toString().equals("")) {
                        // Disables the publish button once the upload begins.
                        activity.publishButton.setEnabled(false);
                        if (activity.hasThumbnail) { activity.uploadThumbnail();
                        } else { activity.createBunnyVideo(); }
                        activity.temporaryPrefs.edit().putString("caption", activity.captionEdit.getText().toString()).commit();
                        activity.temporaryPrefs.edit().putString("description", activity.descriptionEdit.getText().toString()).commit();
                        // getDuration is in milliseconds, and -1 when the video isn't prepared.
                        activity.temporaryPrefs.edit().putString("duration", String.valueOf((long)(activity.videoView.getDuration()))).commit();
                        final View customToast = activity.getLayoutInflater().inflate((int)(R.layout.custom_toast), null);
                        final TextView toastMessage = customToast.findViewById(R.id.toastMessage); final ImageView toastIcon = customToast.findViewById(R.id.toastIcon);
                        toastMessage.setText("\ud83d\udd52 \u1010\u1004\u103a\u1015\u102d\u102f\u1037\u1014\u1031\u101e\u100a\u103a...");
                        toastIcon.setImageResource(R.drawable.royal);
                        final Toast customToastMessage = Toast.makeText(activity.getApplicationContext(), "", (int)(1000)); customToastMessage.setView(customToast); customToastMessage.show();
                    }
                }
            } else { activity.showCustomToast();
                activity.showConfirmDialog();
            }
        } catch (final Exception e) {
            AppUtils.showToast(activity.getApplicationContext(), "\u274c Error " + e.getMessage());
        }
    }
    @Override public void onFailure2(String tag, String response) { }
}
