/*
 * Handles a purchase reply on the main thread. On an HTTP success it dismisses the loading dialog
 * and parses the body into the activity's cacheMap. A "success" of "true" fills launchIntent from
 * the chosen item and opens VideoplayerviewActivity, while "false" with an expired-date message
 * offers renewal in a dialog. An HTTP failure shows "Something went wrong" in the row. A reply
 * without "success", or "false" with any other message, only dismisses the dialog.
 */
package com.lanrator.app;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

class PurchaseResponseRunnable implements Runnable {
            final PurchaseResponseCallback parent;
            private final boolean success;
            private final String body;
            private final ArrayList items;
            private final double position;
            private final TextView messageView;
            private final ImageView imageView;
            private final String itemId;
            private final String itemTitle;
            private final String itemType;

            PurchaseResponseRunnable(PurchaseResponseCallback parent, boolean success, String body, ArrayList items, double position, TextView messageView, ImageView imageView, String itemId, String itemTitle, String itemType) {
                this.parent = parent;
                this.success = success;
                this.body = body;
                this.items = items;
                this.position = position;
                this.messageView = messageView;
                this.imageView = imageView;
                this.itemId = itemId;
                this.itemTitle = itemTitle;
                this.itemType = itemType;
            }

            @Override
            public void run() {
                // Boolean.TRUE.equals boxes the primitive first, so this is simply a test of
                // success.
                if (Boolean.TRUE.equals(success)) {
                    parent.activity.dialog.dismiss();
                    parent.activity.cacheMap = (new Gson()).fromJson(body, new PurchaseMapTypeToken(this).getType());
                    if (parent.activity.cacheMap.containsKey("success")) {
                        if (parent.activity.cacheMap.get("success").toString().equals("true")) {
                            parent.activity.launchIntent.setClass(parent.activity.getApplicationContext(), VideoplayerviewActivity.class);
                            // Each item is a raw HashMap chosen by position cast to int, so 3.0
                            // becomes 3. Every key read with get(...).toString() here must be
                            // present, or a NullPointerException escapes run, since nothing in
                            // this method catches it.
                            parent.activity.launchIntent.putExtra("url", ((HashMap) items.get((int) position)).get("url").toString());
                            parent.activity.launchIntent.putExtra("key", ((HashMap) items.get((int) position)).get("id").toString());
                            parent.activity.launchIntent.putExtra("caption", ((HashMap) items.get((int) position)).get("caption").toString());
                            // Without "Name", the first eight characters of uid are used:
                            // "a1b2c3d4e5" gives "a1b2c3d4". A uid shorter than eight characters
                            // throws StringIndexOutOfBoundsException.
                            parent.activity.launchIntent.putExtra("Name", ((HashMap) items.get((int) position)).containsKey("Name") ? ((HashMap) items.get((int) position)).get("Name").toString() : ((HashMap) items.get((int) position)).get("uid").toString().substring((int) 0, (int) 8));
                            if (((HashMap) items.get((int) position)).containsKey("Profile")) {
                                parent.activity.launchIntent.putExtra("Profile", ((HashMap) items.get((int) position)).get("Profile").toString());
                            }
                            parent.activity.launchIntent.putExtra("like", ((HashMap) items.get((int) position)).get("likes").toString());
                            parent.activity.launchIntent.putExtra("viewer", ((HashMap) items.get((int) position)).get("view_count").toString());
                            parent.activity.launchIntent.putExtra("uid", ((HashMap) items.get((int) position)).get("uid").toString());
                            parent.activity.launchIntent.putExtra("level", ((HashMap) items.get((int) position)).get("level").toString());
                            parent.activity.launchIntent.putExtra("description", ((HashMap) items.get((int) position)).get("description").toString());
                            // "type" is "end" when the message contains the exact phrase "Already
                            // purchased, enjoy your video!", and otherwise the literal "intial";
                            // the player receives whichever string is put here.
                            parent.activity.launchIntent.putExtra("type", parent.activity.cacheMap.get("message").toString().contains("Already purchased, enjoy your video!") ? "end" : "intial");
                            // The server message replaces the row's status text before the player
                            // activity starts.
                            messageView.setText(parent.activity.cacheMap.get("message").toString());
                            imageView.setImageResource(R.drawable.bx_info_circle_filled);
                            parent.activity.launchIntent.putExtra("category", ((HashMap) items.get((int) position)).get("category").toString());
                            parent.activity.launchIntent.putExtra("comment", ((HashMap) items.get((int) position)).get("comment_count").toString());
                            parent.activity.startActivity(parent.activity.launchIntent);
                        } else if (parent.activity.cacheMap.get("success").toString().equals("false")
                                && parent.activity.cacheMap.get("message").toString().contains("expired date")) {
                            // Both conditions are needed: a "false" reply whose message lacks
                            // "expired date" shows no dialog. The builder is the activity's shared
                            // dialogBuilder, so each call overwrites its title, icon, message and
                            // buttons before create.
                            parent.activity.dialogBuilder.setTitle("Your access to this video has expired.");
                            parent.activity.dialogBuilder.setIcon(R.drawable.warning_2);
                            parent.activity.dialogBuilder.setMessage("🟡 Access to this content has expired. Renew your access to watch again.");
                            // Renewal gets the same item id, title, type, position, list and row
                            // views, so it can act on this same row.
                            parent.activity.dialogBuilder.setPositiveButton("🛒 Renew Access", new RenewAccessClickListener(this, itemId, itemTitle, itemType, position, items, messageView, imageView));
                            parent.activity.dialogBuilder.setNegativeButton("❌️ Maybe Later", new MaybeLaterClickListener(this));
                            parent.activity.dialogBuilder.create().show();
                        }
                    }
                } else {
                    messageView.setText("Something went wrong");
                    imageView.setImageResource(R.drawable.bx_info_circle_filled);
                    parent.activity.dialog.dismiss();
                }
            }
        }
