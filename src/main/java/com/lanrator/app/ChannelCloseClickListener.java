/*
 * Click handler that closes VisitChannelActivity by calling finish on it, whichever view was
 * clicked.
 */
package com.lanrator.app;

import android.view.View;

class ChannelCloseClickListener implements View.OnClickListener {
    final VisitChannelActivity owner;

    ChannelCloseClickListener(VisitChannelActivity visitChannelActivity) {
        this.owner = visitChannelActivity;
    }

    @Override
    public void onClick(View view) {
        this.owner.finish();
    }
}
