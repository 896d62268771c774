package com.lanrator.app;

import android.view.View;

class NoOpClickListener3 implements View.OnClickListener {
    final PostActivity activity;
    NoOpClickListener3(PostActivity activity) {
        this.activity = activity;
    }
    /**
     * Click handler with an empty body; a click on its view starts nothing.
     */
    @Override public void onClick(View v) { }
}
