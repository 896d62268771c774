package com.lanrator.app;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.HashMap;

class PayLinkResponseCallback implements ApiCallback {
  final AdsRewardTickActivity activity;

  PayLinkResponseCallback(AdsRewardTickActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String requestId, String body, HashMap<String, Object> headers) {
    try {
      activity.paramsY = new Gson().fromJson(body,
              new PayLinkMapTypeToken(this).getType());
      // A case-sensitive substring match on "Successful". A missing message or payLink throws and
      // is swallowed, which also skips the dismiss below.
      if (activity.paramsY.get("message").toString().contains("Successful")) {
        // Every backslash is removed before the string is parsed as a URI.
        String payLink = activity.paramsY.get("payLink").toString()
                .replace("\\", "");
        activity.intent.setAction("android.intent.action.VIEW");
        activity.intent.setData(Uri.parse(payLink));
        activity.startActivity(activity.intent);
      } else {
        View bp = activity.getLayoutInflater()
                .inflate(R.layout.alert_layout, null);
        TextView alertText = bp.findViewById(R.id.alerttxt);
        ImageView alertImg = bp.findViewById(R.id.alert_image);
        Toast toast = Toast.makeText(
                activity.getApplicationContext(), "", 800);
        toast.setView(bp);
        toast.show();
        // The toast holds this same view, so setting the text after show still changes what is
        // displayed.
        alertText.setText("Something went wrong. Please contact https://t.me/example_channel. ");
        alertImg.setImageResource(R.drawable.login_attempt);
      }
      activity.dialog.dismiss();
    } catch (Exception ignored) {}
  }

  @Override
  public void onFailure2(String error, String message) {}
}
