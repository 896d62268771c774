/*
 * Runs on the main thread with the result of the video access request. On an HTTP success it
 * dismisses the progress dialog and parses the body into host.responseMap. When success is true it
 * fills host.feedIntent from the tapped row and opens VideoplayerviewActivity. When success is
 * false it shows the server message in the custom toast. For an expired-date message it also
 * offers a dialog whose positive button retries through PurchaseDialogClickListener. On an HTTP
 * failure it shows a fixed error toast and dismisses the dialog.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

class ResponseRunnable implements Runnable {


    ResponseRunnable(NetworkCallback parent, boolean success, String body, ArrayList items, double position, TextView messageView, ImageView iconView, View view, String videoKey, String videoName, String videoUid) {
        this.parent = parent;
        this.success = success;
        this.body = body;
        this.items = items;
        this.position = position;
        this.messageView = messageView;
        this.iconView = iconView;
        this.view = view;
        this.videoKey = videoKey;
        this.videoName = videoName;
        this.videoUid = videoUid;
    }

    final NetworkCallback parent;
    private final boolean success;
    private final String body;
    private final ArrayList items;
    private final double position;
    private final TextView messageView;
    private final ImageView iconView;
    private final View view;
    private final String videoKey;
    private final String videoName;
    private final String videoUid;

    @Override
    public void run() {
        // success is Response.isSuccessful from NetworkCallback. It says nothing about the JSON
        // success field checked below.
        if (success) {
            parent.host.dialog.dismiss();
            // A body that is not a JSON object makes Gson throw here. That ends run before any
            // toast, but after the dialog was dismissed.
            parent.host.responseMap =
                    new Gson().fromJson(body, new HashMapTypeToken(this).getType());
            // A reply without a success key reaches the return below with no message shown.
            if (parent.host.responseMap.containsKey("success")) {
                // Gson reads a JSON boolean as Boolean, so toString gives true or false. A JSON
                // string "true" matches as well.
                if (parent.host.responseMap.get("success").toString().equals("true")) {
                    parent.host.feedIntent.setClass(parent.host.getContext().getApplicationContext(), VideoplayerviewActivity.class);
                    // Each row lookup casts items.get(position) to HashMap. The double position is
                    // cast to int, so 3.0 selects row 3. Keys read with get and toString and no
                    // containsKey check must be present, or a NullPointerException is thrown.
                    // These keys are url, id, caption, likes, view_count, uid, level, description,
                    // category and comment_count.
                    parent.host.feedIntent.putExtra("url", ((HashMap) items.get((int) (position))).get("url").toString());
                    parent.host.feedIntent.putExtra("key", ((HashMap) items.get((int) (position))).get("id").toString());
                    parent.host.feedIntent.putExtra("caption", ((HashMap) items.get((int) (position))).get("caption").toString());
                    if (((HashMap) items.get((int) (position))).containsKey("Name")) {
                        parent.host.feedIntent.putExtra("Name", ((HashMap) items.get((int) (position))).get("Name").toString());
                    } else {
                        // Without a Name key, the first eight characters of uid are used as the
                        // name. For example, uid abcdef123456 gives abcdef12. substring throws if
                        // uid is shorter than eight characters.
                        parent.host.feedIntent.putExtra("Name", ((HashMap) items.get((int) (position))).get("uid").toString().substring((int) (0), (int) (8)));
                    }
                    // Profile is optional and is only added to the intent when the row has it.
                    if (((HashMap) items.get((int) (position))).containsKey("Profile")) {
                        parent.host.feedIntent.putExtra("Profile", ((HashMap) items.get((int) (position))).get("Profile").toString());
                    }
                    parent.host.feedIntent.putExtra("like", ((HashMap) items.get((int) (position))).get("likes").toString());
                    parent.host.feedIntent.putExtra("viewer", ((HashMap) items.get((int) (position))).get("view_count").toString());
                    parent.host.feedIntent.putExtra("uid", ((HashMap) items.get((int) (position))).get("uid").toString());
                    parent.host.feedIntent.putExtra("level", ((HashMap) items.get((int) (position))).get("level").toString());
                    parent.host.feedIntent.putExtra("description", ((HashMap) items.get((int) (position))).get("description").toString());
                    // The type extra is end when the message contains the already-purchased text.
                    // Otherwise it is the literal intial.
                    if (parent.host.responseMap.get("message").toString().contains("Already purchased, enjoy your video!")) {
                        parent.host.feedIntent.putExtra("type", "end");
                    } else {
                        parent.host.feedIntent.putExtra("type", "intial");
                    }
                    // The server message is shown as is in the custom toast view before the player
                    // starts.
                    messageView.setText(parent.host.responseMap.get("message").toString());
                    iconView.setImageResource(R.drawable.ic_check_circle_white_48dp);
                    final Toast toast = Toast.makeText(parent.host.getContext().getApplicationContext(), "", 800);
                    toast.setView(view);
                    toast.show();
                    // category and comment are added after the toast but before startActivity, so
                    // they still reach the launched activity.
                    parent.host.feedIntent.putExtra("category", ((HashMap) items.get((int) (position))).get("category").toString());
                    parent.host.feedIntent.putExtra("comment", ((HashMap) items.get((int) (position))).get("comment_count").toString());
                    parent.host.startActivity(parent.host.feedIntent);
                } else {
                    // A success value other than true or false also ends at the return below
                    // without any feedback.
                    if (parent.host.responseMap.get("success").toString().equals("false")) {
                        messageView.setText(parent.host.responseMap.get("message").toString());
                        iconView.setImageResource(R.drawable.ic_cancel_outline_white_48dp);
                        final Toast toast = Toast.makeText(parent.host.getContext().getApplicationContext(), "", 800);
                        toast.setView(view);
                        toast.show();
                        // Only messages containing expired date get the follow-up dialog.
                        // dialogBuilder belongs to the fragment, so title, icon, message and both
                        // buttons are set again each time before create.
                        if (parent.host.responseMap.get("message").toString().contains("expired date")) {
                            parent.host.dialogBuilder.setTitle("\u101e\u1004\u103a\u101b\u1032\u1037 X-card \u1000 \u101e\u1000\u103a\u1010\u1019\u103a\u1038\u1000\u102f\u1014\u103a\u101e\u103d\u102c\u1038\u1015\u102b\u101e\u100a\u103a\u104b");
                            parent.host.dialogBuilder.setIcon(R.drawable.ic_credit_card_minus_white_24dp);
                            parent.host.dialogBuilder.setMessage("\ud83d\udfe1 \u1012\u102evideo \u1000\u102d\u102f \u1000\u103c\u100a\u103a\u1037\u1016\u102d\u102f\u1021\u1010\u103d\u1000\u103a \u101e\u1004\u103a\u1037\u101d\u101a\u103a\u101a\u1030\u1011\u102c\u1038\u101e\u1031\u102c X card \u1000 \u101e\u1000\u103a\u1010\u1019\u103a\u1038\u1000\u102f\u1014\u103a\u101e\u103d\u102c\u1038\u1015\u102b\u101e\u100a\u103a\u104b");
                            // The positive button gets the same identifiers, row position, list
                            // and toast views as this runnable, so a retry acts on this exact row.
                            parent.host.dialogBuilder.setPositiveButton("🛒 ပြန်လည်ဝယ်ယူမည်",
                                    new PurchaseDialogClickListener(this, videoKey, videoName, videoUid, position, items, messageView, iconView, view)
                            );
                            // The negative button's listener does nothing beyond the dialog
                            // closing.
                            parent.host.dialogBuilder.setNegativeButton("❌️ နောက်မှလုပ်မည်", new DismissClickListener(this));
                            parent.host.dialogBuilder.create().show();
                            return;
                        }
                        return;
                    }
                }
                return;
            }
        } else {
            // On the HTTP failure path, the error text and cancel icon are set before the toast is
            // shown, and the progress dialog is dismissed last.
            messageView.setText("\u274c\ufe0f \u1010\u1005\u103a\u1001\u102f\u1001\u102f\u1019\u103e\u102c\u1038\u101e\u103d\u102c\u1038\u1015\u102b\u101e\u100a\u103a");
            iconView.setImageResource(R.drawable.ic_cancel_outline_white_48dp);
            final Toast toast = Toast.makeText(parent.host.getContext().getApplicationContext(), "", 800);
            toast.setView(view);
            toast.show();
            parent.host.dialog.dismiss();
            return;
        }
    }
}
