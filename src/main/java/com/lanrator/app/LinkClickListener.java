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
        // Does nothing until a link has been stored; BannerCallback sets it. Otherwise opens it
        // with any app that handles VIEW.
        if (!this.activity.lastText.equals("")) {
            this.activity.textIntent.setAction("android.intent.action.VIEW");
            this.activity.textIntent.setData(Uri.parse(this.activity.lastText));
            this.activity.startActivity(this.activity.textIntent);
        }
    }
}
