/*
 * Stores the typed hashtags in the activity's preferences under "category" and closes the activity
 * when the save control is tapped.
 */
package com.lanrator.app;

import android.view.View;

class HashtagSaveListener implements View.OnClickListener {
    final HashtagsActivity activity;

    HashtagSaveListener(HashtagsActivity hashtagsActivity) {
        this.activity = hashtagsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Acts only while HashtagTextWatcher has set loading to true and the box is not empty.
        // Otherwise the tap does nothing.
        if (this.activity.loading && !this.activity.search_input.getText().toString().equals("")) {
            String text = this.activity.search_input.getText().toString().replace("#", "").trim();
            if (!text.isEmpty()) {
                // Store at most five tags as a comma separated list
                String[] tags = text.split("\\s+");
                StringBuilder builder = new StringBuilder();
                // Example: "#food #travel" loses every '#', splits on whitespace and is stored as
                // "food,travel". Words after the fifth are dropped.
                int limit = Math.min(tags.length, 5);
                for (int i = 0; i < limit; i++) {
                    builder.append(tags[i]);
                    if (i < limit - 1) {
                        builder.append(",");
                    }
                }
                this.activity.prefs.edit().putString("category", builder.toString()).commit();
            }
            // The activity closes even when only '#' signs were typed and nothing was stored.
            this.activity.finish();
        }
    }
}
