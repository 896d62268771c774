/*
 * Gives the horizontal list a carousel look by scaling each visible child down by its distance
 * from the list's center on every scroll.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class CarouselScrollListener extends RecyclerView.OnScrollListener {
    final RecyclerSetupCallback owner;

    CarouselScrollListener(RecyclerSetupCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Integer division happens before the float conversion, so an odd width of 1081 gives a
        // center of 540.
        float center = recyclerView.getWidth() / 2;
        // Shrink each child the farther it sits from the horizontal center
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2;
            float distance = Math.abs(center - childCenter);
            // Scale drops by 0.3 for each center-width of distance: width 1080 gives center 540,
            // and a child centered at 270 gets 1 - 0.5 * 0.3 = 0.85.
            float scale = 1 - (distance / center) * 0.3f;
            // Holds scale in [0.7, 1]; a child 1080 px off center would compute 0.4 and is raised
            // to 0.7.
            scale = Math.max(0.7f, Math.min(1f, scale));
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
