/*
 * Opens the community page by setting a VIEW action and the page address on the fragment's shared
 * starIntent and then starting it.
 */
package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class TelegramClickListener implements View.OnClickListener {
    final DashboardFragment owner;
    TelegramClickListener(DashboardFragment owner) {
this.owner = owner;
}
    @Override
    public void onClick(View v) {
        owner.starIntent.setAction(Intent.ACTION_VIEW);
        owner.starIntent.setData(Uri.parse("https://community.example/official"));
        owner.startActivity(owner.starIntent);
    }
}
