/*
 * Starts a rewarded-ad round from the reward card. Unless countReward is exactly 10, it shows a
 * non-cancelable progress dialog and picks one of two ad dialogs at random. It then schedules a
 * RewardPollTask every second on the activity's shared timer to watch for the result flags. At
 * exactly 10 it shows an error toast instead.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class StartRewardClickListener implements View.OnClickListener {
    final AdsRewardTickActivity activity;

    StartRewardClickListener(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity._bounceclick(activity.cardReward);
        // Only exactly 10.0 is refused; 9, 11 or any other value starts a round.
        if (activity.countReward != 10d) {
            activity.dialog = new AlertDialog.Builder(activity).create();
            View dialogView = activity.getLayoutInflater().inflate(R.layout.progressbar, null);
            activity.dialog.setView(dialogView);
            activity.dialog.setCancelable(false);
            activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.dialog.show();
            activity.tickTimer = AppUtils.randomInt(0, 1);
            // With 0, RewardAdDialog opens and the progress dialog stays up behind it. Any other
            // value opens AdDialogFragment, writes "sent" into prefsData and closes the progress
            // dialog at once.
            if (activity.tickTimer == 0d) {
                new RewardAdDialog().show(activity.getSupportFragmentManager(), "1");
            } else {
                new AdDialogFragment().show(activity.getSupportFragmentManager(),
                        "1");
                activity.prefsData.edit().putString("sent", "data").commit();
                activity.dialog.dismiss();
            }

            activity.dialogBuilder.setCancelable(false);
            // The task is kept in loaderTask because RewardPollRunnable cancels it through the
            // activity when an error flag appears.
            activity.loaderTask = new RewardPollTask(this);
            // The first poll runs with no delay, then every 1000 ms.
            activity.timer.scheduleAtFixedRate(activity.loaderTask, (int) (0), (int) (1000));
        } else {
            View toastView = activity.getLayoutInflater().inflate(R.layout.toast, null);
            TextView textview5 = toastView.findViewById(R.id.text);
            ImageView _imageview1 = toastView.findViewById(R.id.imageview1);
            Toast toast = Toast.makeText(activity.getApplicationContext(), "", (int) (800));
            toast.setView(toastView);
            toast.show();
            textview5.setText("\u1010\u101b\u1000\u103a\u1019\u103e\u102c \u1041\u1040\u1001\u102b\u1018\u1032\u1000\u103c\u100a\u103a\u1037\u1001\u103d\u1004\u103a\u1037\u101b\u103e\u102d\u101e\u100a\u103a\u104b");
            _imageview1.setImageResource(R.drawable.error);
        }
    }
}
