/*
 * Positive-button handler for the renew dialog built by PurchaseResponseUi. It shows a loading
 * dialog that cannot be cancelled, starts the purchase post for the chosen item and shows a
 * "Processing..." toast. The content fields, item list and position are passed through unchanged
 * to postWithToast.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

class ProceedPurchaseClickListener implements DialogInterface.OnClickListener {
    final PurchaseResponseUi parent;
    private final String contentId;
    private final String contentName;
    private final String contentProfile;
    private final double position;
    private final ArrayList<HashMap<String, Object>> items;
    private final TextView messageView;
    private final ImageView iconView;
    private final View toastView;

    ProceedPurchaseClickListener(PurchaseResponseUi parent, String contentId, String contentName, String contentProfile, double position, ArrayList<HashMap<String, Object>> items, TextView messageView, ImageView iconView, View toastView) {
        this.parent = parent;
        this.contentId = contentId;
        this.contentName = contentName;
        this.contentProfile = contentProfile;
        this.position = position;
        this.items = items;
        this.messageView = messageView;
        this.iconView = iconView;
        this.toastView = toastView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // PurchaseFailureUi and PurchaseResponseUi dismiss whatever activity.alertDialog holds, so
        // this field is reassigned before the post begins.
        parent.parent.activity.alertDialog = new AlertDialog.Builder(parent.parent.activity).create();
        View loadingView = parent.parent.activity.getLayoutInflater().inflate(R.layout.loadingdialog, null);
        parent.parent.activity.alertDialog.setView(loadingView);
        // With cancelling off, back presses and outside taps leave the spinner up until code calls
        // dismiss.
        parent.parent.activity.alertDialog.setCancelable(false);
        // ColorDrawable(0) is fully transparent, so only the inflated loading layout shows,
        // without the default dialog background.
        parent.parent.activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        parent.parent.activity.alertDialog.show();
        parent.parent.activity.postWithToast(contentId, contentName, contentProfile, position, items);
        // Reuses the toast view from the earlier result and changes its text and icon before
        // showing it again.
        messageView.setText("Processing...");
        iconView.setImageResource(R.drawable.done_file);
        Toast toast = Toast.makeText(parent.parent.activity.getApplicationContext(), "", 800);
        toast.setView(toastView);
        toast.show();
    }
}
