/*
 * Main-thread handler for the purchase HTTP result. For a 2xx status it dismisses the loading
 * dialog and parses the body into the activity's bundleParams. A "true" success copies the
 * selected item's fields into openIntent and launches VideoplayerviewActivity again. A "false"
 * success whose message contains "expired date" instead opens a renew dialog, whose positive
 * button repeats the purchase through ProceedPurchaseClickListener. A non-2xx status shows a
 * generic error toast and then dismisses the dialog, while other parsed replies return without
 * feedback.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

class PurchaseResponseUi implements Runnable {
    final PurchaseRequestCallback parent;
    private final boolean success;
    private final String body;
    private final ArrayList<HashMap<String, Object>> items;
    private final double position;
    private final TextView messageView;
    private final ImageView iconView;
    private final View toastView;
    private final String contentId;
    private final String contentName;
    private final String contentProfile;

    PurchaseResponseUi(PurchaseRequestCallback parent, boolean success, String body, ArrayList<HashMap<String, Object>> items, double position, TextView messageView, ImageView iconView, View toastView, String contentId, String contentName, String contentProfile) {
        this.parent = parent;
        this.success = success;
        this.body = body;
        this.items = items;
        this.position = position;
        this.messageView = messageView;
        this.iconView = iconView;
        this.toastView = toastView;
        this.contentId = contentId;
        this.contentName = contentName;
        this.contentProfile = contentProfile;
    }

    @Override
    public void run() {
        // This is only the HTTP status flag; the server's own success field is checked after
        // parsing.
        if (success) {
            parent.activity.alertDialog.dismiss();
            Gson gson = new Gson();
            parent.activity.bundleParams = gson.fromJson(body, new PurchaseResponseType(this).getType());
            // A reply without a success key falls through to the return with the loading dialog
            // already closed and nothing shown.
            if (parent.activity.bundleParams.containsKey("success")) {
                if (parent.activity.bundleParams.get("success").toString().equals("true")) {
                    parent.activity.openIntent.setClass(parent.activity.getApplicationContext(), VideoplayerviewActivity.class);
                    // The double position is narrowed with an (int) cast, so 3.0 selects index 3;
                    // each field read below calls toString(), so the key must be present.
                    parent.activity.openIntent.putExtra("url", items.get((int) position).get("url").toString());
                    parent.activity.openIntent.putExtra("key", items.get((int) position).get("id").toString());
                    parent.activity.openIntent.putExtra("caption", items.get((int) position).get("caption").toString());
                    if (items.get((int) position).containsKey("Name")) {
                        parent.activity.openIntent.putExtra("Name", items.get((int) position).get("Name").toString());
                    } else {
                        // Without a "Name" field, the first 8 characters of uid serve as the name;
                        // for example, uid "a1b2c3d4e5" gives "a1b2c3d4".
                        parent.activity.openIntent.putExtra("Name", items.get((int) position).get("uid").toString().substring(0, 8));
                    }
                    if (items.get((int) position).containsKey("Profile")) {
                        parent.activity.openIntent.putExtra("Profile", items.get((int) position).get("Profile").toString());
                    }
                    parent.activity.openIntent.putExtra("like", items.get((int) position).get("likes").toString());
                    parent.activity.openIntent.putExtra("viewer", items.get((int) position).get("view_count").toString());
                    parent.activity.openIntent.putExtra("uid", items.get((int) position).get("uid").toString());
                    parent.activity.openIntent.putExtra("level", items.get((int) position).get("level").toString());
                    parent.activity.openIntent.putExtra("description", items.get((int) position).get("description").toString());
                    // A message containing the already-purchased phrase sets type "end", and any
                    // other message sets "intial", spelled as the receiving code expects.
                    if (parent.activity.bundleParams.get("message").toString().contains("Already purchased, enjoy your video!")) {
                        parent.activity.openIntent.putExtra("type", "end");
                    } else {
                        parent.activity.openIntent.putExtra("type", "intial");
                    }
                    // The toast shows the server's message text directly.
                    messageView.setText(parent.activity.bundleParams.get("message").toString());
                    iconView.setImageResource(R.drawable.done_check);
                    Toast toast = Toast.makeText(parent.activity.getApplicationContext(), "", 800);
                    toast.setView(toastView);
                    toast.show();
                    // These extras are added after the toast but before startActivity, so they are
                    // still in the launched intent.
                    parent.activity.openIntent.putExtra("category", items.get((int) position).get("category").toString());
                    parent.activity.openIntent.putExtra("comment", items.get((int) position).get("comment_count").toString());
                    // openIntent is a shared activity field, so extras set on earlier launches
                    // stay unless overwritten here; return skips the error path below.
                    parent.activity.startActivity(parent.activity.openIntent);
                    return;
                }
                // Both conditions must hold; a "false" reply with any other message returns
                // silently.
                if (parent.activity.bundleParams.get("success").toString().equals("false") && parent.activity.bundleParams.get("message").toString().contains("expired date")) {
                    parent.activity.dialogBuilder.setTitle("X-card \u101e\u100a\u103a \u101e\u1000\u103a\u1010\u1019\u103a\u1038\u1000\u102f\u1014\u103a\u101e\u103d\u102c\u1038\u101e\u100a\u103a\u104b");
                    parent.activity.dialogBuilder.setIcon(R.drawable.history_image);
                    parent.activity.dialogBuilder.setMessage("\ud83d\udfe1 \u1024 Content \u1000\u102d\u102f \u1000\u103c\u100a\u1037\u103a\u101b\u103e\u102f\u1001\u103d\u1004\u1037\u103a \u101e\u1000\u103a\u1010\u1019\u103a\u1038\u1000\u102f\u1014\u103a\u1006\u102f\u1036\u1038\u101e\u103d\u102c\u1038\u1015\u102b\u1015\u103c\u102e\u104b \u1011\u1015\u103a\u1019\u1036\u1000\u103c\u100a\u1037\u103a\u101b\u103e\u102f\u101b\u1014\u103a Access \u1000\u102d\u102f Renew \u1015\u103c\u102f\u101c\u102f\u1015\u103a\u1015\u102b\u104b");
                    // The positive listener receives the same content fields, list and position,
                    // so a renewal retries the same item.
                    parent.activity.dialogBuilder.setPositiveButton("\ud83d\uded2 \u1015\u103c\u1014\u103a\u101c\u100a\u103a\u101d\u101a\u103a\u101a\u1030\u1019\u100a\u103a\u104b", new ProceedPurchaseClickListener(this, contentId, contentName, contentProfile, position, items, messageView, iconView, toastView));
                    parent.activity.dialogBuilder.setNegativeButton("\u274c\ufe0f \u1014\u1031\u102c\u1000\u103a\u1019\u103e", new CancelClickListener2(this));
                    // dialogBuilder is shared on the activity; the setters above overwrite its
                    // title, icon, message and buttons before create().
                    parent.activity.dialogBuilder.create().show();
                    return;
                }
                return;
            }
            return;
        }
        // Reached only for a non-2xx HTTP status.
        messageView.setText("Something went wrong");
        iconView.setImageResource(R.drawable.cancel_error);
        Toast toast = Toast.makeText(parent.activity.getApplicationContext(), "", 800);
        toast.setView(toastView);
        toast.show();
        // Unlike the success path, the dialog is dismissed after the toast is shown.
        parent.activity.alertDialog.dismiss();
    }
}
