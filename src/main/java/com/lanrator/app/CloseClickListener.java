/*
 * Closes the assistant screen by finishing its activity when tapped.
 */
package com.lanrator.app;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final AiAssistantActivity activity;

    CloseClickListener(AiAssistantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _view) {
        this.activity.finish();
    }
}
