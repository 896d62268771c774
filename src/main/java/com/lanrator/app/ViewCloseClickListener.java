/*
 * Click handler that finishes ViewActivity when tapped, ignoring which view was clicked.
 */
package com.lanrator.app;

import android.view.View;

class ViewCloseClickListener implements View.OnClickListener {
    final ViewActivity owner;

    ViewCloseClickListener(ViewActivity viewActivity) {
        this.owner = viewActivity;
    }

    @Override
    public void onClick(View view) {
        this.owner.finish();
    }
}
