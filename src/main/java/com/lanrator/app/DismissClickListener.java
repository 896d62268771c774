/*
 * Dialog button listener whose onClick does nothing. The AlertDialog closes through its own button
 * handling.
 */
package com.lanrator.app;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {


    DismissClickListener(ResponseRunnable parent) {
        this.parent = parent;
    }

    final ResponseRunnable parent;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
