/*
 * Handles the X-Card dialog's positive button with an empty handler, so pressing it just closes
 * the dialog.
 */
package com.lanrator.app;

import android.content.DialogInterface;

class XCardDialogOkListener implements DialogInterface.OnClickListener {
    final XCardInfoClickListener owner;

    XCardDialogOkListener(XCardInfoClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
