/*
 * Runs on the main thread after a purchase request fails at the network level. It dismisses the
 * activity's loading dialog and shows "Something went wrong!" with an info icon in the row views
 * it was given.
 */
package com.lanrator.app;

import android.widget.ImageView;
import android.widget.TextView;

class PurchaseFailureRunnable implements Runnable {
            final PurchaseResponseCallback parent;
            private final TextView statusText;
            private final ImageView statusImage;

            PurchaseFailureRunnable(PurchaseResponseCallback parent, TextView statusText, ImageView statusImage) {
                this.parent = parent;
                this.statusText = statusText;
                this.statusImage = statusImage;
            }

            @Override
            public void run() {
                parent.activity.dialog.dismiss();
                statusText.setText("Something went wrong!");
                statusImage.setImageResource(R.drawable.bx_info_circle);
            }
        }
