/*
 * Handles the server reply to a short-link request made from AdsRewardTickActivity. onSuccess
 * closes the progress dialog and parses the JSON body into a string-keyed map held in the
 * activity's paramsC. When "success" is true and a "shortLink" key is present, it stores an expiry
 * 24 hours ahead in prefsShortUrl and opens the link in a viewer; any other success value shows a
 * custom warning toast. onFailure2 only closes the dialog, so both paths need the activity's
 * dialog to exist before the reply arrives.
 */
package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;

class LinkResponseHandler implements ApiCallback {
    final AdsRewardTickActivity activity;

    LinkResponseHandler(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, String response, HashMap<String, Object> extra) {
        activity.dialog.dismiss();

        try {
            Gson gson = new Gson();
            // The type token fixes the result as HashMap<String, Object>, so Gson gives JSON
            // booleans as Boolean and numbers as Double; a Boolean true prints as "true", which
            // the check below compares against.
            activity.paramsC = gson.fromJson(response, new LinkResponseTypeToken(this).getType());

            // If "success" is missing, get returns null and toString throws; the catch below
            // swallows it, so the dialog is already gone but nothing is shown.
            if (activity.paramsC.get("success").toString().equals("true")) {
                if (activity.paramsC.containsKey("shortLink")) {
                    // Remember when the short link may be opened again (24 hours from now)
                    activity.calendar = Calendar.getInstance();
                    activity.calendar.add(Calendar.HOUR, 24);
                    // The expiry is saved under "exe" as epoch milliseconds in string form; commit
                    // writes synchronously before the link is launched.
                    activity.prefsShortUrl.edit().putString("exe", String.valueOf(activity.calendar.getTimeInMillis()))
                            .commit();
                    activity.linkIntent.setAction(Intent.ACTION_VIEW);
                    activity.linkIntent.setData(Uri
                            .parse(activity.paramsC.get("shortLink").toString()));
                    activity.startActivity(activity.linkIntent);
                }
            } else {
                View view = activity.getLayoutInflater().inflate(R.layout.toast, null);
                TextView textview5 = view.findViewById(R.id.text);
                ImageView _imageview1 = view.findViewById(R.id.imageview1);
                Toast toast = Toast.makeText(activity.getApplicationContext(), "", (int) (800));
                toast.setView(view);
                toast.show();
                // The text and icon are set after show(), but the toast displays this same view
                // object, so they appear once it renders.
                textview5.setText("Something went wrong.");
                _imageview1.setImageResource(R.drawable.alert);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFailure2(String url, String message) {
        // Any exception from dismiss, such as from a dialog that was never created, is ignored.
        try {
            activity.dialog.dismiss();
        } catch (Exception e) {
        }
    }
}
