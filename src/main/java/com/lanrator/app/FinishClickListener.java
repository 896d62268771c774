/*
 * Click listener that closes its PostActivity by calling finish() on it, whichever view it is
 * attached to.
 */
package com.lanrator.app;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final PostActivity activity;

    FinishClickListener(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
