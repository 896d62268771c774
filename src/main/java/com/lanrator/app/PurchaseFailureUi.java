/*
 * Main-thread step after a purchase request fails at the transport level. It closes the loading
 * dialog and shows the shared custom toast with an error icon and a fixed message. It is posted
 * through a main-looper Handler because these views may only be touched on the UI thread.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class PurchaseFailureUi implements Runnable {
    final PurchaseRequestCallback parent;
    private final TextView messageView;
    private final ImageView iconView;
    private final View toastView;

    PurchaseFailureUi(PurchaseRequestCallback parent, TextView messageView, ImageView iconView, View toastView) {
        this.parent = parent;
        this.messageView = messageView;
        this.iconView = iconView;
        this.toastView = toastView;
    }

    @Override
    public void run() {
        parent.activity.alertDialog.dismiss();
        messageView.setText("\u1010\u1005\u103a\u1001\u102f\u1001\u102f\u1019\u103e\u102c\u1038\u101e\u103d\u102c\u1038\u101e\u100a\u103a\u104b");
        iconView.setImageResource(R.drawable.cancel_error);
        Toast toast = Toast.makeText(parent.activity.getApplicationContext(), "", 800);
        toast.setView(toastView);
        toast.show();
    }
}
