/*
 * Swallows long presses on its view. Returning true marks the event as handled, so nothing further
 * reacts to it.
 */
package com.lanrator.app;

import android.view.View;

class ConsumeLongClickListener implements View.OnLongClickListener {
    final PostActivity activity;

    ConsumeLongClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
