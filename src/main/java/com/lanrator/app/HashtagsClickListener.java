package com.lanrator.app;

import android.content.Intent;
import android.view.View;

class HashtagsClickListener implements View.OnClickListener {
    final PostActivity activity;
    HashtagsClickListener(PostActivity activity) {
        this.activity = activity;
    }
    @Override public void onClick(View v) {
        // Reuses patchIntent, so extras set on it earlier reach HashtagsActivity; setFlags
        // replaces its previous flags.
        activity.patchIntent.setClass(activity.getApplicationContext(), HashtagsActivity.class);
        activity.patchIntent.setFlags((int)(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        activity.startActivity(activity.patchIntent);
    }
}
