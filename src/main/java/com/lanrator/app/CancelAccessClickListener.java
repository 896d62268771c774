package com.lanrator.app;

import android.content.DialogInterface;

/**
 * Negative button of the expiry dialog. It does nothing itself; the dialog closes through the
 * standard AlertDialog button behavior.
 */
class CancelAccessClickListener implements DialogInterface.OnClickListener {
        final VideoResponseRunnable outer;

        CancelAccessClickListener(VideoResponseRunnable outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            /* no-op */
        }
    }
