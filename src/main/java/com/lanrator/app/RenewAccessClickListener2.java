package com.lanrator.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Positive button of the expiry dialog. It shows a fresh progress dialog the user cannot cancel,
 * then resends the video request with the state captured when the dialog was built.
 */
class RenewAccessClickListener2 implements DialogInterface.OnClickListener {
        private final String videoId;
        private final String videoKey;
        private final String videoName;
        private final double position;
        private final ArrayList items;
        private final TextView label;
        private final ImageView icon;
        final VideoResponseRunnable outer;

        RenewAccessClickListener2(
                VideoResponseRunnable outer,
                String videoId,
                String videoKey,
                String videoName,
                double position,
                ArrayList items,
                TextView label,
                ImageView icon) {
            this.outer = outer;
    
            this.videoId = videoId;
            this.videoKey = videoKey;
            this.videoName = videoName;
            this.position = position;
            this.items = items;
            this.label = label;
            this.icon = icon;
        }
    
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            // A new dialog replaces the fragment's field. Later dismiss() calls therefore close
            // this one, not the earlier one.
            this.outer.outer.fragment.dialog = new AlertDialog.Builder(this.outer.outer.fragment.getActivity()).create();
            // Inflated with a null parent, so the root layout params from the XML are not applied.
            View inflate = this.outer.outer.fragment.getActivity().getLayoutInflater().inflate(R.layout.purchase_dialog, (ViewGroup) null);
            this.outer.outer.fragment.dialog.setView(inflate);
            this.outer.outer.fragment.dialog.setCancelable(false);
            // A color 0 background makes the window transparent, so only the inflated layout
            // shows.
            this.outer.outer.fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            this.outer.outer.fragment.dialog.show();
            this.outer.outer.fragment.postVideoView(this.videoId, this.videoKey, this.videoName, this.position, this.items);
            // The row shows "Processing..." until the response runnable updates it again.
            this.label.setText("Processing...");
            this.icon.setImageResource(R.drawable.xcard);
        }
    }
