/*
 * Toggles the like state held on the activity for the current video: it flips the icon, moves
 * initialLikeValue by one, reformats txtLikes and saves true or false in likePrefs under the
 * intent's key extra.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class LikeClickListener implements View.OnClickListener {
    final PlayerVideoListAdapter owner;
    private final ImageView btnLike;
    private final TextView txtLikes;
    LikeClickListener(PlayerVideoListAdapter adapter, ImageView imageView, TextView textView) {
        this.owner = adapter;
        this.btnLike = imageView;
        this.txtLikes = textView;
    }

    @Override
    public void onClick(View view) {
        // likedFlag and likeEnabled are set on every tap, in either direction.
        this.owner.activity.likedFlag = true;
        this.owner.activity._bounceclick(this.btnLike);
        this.owner.activity.likeEnabled = true;
        if (this.owner.activity.liked) {
            this.btnLike.setImageResource(R.drawable.vd_like_n);
            // Unliking decrements, e.g. 5 becomes 4; a value already below 0 is reset to 0
            // instead, so 0 goes to -1 once and then back to 0.
            if (0.0d > this.owner.activity.initialLikeValue) {
                this.owner.activity.initialLikeValue = 0.0d;
            } else {
                this.owner.activity.initialLikeValue -= 1.0d;
            }
            // initialLikeValue is a double. formatCountPlain formats it into txtLikes, shown as at
            // least 0.
            this.owner.activity.formatCountPlain(this.txtLikes, Math.max(0.0d, this.owner.activity.initialLikeValue));
            this.owner.activity.liked = false;
            // commit writes synchronously, and the return skips the like branch below.
            this.owner.activity.likePrefs.edit().putString(this.owner.activity.getIntent().getStringExtra("key"), "false").commit();
            return;
        }
        this.btnLike.setImageResource(R.drawable.vd_like_y);
        this.owner.activity.liked = true;
        this.owner.activity.initialLikeValue += 1.0d;
        this.owner.activity.formatCountPlain(this.txtLikes, this.owner.activity.initialLikeValue);
        this.owner.activity.likePrefs.edit().putString(this.owner.activity.getIntent().getStringExtra("key"), "true").commit();
    }
}
