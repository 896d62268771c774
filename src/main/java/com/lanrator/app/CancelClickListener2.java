/*
 * Negative-button handler for the expired-access dialog; it does nothing, so the tap only closes
 * the dialog.
 */
package com.lanrator.app;

import android.content.DialogInterface;

class CancelClickListener2 implements DialogInterface.OnClickListener {
    final PurchaseResponseUi parent;

    CancelClickListener2(PurchaseResponseUi parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
