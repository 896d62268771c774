package com.lanrator.app;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;

class ShortLinkResponseCallback implements ApiCallback {
  final AdsRewardTickActivity activity;

  ShortLinkResponseCallback(AdsRewardTickActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String requestId, String body, HashMap<String, Object> headers) {
    // Dismissed before parsing, so the dialog closes even when the body cannot be read.
    activity.dialog.dismiss();
    try {
      activity.paramsC = new Gson().fromJson(body,
              new ShortLinkMapTypeToken(this).getType());
      // Compared as text, so both a JSON true and the string "true" pass. A success without
      // shortLink does nothing.
      if (activity.paramsC.get("success").toString().equals("true")) {
        if (activity.paramsC.containsKey("shortLink")) {
          activity.linkIntent.setAction("android.intent.action.VIEW");
          activity.linkIntent.setData(Uri.parse(
                  activity.paramsC.get("shortLink").toString()));
          activity.startActivity(activity.linkIntent);
          // Saves the time 24 hours from now, in epoch milliseconds, under "shrink". commit writes
          // synchronously.
          activity.calendar = Calendar.getInstance();
          activity.calendar.add(Calendar.HOUR, 24);
          activity.prefsShortUrl.edit().putString(
                  "shrink",
                  String.valueOf(activity.calendar.getTimeInMillis())).commit();
        }
      } else {
        View cp = activity.getLayoutInflater()
                .inflate(R.layout.alert_layout, null);
        TextView alertText2 = cp.findViewById(R.id.alerttxt);
        ImageView alertImg2 = cp.findViewById(R.id.alert_image);
        Toast toast2 = Toast.makeText(
                activity.getApplicationContext(), "", 800);
        toast2.setView(cp);
        toast2.show();
        alertText2.setText("Something went wrong.");
        alertImg2.setImageResource(R.drawable.involid);
      }
    } catch (Exception e) {
      Toast.makeText(activity.getApplicationContext(), "Something went wrong.",
              Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFailure2(String error, String message) {
    try {
      activity.dialog.dismiss();
    } catch (Exception e) {}
  }
}
