/*
 * Opens the banner's direct link with a VIEW intent, reusing the activity's respond intent.
 */
package com.lanrator.app;

import android.net.Uri;
import android.view.View;

class LinkClickListener implements View.OnClickListener {
    final AiAssistantActivity activity;

    LinkClickListener(AiAssistantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _view) {
        // An empty adText means no link is set yet, so the tap does nothing.
        if (!this.activity.adText.equals("")) {
            this.activity.respond.setAction("android.intent.action.VIEW");
            this.activity.respond.setData(Uri.parse(this.activity.adText));
            this.activity.startActivity(this.activity.respond);
        }
    }
}
