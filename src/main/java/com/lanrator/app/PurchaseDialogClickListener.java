/*
 * Positive-button handler for the dialog that ResponseRunnable shows when a reply message mentions
 * an expired date. On click it shows a non-cancelable progress dialog with a transparent
 * background and stores it in the fragment's dialog field. It then asks the fragment to record the
 * view for the same video again. Finally it shows the custom toast with a progress message and
 * icon.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

class PurchaseDialogClickListener implements DialogInterface.OnClickListener {


    PurchaseDialogClickListener(ResponseRunnable parent, String videoKey, String videoName, String videoUid, double position, ArrayList items, TextView messageView, ImageView iconView, View view) {
        this.parent = parent;
        this.videoKey = videoKey;
        this.videoName = videoName;
        this.videoUid = videoUid;
        this.position = position;
        this.items = items;
        this.messageView = messageView;
        this.iconView = iconView;
        this.view = view;
    }

    final ResponseRunnable parent;
    private final String videoKey;
    private final String videoName;
    private final String videoUid;
    private final double position;
    private final ArrayList items;
    private final TextView messageView;
    private final ImageView iconView;
    private final View view;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The fragment is reached through ResponseRunnable and then NetworkCallback. The new
        // dialog replaces host.dialog, which is the dialog that ResponseRunnable and
        // ToastFailureRunnable dismiss when they run.
        parent.parent.host.dialog = new AlertDialog.Builder(parent.parent.host.getActivity()).create();
        View inflate = parent.parent.host.getActivity().getLayoutInflater().inflate(R.layout.common_progress_dialog, null);
        parent.parent.host.dialog.setView(inflate);
        // The dialog cannot be cancelled with back or an outside tap, so it stays until code
        // dismisses it.
        parent.parent.host.dialog.setCancelable(false);
        parent.parent.host.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        parent.parent.host.dialog.show();
        // recordView receives the same video key, name, uid, row position and list that started
        // this flow, so the retry targets the same item.
        parent.parent.host.recordView(videoKey, videoName, videoUid, position, items);
        messageView.setText("လုပ်ဆောင်နေပါသည်...");
        iconView.setImageResource(R.drawable.ic_progress_check_white_48dp);
        // The toast text is empty because setView replaces its content with the prepared view,
        // whose message and icon were just updated.
        final Toast toast = Toast.makeText(parent.parent.host.getContext().getApplicationContext(), "", 800);
        toast.setView(view);
        toast.show();
    }
}
