/*
 * Gate for the short-link feature on the balance card. After a bounce animation, an active VPN
 * blocks with a toast, and an existing "shrink" entry in prefsShortUrl blocks with a once-per-day
 * toast. Otherwise requestAdClick is sent with the user token and a non-cancelable progress dialog
 * is shown while the reply is awaited.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class ShrinkCheckClickListener implements View.OnClickListener {
    final AdsRewardTickActivity activity;

    ShrinkCheckClickListener(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity._bounceclick(activity.cardBalance);
        if (activity.isVpnActive()) {
            AppUtils.showToast(activity.getApplicationContext(), "You used VPN.");
        } else if (activity.prefsShortUrl.contains("shrink")) {
            View toastView = activity.getLayoutInflater().inflate(R.layout.toast, null);
            TextView textview5 = toastView.findViewById(R.id.text);
            ImageView _imageview1 = toastView.findViewById(R.id.imageview1);
            Toast toast = Toast.makeText(activity.getApplicationContext(), "", (int) (800));
            toast.setView(toastView);
            toast.show();
            textview5.setText("You can only enter once per day.");
            _imageview1.setImageResource(R.drawable.icon_clear_round);
        } else {
            activity.requestAdClick(activity.userToken);
            // A fresh dialog replaces any earlier one in activity.dialog, so later dismiss calls
            // act on this spinner.
            activity.dialog = new AlertDialog.Builder(activity).create();
            View dialogView = activity.getLayoutInflater().inflate(R.layout.progressbar, null);
            activity.dialog.setView(dialogView);
            // Non-cancelable, so the spinner stays until a response path dismisses it.
            activity.dialog.setCancelable(false);
            // The transparent window background leaves only the progress layout visible.
            activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.dialog.show();
        }
    }
}
