/*
 * Validates the email and password typed into AccountCreateActivity, then posts them as JSON to a
 * sign-in or sign-up endpoint through the activity's shared mapRequest. A non-cancelable loading
 * dialog is stored on activity.dialog before the request goes out. The reply is delivered to
 * activity.requestCallback under the tag "Signin" or "Signup". activity.isLoading chooses between
 * the two flows.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.HashMap;

class AccountSubmitListener implements View.OnClickListener {
   final AccountCreateActivity activity;
   
   AccountSubmitListener(AccountCreateActivity activity) {
      this.activity = activity;
   }
   @Override
   public void onClick(View _view) {
    activity._bounceclick(activity.actionCard);
    try {
        // The toast shows only when both fields are empty; if just one is empty, the checks below
        // report it on that field.
        if ( activity.userIdInput.getText().toString().equals("") && activity.passwordInput.getText().toString().equals("")) {
            AppUtils.showToast(activity.getApplicationContext(), "❌️တစ်ခုခုမှားနေသည်။");
        } else {
            // The email must contain "gmail.com" anywhere in the text; otherwise the error is set
            // on the email field and no dialog is shown.
            if (activity.userIdInput.getText().toString().contains("gmail.com")) {
                // Length must exceed 7, so 8 characters pass and 7 fail.
                if (activity.passwordInput.getText().toString().length() > 7) {
                    activity.dialog = new AlertDialog.Builder(activity).create();
                    final View inflate = activity.getLayoutInflater().inflate(R.layout.loading_with_text,null);
                    activity.dialog.setView(inflate);
                    activity.dialog.setCancelable(false);
                    activity.dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    activity.dialog.show();
                    // When isLoading is true, the credentials go to the sign-in endpoint; when
                    // false, they go to sign-up, which first checks the confirmation field.
                    if (activity.isLoading) {
                        // Sign in with the entered email and password
                        activity.lastValue = activity.decode("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1000\u1015\u1014\u1007*\u1016\u1048*\u1014\u100f\u100b\u1004\u100e?\u1006\u1012\u1000\u100e\u1014(\u1014\u1019\u1010\u1004=\u1010\u1000\u1013\u1013\u1017\u100f\u1012\u1003");
                        {
                            // The body is a two-key map, and setBody is called with mode 1. The
                            // apikey header comes from activity.apiKey.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("email", activity.userIdInput.getText().toString());
                            map.put("password", activity.passwordInput.getText().toString());
                            HashMap<String, Object> headerMap = new HashMap<>();
                            headerMap.put("apikey", activity.apiKey);
                            headerMap.put("Content-Type", "application/json");
                            activity.mapRequest.setHeaders(headerMap);
                            activity.mapRequest.setBody(map, 1);
                            activity.mapRequest.send("POST", activity.lastValue, "Signin", activity.requestCallback);
                        }
                    } else {
                        // Sign up requires the confirmation to match the password
                        if (!activity.pinInput.getText().toString().equals(activity.passwordInput.getText().toString())) {
                            // The dialog was already shown above, so it is dismissed before
                            // returning; otherwise it would stay on screen, since it cannot be
                            // cancelled.
                            activity.pinInput.setError("မှားယွင်းနေသည်။");
                            activity.dialog.dismiss();
                            return;
                        }
                        // The sign-up URL is built by the same decode call as sign-in, from a
                        // different string, and is kept in activity.lastValue.
                        activity.lastValue = activity.decode("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1000\u1015\u1014\u1007*\u1016\u1048*\u1013\u1008\u1006\u100e\u1015\u1010");
                        {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("email", activity.userIdInput.getText().toString());
                            map.put("password", activity.passwordInput.getText().toString());
                            HashMap<String, Object> headerMap = new HashMap<>();
                            headerMap.put("apikey", activity.apiKey);
                            headerMap.put("Content-Type", "application/json");
                            activity.mapRequest.setHeaders(headerMap);
                            activity.mapRequest.setBody(map, 1);
                            activity.mapRequest.send("POST", activity.lastValue, "Signup", activity.requestCallback);
                        }
                    }
                } else {
                    activity.passwordInput.setError("Password \u1000 \u1048\u101c\u102f\u1036\u1038\u1014\u103e\u1004\u103a\u1037 \u1021\u1011\u1000\u103a\u101b\u103e\u102d\u101b\u1015\u102b\u1019\u100a\u103a\u104b");
                }
            } else {
                activity.userIdInput.setError(" @gmail.com ပါရပါမည်။");
            }
        }
    } catch (Exception e) {}
}
}
