/*
 * Main-thread runnable that NetworkCallback posts when the request fails at the network level. It
 * dismisses the fragment's progress dialog, then shows a fixed error message with a cancel icon in
 * the passed custom toast view.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class ToastFailureRunnable implements Runnable {


    ToastFailureRunnable(NetworkCallback parent, TextView messageView, ImageView iconView, View view) {
        this.parent = parent;
        this.messageView = messageView;
        this.iconView = iconView;
        this.view = view;
    }

    final NetworkCallback parent;
    private final TextView messageView;
    private final ImageView iconView;
    private final View view;

    @Override
    public void run() {
        // Dismissing first ensures the non-cancelable progress dialog does not stay open behind
        // the error toast.
        parent.host.dialog.dismiss();
        messageView.setText("\u274c\ufe0f\u1010\u1005\u103a\u1001\u102f\u1001\u102f\u1019\u103e\u102c\u1038\u101e\u103d\u102c\u1038\u1015\u102b\u1010\u101a\u103a");
        iconView.setImageResource(R.drawable.ic_cancel_outline_white_48dp);
        // The toast text is empty because setView replaces the toast's content with the prepared
        // view.
        final Toast toast = Toast.makeText(parent.host.getContext().getApplicationContext(), "", 800);
        toast.setView(view);
        toast.show();
    }
}
