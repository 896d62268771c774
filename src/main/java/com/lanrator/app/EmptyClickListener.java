/*
 * Click listener with an empty onClick, so clicks on its view have no effect; activity is only
 * stored.
 */
package com.lanrator.app;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final VideoplayerviewActivity activity;

    EmptyClickListener(VideoplayerviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
