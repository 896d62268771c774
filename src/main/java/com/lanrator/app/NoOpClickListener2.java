/*
 * Click listener for PostActivity whose handler does nothing, so clicks on its view have no
 * effect.
 */
package com.lanrator.app;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {
    final PostActivity activity;

    NoOpClickListener2(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
