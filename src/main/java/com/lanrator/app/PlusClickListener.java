/*
 * Lets users whose level is "plus" toggle PostActivity's isLoading flag, with an On/Off label on
 * toggleButton kept in step. Anyone else gets a custom error toast instead.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class PlusClickListener implements View.OnClickListener {
    final PostActivity activity;

    PlusClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The level is compared exactly as given, so any other value takes the toast path.
        if (activity.level.equals("plus")) {
            if (activity.isLoading) {
                activity.toggleButton.setText("Off");
                activity.isLoading = false;
            } else {
                activity.isLoading = true;
                activity.toggleButton.setText("On");
            }
        } else {
            View inflate = activity.getLayoutInflater().inflate(R.layout.toast_layout, null);
            TextView toastText = (TextView) inflate.findViewById(R.id.toast_text);
            ImageView toastIcon = (ImageView) inflate.findViewById(R.id.toast_icon);
            // The empty text is never displayed, because setView replaces the standard view with
            // toast_layout. Its text and icon are filled in below.
            Toast toast = Toast.makeText(activity.getApplicationContext(), "", 800);
            toast.setView(inflate);
            toast.show();
            toastText.setText("This fracture is only for D Lite Premium +.");
            toastIcon.setImageResource(R.drawable.error);
        }
    }
}
