/*
 * Positive-button handler for the expired-access dialog. It carries the same video details and
 * status widgets as the response that raised the dialog. On click it shows a non-cancelable
 * loading dialog with a transparent window and calls processVideo again with those details. It
 * then shows a "Processing..." toast built from the custom toast view, and the new request's
 * handlers later dismiss the dialog stored here.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

class RenewAccessClickListener3 implements DialogInterface.OnClickListener {
  final VideoResponseRunnable2 owner;
  /**
   * These values are copied from VideoResponseRunnable2, so the retry passes the same content,
   * user, channel, position and result list as the first attempt.
   */
  private final String contentId;
  private final String userId;
  private final String channelName;
  private final double position;
  private final ArrayList results;
  private final TextView statusText;
  private final ImageView statusIcon;
  private final View toastView;
  RenewAccessClickListener3(final VideoResponseRunnable2 run, final String cId, final String uId, final String chName, final double p, final ArrayList r, final TextView statT, final ImageView statI, final View tView) {
    owner = run;
    contentId = cId;
    userId = uId;
    channelName = chName;
    position = p;
    results = r;
    statusText = statT;
    statusIcon = statI;
    toastView = tView;
  }

  @Override
  public void onClick(DialogInterface _dialog, int _which) {
    
    // Replaces the activity's dialog, so the response handlers dismiss this new loading
    // dialog.
    owner.request.activity.dialog = new AlertDialog.Builder(owner.request.activity).create();
    LayoutInflater inflater = owner.request.activity.getLayoutInflater();
    View dialogView = inflater.inflate(R.layout.loading_layout, null);
    
    owner.request.activity.dialog.setView(dialogView);
    // The dialog is not cancelable, so the user cannot back out while the request runs; only the
    // response handlers close it.
    owner.request.activity.dialog.setCancelable(false);
    owner.request.activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    owner.request.activity.dialog.show();
    owner.request.activity.processVideo(contentId, userId, channelName, position, results);
    statusText.setText("Processing...");
    statusIcon.setImageResource(R.drawable.hourglass_icon);
    // The toast text is empty because the custom toastView, whose status text and icon were just
    // set, is what gets shown.
    final Toast toast = Toast.makeText(owner.request.activity.getApplicationContext(), "", 800);
    toast.setView(toastView);
    toast.show();

  }
}
