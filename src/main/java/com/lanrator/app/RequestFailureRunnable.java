/*
 * Runs on the main thread after the video request fails at the network level. It closes the
 * activity's loading dialog, sets the status text and warning icon inside the caller's toast view,
 * and shows that view as a toast.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class RequestFailureRunnable implements Runnable {
  final VideoRequestCallback request;
  private final TextView statusText;
  private final ImageView statusIcon;
  private final View toastView;
  RequestFailureRunnable(final VideoRequestCallback req, final TextView statT, final ImageView statI, final View tView) {
    request = req;
    statusText = statT;
    statusIcon = statI;
    toastView = tView;
  }

  @Override
  public void run() {

    request.activity.dialog.dismiss();
    statusText.setText("Something went wrong!");
    statusIcon.setImageResource(R.drawable.warn_icon);
    Toast toast = Toast.makeText(request.activity.getApplicationContext(), "", 800);
    toast.setView(toastView);
    toast.show();

  }
}
