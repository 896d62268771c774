/*
 * Acts on a video access reply on the main thread. A non-success HTTP status shows a warning toast
 * and closes the loading dialog. A success status closes the dialog and parses the body into the
 * activity's tempParams map. If success is "true", keyIntent is filled from the chosen result and
 * VideoplayerviewActivity opens. If success is "false" and the message mentions "expired date", a
 * renew dialog appears with RenewAccessClickListener3 and DismissClickListener3 as its buttons. A
 * reply without a success key, or with any other outcome, ends once the dialog is closed.
 */
package com.lanrator.app;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

class VideoResponseRunnable2 implements Runnable {
  final VideoRequestCallback request;
  private final boolean success;
  private final String responseBody;
  /**
   * results and position pick the tapped video; position is a double cast to int on each lookup,
   * so 3.0 selects index 3.
   */
  private final ArrayList results;
  private final double position;
  private final TextView statusText;
  private final ImageView statusIcon;
  private final View toastView;
  private final String contentId;
  private final String userId;
  private final String channelName;
  VideoResponseRunnable2(final VideoRequestCallback req, final boolean suc, final String body, final ArrayList r, final double p, final TextView statT, final ImageView statI, final View tView, final String cId, final String uId, final String chName) {
    request = req;
    success = suc;
    responseBody = body;
    results = r;
    position = p;
    statusText = statT;
    statusIcon = statI;
    toastView = tView;
    contentId = cId;
    userId = uId;
    channelName = chName;
  }

  @Override
  public void run() {

    if (success) {
      
      request.activity.dialog.dismiss();
      request.activity.tempParams = new Gson().fromJson(responseBody, new VideoMapTypeToken(this).getType());
      // success is compared as text, so both a JSON boolean true and the string "true" match.
      if (request.activity.tempParams.containsKey("success")) {
        if (request.activity.tempParams.get("success").toString().equals("true")) {

          request.activity.keyIntent.setClass(request.activity.getApplicationContext(), VideoplayerviewActivity.class);
          request.activity.keyIntent.putExtra("url", ((HashMap)results.get((int)(position))).get("url").toString());
          request.activity.keyIntent.putExtra("key", ((HashMap)results.get((int)(position))).get("id").toString());
          request.activity.keyIntent.putExtra("caption", ((HashMap)results.get((int)(position))).get("caption").toString());
          // Without a channel name, fall back to the first characters of the uploader's uid
          if (((HashMap)results.get((int)(position))).containsKey("Name")) {
            request.activity.keyIntent.putExtra("Name", ((HashMap)results.get((int)(position))).get("Name").toString());
          } else {
            // substring(0, 8) needs a uid of at least 8 characters; for a longer uid only its
            // first 8 characters become the shown name.
            request.activity.keyIntent.putExtra("Name", ((HashMap)results.get((int)(position))).get("uid").toString().substring((int)(0), (int)(8)));
          }
          // Profile is added only when present, while keys read without a check, such as likes or
          // level, must exist or toString throws.
          if (((HashMap)results.get((int)(position))).containsKey("Profile")) {
            request.activity.keyIntent.putExtra("Profile", ((HashMap)results.get((int)(position))).get("Profile").toString());
          }
          request.activity.keyIntent.putExtra("like", ((HashMap)results.get((int)(position))).get("likes").toString());
          request.activity.keyIntent.putExtra("viewer", ((HashMap)results.get((int)(position))).get("view_count").toString());
          request.activity.keyIntent.putExtra("uid", ((HashMap)results.get((int)(position))).get("uid").toString());
          request.activity.keyIntent.putExtra("level", ((HashMap)results.get((int)(position))).get("level").toString());
          request.activity.keyIntent.putExtra("description", ((HashMap)results.get((int)(position))).get("description").toString());
          // A message containing the already-purchased phrase sends type "end"; any other success
          // message sends "intial".
          if (request.activity.tempParams.get("message").toString().contains("Already purchased, enjoy your video!")) {
            request.activity.keyIntent.putExtra("type", "end");
          } else {
            request.activity.keyIntent.putExtra("type", "intial");
          }
          // The server's message is shown in the toast unchanged.
          statusText.setText(request.activity.tempParams.get("message").toString());
          statusIcon.setImageResource(R.drawable.success_icon);
          Toast toast = Toast.makeText(request.activity.getApplicationContext(), "", 800);
          toast.setView(toastView);
          toast.show();
          // category and comment are added after the toast but before startActivity, so they still
          // reach the player.
          request.activity.keyIntent.putExtra("category", ((HashMap)results.get((int)(position))).get("category").toString());
          request.activity.keyIntent.putExtra("comment", ((HashMap)results.get((int)(position))).get("comment_count").toString());
          request.activity.startActivity(request.activity.keyIntent);

        } else {
          if (request.activity.tempParams.get("success").toString().equals("false") && request.activity.tempParams.get("message").toString().contains("expired date")) {

            // The renew dialog is built on the activity's shared dialogBuilder; both buttons get
            // listeners that hold this runnable, and the renew listener also holds the video
            // details for the retry.
            request.activity.dialogBuilder.setTitle("Your access to this video has expired.");
            request.activity.dialogBuilder.setIcon(R.drawable.renew_icon);
            request.activity.dialogBuilder.setMessage("🟡 Access to this content has expired. Renew your access to watch again.");
            request.activity.dialogBuilder.setPositiveButton("🛒 Renew Access", new RenewAccessClickListener3(this, contentId, userId, channelName, position, results, statusText, statusIcon, toastView));
            request.activity.dialogBuilder.setNegativeButton("❌️ Maybe Later", new DismissClickListener3(this));
            request.activity.dialogBuilder.create().show();

          }

        }
      }

    } else {
      // A non-2xx status ends here without parsing the body.
      statusText.setText("Something went wrong");
      statusIcon.setImageResource(R.drawable.warn_icon);
      Toast toast = Toast.makeText(request.activity.getApplicationContext(), "", 800);
      toast.setView(toastView);
      toast.show();
      request.activity.dialog.dismiss();

    }

  }
}
