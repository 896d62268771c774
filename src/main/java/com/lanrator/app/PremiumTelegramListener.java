/*
 * Opens the community page by setting a VIEW action and the page address on the fragment's shared
 * starIntent, which it reaches through the sheet listener's owner.
 */
package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PremiumTelegramListener implements View.OnClickListener {
    final PremiumPlanSheetListener owner;
    PremiumTelegramListener(PremiumPlanSheetListener owner) {
this.owner = owner;
}
    @Override
    public void onClick(View v) {
        owner.owner.starIntent.setAction(Intent.ACTION_VIEW);
owner.owner.starIntent.setData(Uri.parse("https://community.example/official"));
owner.owner.startActivity(owner.owner.starIntent);
    }
}
