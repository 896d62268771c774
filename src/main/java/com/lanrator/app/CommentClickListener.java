/*
 * Comment-button handler: it marks commentFlag on the activity, then opens the comments sheet if
 * commentEnabled is true, else shows a toast.
 */
package com.lanrator.app;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final PlayerVideoListAdapter owner;
    CommentClickListener(PlayerVideoListAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View view) {
        // Set even when comments turn out to be closed.
        this.owner.activity.commentFlag = true;
        if (this.owner.activity.commentEnabled) {
            this.owner.activity.showCommentsSheet();
        } else {
            AppUtils.showToast(this.owner.activity.getApplicationContext(), "🟨 Comment was closed!");
        }
    }
}
