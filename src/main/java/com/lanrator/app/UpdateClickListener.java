package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the update address from the version prompt.
 */
class UpdateClickListener implements View.OnClickListener {
    final VersionResponseHandler owner;

    UpdateClickListener(VersionResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View _view) {
        // Reuses the shared pickIntent; the component an earlier click set on it is cleared.
        owner.activity.pickIntent.setComponent(null);
        owner.activity.pickIntent.setAction(Intent.ACTION_VIEW);
        owner.activity.pickIntent.setData(Uri.parse("https://updates.example"));
        owner.activity.startActivity(owner.activity.pickIntent);
    }
}
