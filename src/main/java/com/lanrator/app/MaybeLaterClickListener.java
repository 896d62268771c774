/*
 * Handler for the "Maybe Later" button of the expired-access dialog. Its onClick does nothing, so
 * the tap starts no request and leaves the row's status text and icon as they were.
 */
package com.lanrator.app;

import android.content.DialogInterface;

class MaybeLaterClickListener implements DialogInterface.OnClickListener {
                        final PurchaseResponseRunnable parent;

                        MaybeLaterClickListener(PurchaseResponseRunnable parent) {
                            this.parent = parent;
                        }

                        @Override
                        public void onClick(DialogInterface dialogInterface, int clickPosition) {
                  }
              }
