/*
 * Click handler that cancels the activity's progressTask and then closes the activity.
 */
package com.lanrator.app;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final VideoplayerviewActivity activity;

    CancelClickListener(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both calls share one try, so if cancel throws, finish is skipped too.
        try {
            activity.progressTask.cancel();
            activity.finish();
        } catch (Exception ignored) {
        }
    }
}
