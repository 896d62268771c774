/*
 * Toggles the follow button locally on each tap: it plays the bounce on subscribeCard, flips
 * currentStatus and switches moreText between "Follow" and "Followed". No request is sent here,
 * and needsStatusSync becomes true on every tap, even one that restores the starting state.
 */
package com.lanrator.app;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
        final VisitChannelActivity activity;

        FollowClickListener(VisitChannelActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View subscribeClicked) {
            activity._bounceclick(activity.subscribeCard);
            activity.needsStatusSync = true;
            if (activity.currentStatus) {
                activity.moreText.setText("Follow");
                activity.currentStatus = false;
            } else {
                activity.moreText.setText("Followed");
                activity.currentStatus = true;
            }
        }
    }
