/*
 * Compares the server's "version" with appVersion. When the server's version is higher, it shows a
 * non-cancelable dialog whose update button opens the download page through UpdateClickListener.
 * Parse failures and missing keys are ignored.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

class VersionResponseHandler implements ApiCallback {
    final HomeActivity activity;

    VersionResponseHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> _params) {
        try {
            Type reType = new VersionTypeToken(this).getType();
            activity.stateMap = new Gson().fromJson(response, reType);
            // The comparison is numeric, not string-based. With appVersion 1.2, a server "1.3"
            // shows the dialog, but "1.10" parses to 1.1 and shows nothing. A missing "version"
            // key throws, and the exception is ignored.
            if (activity.appVersion < Double.parseDouble(activity.stateMap.get("version").toString())) {
                // This overwrites activity.dialog, the same field DialogResponseHandler
                // assigns.
                activity.dialog = new AlertDialog.Builder(activity).create();
                View view = activity.getLayoutInflater().inflate(R.layout.payment_dialog, null);
                activity.dialog.setView(view);
                TextView updateText = view.findViewById(R.id.cmd_update);
                // Back and outside taps cannot close the dialog, so the update button is the only
                // action the user can take.
                activity.dialog.setCancelable(false);
                activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                activity.dialog.show();
                // The listener is attached after show(). The view was already inflated and set, so
                // the button responds as soon as the listener is in place.
                updateText.setOnClickListener(new UpdateClickListener(this));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String tag, String message) {
    }
}
