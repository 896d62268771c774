package com.lanrator.app;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Runs on the main thread after a network failure. It closes the progress dialog and shows a
 * generic error on the row's label and icon.
 */
class FetchFailureRunnable implements Runnable {
    final VideoFetchCallback outer;
    private final TextView label;
    private final ImageView icon;

    FetchFailureRunnable(VideoFetchCallback outer, TextView label, ImageView icon) {
        this.outer = outer;
        this.label = label;
        this.icon = icon;
    }

    @Override
    public void run() {
        outer.fragment.dialog.dismiss();
        label.setText("Something went wrong!");
        icon.setImageResource(R.drawable.icon_report_problem_twotone);
    }
}
