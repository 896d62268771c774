/*
 * On click, runs _bounceclick on the thumbnail button, starts pickImageIntent for a result, and
 * shows a toast about the preferred thumbnail size.
 */
package com.lanrator.app;

import android.view.View;

class PickThumbnailListener implements View.OnClickListener {

    final PostActivity activity;

    PickThumbnailListener(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity._bounceclick(this.activity.thumbnailPickButton);
        // The picked image comes back to the activity's onActivityResult with request code 101.
        this.activity.startActivityForResult(this.activity.pickImageIntent, 101);
        AppUtils.showToast(this.activity.getApplicationContext(), "1280x720 (HD) သည် အကောင်းဆုံး Thumbnail size ဖြစ်သည်။");
    }
}
