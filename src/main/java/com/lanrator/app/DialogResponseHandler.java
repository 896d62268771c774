/*
 * Handles a server reply by showing a non-cancelable loading dialog with a transparent window. Any
 * exception is caught and ignored.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.HashMap;

class DialogResponseHandler implements ApiCallback {
    final HomeActivity activity;

    DialogResponseHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> _params) {
        try {
            // Only the exact body "false" suppresses the dialog; any other text shows it,
            // including an empty body. A null response throws inside the try, and no dialog
            // appears.
            if (!response.equals("false")) {
                // This replaces whatever dialog activity.dialog held before, without dismissing
                // it.
                activity.dialog = new AlertDialog.Builder(activity).create();
                View view = activity.getLayoutInflater().inflate(R.layout.loading_dialog, null);
                activity.dialog.setView(view);
                // Back presses and outside taps cannot close it, so it stays until code dismisses
                // activity.dialog.
                activity.dialog.setCancelable(false);
                activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                activity.dialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String tag, String message) {
    }
}
