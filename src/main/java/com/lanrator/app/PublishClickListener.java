/*
 * Validates PostActivity's form when publish is tapped, then either saves an edit or opens the
 * confirm dialog for a new post. The checks run in a fixed order: an active VPN, then an empty
 * caption, then, when creating, a missing thumbnail and a missing category. The first failure
 * stops the rest. The progress bar is shown at the start, so every stopping branch hides it again,
 * while the save and confirm paths leave it visible.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class PublishClickListener implements View.OnClickListener {
    final PostActivity activity;

    PublishClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity._bounceclick(activity.backCard);
        activity.progressBar.setVisibility(View.VISIBLE);
        if (activity.isVpnActive()) {
            activity.progressBar.setVisibility(View.GONE);
            AppUtils.showToast(activity.getApplicationContext(), "Turn off the VPN you are using.");
            return;
        }
        // Only an exactly empty caption fails; a caption made of spaces passes.
        if (!activity.captionEdit.getText().toString().equals("")) {
            // Edit mode skips the thumbnail and category checks. When showAds is set, an ad dialog
            // that back and outside touches can't dismiss is shown first. saveChanges then runs at
            // once, without waiting for that dialog.
            if (activity.isEditMode) {
                if (activity.showAds) {
                    AdDialogFragment adDialog = new AdDialogFragment();
                    adDialog.show(activity.getSupportFragmentManager(), "1");
                    adDialog.setCancelable(false);
                }
                activity.saveChanges();
            } else {
                View viewInflate = activity.getLayoutInflater().inflate(R.layout.toast_layout, null);
                TextView toast_text = (TextView) viewInflate.findViewById(R.id.toast_text);
                ImageView toast_icon = (ImageView) viewInflate.findViewById(R.id.toast_icon);
                // With no thumbnail, the video preview is swapped for the empty placeholder and
                // playback is paused.
                if (activity.thumbnailPath.equals("")) {
                    activity.emptyVideoLayout.setVisibility(View.VISIBLE);
                    activity.videoView.setVisibility(View.GONE);
                    toast_text.setText("Thumbnail မတင်ရသေးပါ။");
                    toast_icon.setImageResource(R.drawable.cloud_upload);
                    activity.progressBar.setVisibility(View.GONE);
                    Toast toast = Toast.makeText(activity.getApplicationContext(), "", 800);
                    toast.setView(viewInflate);
                    toast.show();
                    activity.videoView.pause();
                } else if (activity.category.equals("")) {
                    toast_text.setText("video အမျိုးအစား မရွေးရသေးပါ။");
                    toast_icon.setImageResource(R.drawable.frame_info);
                    Toast toast = Toast.makeText(activity.getApplicationContext(), "", 800);
                    toast.setView(viewInflate);
                    toast.show();
                    activity.progressBar.setVisibility(View.GONE);
                } else {
                    activity.showConfirmDialog();
                }
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.captionEdit.setError("Title ရေးပါ။");
        }
    }
}
