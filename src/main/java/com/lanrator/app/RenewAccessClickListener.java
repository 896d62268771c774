/*
 * Handles the "Renew Access" button of the expired-access dialog. It puts up a blocking loading
 * dialog, calls the activity's recordVideoView with the same item details, and sets the row to a
 * processing state.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class RenewAccessClickListener implements DialogInterface.OnClickListener {
                        final PurchaseResponseRunnable parent;
                        private final String itemId;
                        private final String itemTitle;
                        private final String itemType;
                        private final double position;
                        private final ArrayList items;
                        private final TextView messageView;
                        private final ImageView imageView;

                        RenewAccessClickListener(PurchaseResponseRunnable parent, String itemId, String itemTitle, String itemType, double position, ArrayList items, TextView messageView, ImageView imageView) {
                            this.parent = parent;
                            this.itemId = itemId;
                            this.itemTitle = itemTitle;
                            this.itemType = itemType;
                            this.position = position;
                            this.items = items;
                            this.messageView = messageView;
                            this.imageView = imageView;
                        }

                        @Override
                        public void onClick(DialogInterface dialogInterface, int clickPosition) {
                            // A new dialog replaces activity.dialog before recordVideoView is
                            // called. Any later dismiss of that field, such as in
                            // PurchaseResponseRunnable or PurchaseFailureRunnable, therefore
                            // closes this loading dialog.
                            parent.parent.activity.dialog = (new AlertDialog.Builder(parent.parent.activity)).create();
                            View view = parent.parent.activity.getLayoutInflater().inflate(R.layout.modern_loading_dialog, null);
                            parent.parent.activity.dialog.setView(view);
                            // The dialog is not cancelable, so back presses and outside taps
                            // cannot close it; only a dismiss call in code removes it.
                            parent.parent.activity.dialog.setCancelable(false);
                            // ColorDrawable(0) is fully transparent, so only the inflated layout
                            // shows, without the default window background.
                            parent.parent.activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            parent.parent.activity.dialog.show();
                            parent.parent.activity.recordVideoView(itemId, itemTitle, itemType, position, items);
                            // These two views belong to the row the expired-access dialog was
                            // opened for.
                            messageView.setText("Processing...");
                            imageView.setImageResource(R.drawable.bxs_buy_tag_alt);
                        }
                    }
