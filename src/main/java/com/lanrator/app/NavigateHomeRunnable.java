/*
 * Completes account creation on the UI thread. On success it dismisses the dialog, opens
 * HomeActivity with a fade transition and finishes the current activity. On failure it dismisses
 * the dialog and shows an error toast.
 */
package com.lanrator.app;

import android.content.Intent;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

class NavigateHomeRunnable implements Runnable {
    final AccountCreateCallback2 owner;
    private final boolean success;

    NavigateHomeRunnable(AccountCreateCallback2 accountCreateCallback2, boolean z) {
        this.owner = accountCreateCallback2;
        this.success = z;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.success) {
            this.owner.activity.dialog.dismiss();
            this.owner.activity.startActivity(new Intent(this.owner.activity, HomeActivity.class));
            Animatoo.animateFade(this.owner.activity);
            // Finishing after startActivity removes this screen from the back stack, so Back from
            // the home screen does not return here.
            this.owner.activity.finish();
            return;
        }
        this.owner.activity.dialog.dismiss();
        AppUtils.showToast(this.owner.activity.getApplicationContext(), "❌️ Error Something went wrong");
    }
}
