/*
 * Click listener for HashtagsActivity whose onClick does nothing, so taps on its view have no
 * effect.
 */
package com.lanrator.app;

import android.view.View;

class HashtagsButtonListener implements View.OnClickListener {
    final HashtagsActivity activity;

    HashtagsButtonListener(HashtagsActivity hashtagsActivity) {
        this.activity = hashtagsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
