/*
 * Toggles the header description between a 150 character excerpt and the full text of the
 * activity's description intent extra. The activity's descriptionExpanded flag decides which way
 * to switch. The chosen text is stored in shownDescription and rendered through highlightHashtags,
 * and the label switches between "...see more" and "Undo".
 */
package com.lanrator.app;

import android.view.View;
import android.widget.TextView;

class DescriptionToggleListener implements View.OnClickListener {
    final PlayerVideoListAdapter adapter;
    private final TextView descriptionView;
    private final TextView toggleView;

    DescriptionToggleListener(PlayerVideoListAdapter adapter, TextView descriptionView, TextView toggleView) {
        this.adapter = adapter;
        this.descriptionView = descriptionView;
        this.toggleView = toggleView;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.descriptionExpanded) {
            adapter.activity.descriptionExpanded = false;
            // Collapsing needs the extra to be at least 150 characters long, since substring
            // throws on shorter text; the adapter only shows this toggle for longer descriptions.
            String description = adapter.activity.getIntent().getStringExtra("description").substring(0, 150);
            adapter.activity.shownDescription = description;
            adapter.activity.highlightHashtags(adapter.activity.shownDescription, descriptionView);
            toggleView.setText("...see more");
        } else {
            adapter.activity.descriptionExpanded = true;
            String description = adapter.activity.getIntent().getStringExtra("description");
            adapter.activity.shownDescription = description;
            adapter.activity.highlightHashtags(adapter.activity.shownDescription, descriptionView);
            toggleView.setText("Undo");
        }
    }
}
