/*
 * Builds the logout confirmation dialog from the dialog_logout layout, keeps it in the activity's
 * dialog field, and connects its confirm button to LogoutConfirmClickListener together with the
 * dialog's card view.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

class LogoutDialogClickListener implements View.OnClickListener {
    final ProfileSettingActivity activity;

    LogoutDialogClickListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog = new AlertDialog.Builder(this.activity).create();
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.dialog_logout, (ViewGroup) null);
        this.activity.dialog.setView(inflate);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.logout_dialog_root);
        CardView cardView = (CardView) inflate.findViewById(R.id.balanceCard);
        Button button = (Button) inflate.findViewById(R.id.logout_confirm);
        // Back press dismisses the dialog without logging out.
        this.activity.dialog.setCancelable(true);
        // A ColorDrawable of 0 is fully transparent, so the default window frame disappears and
        // only the inflated layout is drawn.
        this.activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.activity.dialog.show();
        // The listener is attached after show; the tap that confirms runs the data wipe.
        button.setOnClickListener(new LogoutConfirmClickListener(this, cardView));
    }
}
