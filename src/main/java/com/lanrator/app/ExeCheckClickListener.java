package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Requests the second short link, blocked while a VPN is active or the "exe" marker is present.
 */
class ExeCheckClickListener implements View.OnClickListener {
    final AdsRewardTickActivity activity;

    ExeCheckClickListener(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity._bounceclick(activity.cardShare);
        if (activity.isVpnActive()) {
            AppUtils.showToast(activity.getApplicationContext(), "You used VPN.");
        } else if (activity.prefsShortUrl.contains("exe")) {
            View toastView = activity.getLayoutInflater().inflate(R.layout.toast, null);
            TextView textview5 = toastView.findViewById(R.id.text);
            ImageView _imageview1 = toastView.findViewById(R.id.imageview1);
            Toast toast = Toast.makeText(activity.getApplicationContext(), "", (int) (800));
            toast.setView(toastView);
            toast.show();
            textview5.setText("You can only enter once per day.");
            _imageview1.setImageResource(R.drawable.icon_clear_round);
        } else {
            activity.requestWebsiteAd(activity.userToken);
            activity.dialog = new AlertDialog.Builder(activity).create();
            View dialogView = activity.getLayoutInflater().inflate(R.layout.progressbar, null);
            activity.dialog.setView(dialogView);
            activity.dialog.setCancelable(false);
            activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.dialog.show();
        }
    }
}
