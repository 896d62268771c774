package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

class TicketStatusCallback implements ApiCallback {
    final PostActivity activity;
    TicketStatusCallback(PostActivity activity) {
        this.activity = activity;
    }
    /**
     * Any body containing "true", such as {"ok":true}, counts as enough tickets, because matching
     * is by substring.
     */
    @Override public void onSuccess(String tag, String response, HashMap<String, Object> extraData) {
        final String result = response;
        // Inflated once before branching, so both outcomes fill the same toast layout.
        final View customToast = activity.getLayoutInflater().inflate((int)(R.layout.custom_toast), null);
        final TextView toastMessage = customToast.findViewById(R.id.toastMessage); final ImageView toastIcon = customToast.findViewById(R.id.toastIcon);
        if (result.contains("true")) {
            // Enough tickets: start the upload only when a file and a caption are present
            if (!activity.getIntent().hasExtra("file") || activity.captionEdit.getText().toString().equals("")) {
                return;
            }
            // Same start sequence as a "true" submit: lock the picker, upload the thumbnail first
            // if one is chosen, then save the draft fields.
            activity.publishButton.setEnabled(false);
            if (activity.hasThumbnail) { activity.uploadThumbnail();
                } else { activity.createBunnyVideo(); }
            activity.temporaryPrefs.edit().putString("caption", activity.captionEdit.getText().toString()).commit();
            activity.temporaryPrefs.edit().putString("description", activity.descriptionEdit.getText().toString()).commit();
            activity.temporaryPrefs.edit().putString("duration", String.valueOf((long)(activity.videoView.getDuration()))).commit();
            toastMessage.setText("\ud83d\udd52 \u1010\u1004\u103a\u1015\u102d\u102f\u1037\u1014\u1031\u101e\u100a\u103a...");
            toastIcon.setImageResource(R.drawable.royal); }
        else { activity.progressBar.setVisibility((int)(8));
            toastMessage.setText("Ticket \u1019\u101c\u102f\u1036\u101c\u1031\u102c\u1000\u103a\u1015\u102b\u104b");
            toastIcon.setImageResource(R.drawable.round_error_24); }
        // Reached by both branches; the early return skips it, so no toast appears then.
        final Toast customToastMessage = Toast.makeText(activity.getApplicationContext(), "", (int)(1000)); customToastMessage.setView(customToast); customToastMessage.show();
    }
    @Override public void onFailure2(String tag, String response) { }
}
