/*
 * Handles the logout dialog's confirm button: it passes the dialog card to the activity's
 * _bounceclick, clears all of the app's local data through ActivityManager, and shows a success
 * toast.
 */
package com.lanrator.app;

import android.app.ActivityManager;
import android.view.View;

import androidx.cardview.widget.CardView;

class LogoutConfirmClickListener implements View.OnClickListener {
    final LogoutDialogClickListener dialogClick;
    private final CardView cardView;

    LogoutConfirmClickListener(LogoutDialogClickListener logoutDialogClickListener, CardView cardView) {
        this.dialogClick = logoutDialogClickListener;
        this.cardView = cardView;
    }

    @Override
    public void onClick(View view) {
        // The card is handed to _bounceclick before the data is cleared, so whatever it starts
        // begins first.
        this.dialogClick.activity._bounceclick(cardView);
        // Logging out wipes all local app data
        ((ActivityManager) this.dialogClick.activity.getSystemService("activity")).clearApplicationUserData();
        AppUtils.showToast(this.dialogClick.activity.getApplicationContext(), "✅ Logout successful.");
    }
}
