package com.lanrator.app;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Selects a crew. On a new position it updates lastRating, bounces the row, clears the video lists
 * and fetches that crew's videos.
 */
class CrewClickListener implements View.OnClickListener {
        private final int position;
        private final RelativeLayout layout;
        final CrewAdapter outer;

        CrewClickListener(CrewAdapter adapter, int i, RelativeLayout relativeLayout) {
            this.outer = adapter;
    
            this.position = i;
            this.layout = relativeLayout;
        }
    
        @Override
        public void onClick(View view) {
        // Tapping the crew that is already selected skips the reload but still reaches the
        // new-video check below.
        if (this.outer.fragment.lastRating != this.position) {
            this.outer.fragment.lastRating = this.position;
            this.outer.fragment.bounceView(this.layout);
            if (this.outer.items.get(this.position).containsKey("crew_id")) {
                this.outer.fragment.followers.clear();
                this.outer.fragment.ads.clear();
                this.outer.fragment.pendingThumb = this.outer.items.get(this.position).get("crew_id").toString();
                this.outer.fragment.fetchFollowers(this.outer.fragment.pendingThumb);
            }
            // The whole strip is redrawn, so both the old and new selection colors update.
            this.outer.fragment.videoList.getAdapter().notifyDataSetChanged();
        }
        if (this.outer.items.get(this.position).containsKey("has_new_video") && this.outer.items.get(this.position).get("has_new_video").toString().equals("true")) {
            // The key sent is crew_id followed directly by userId.
            this.outer.fragment.updateLastSeen(this.outer.items.get(this.position).get("crew_id").toString().concat(this.outer.fragment.userId));
        }
    }
    }
