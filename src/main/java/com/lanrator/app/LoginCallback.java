/*
 * Completes a login attempt started from AccountCreateActivity. A literal "[]" response counts as
 * failure and shows an error toast. Any other response opens HomeActivity with a fade transition,
 * shows a custom success toast and finishes the current activity. The failure, empty, success and
 * exception branches each dismiss the activity's progress dialog.
 */
package com.lanrator.app;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import java.util.HashMap;

class LoginCallback implements ApiCallback {
    final AccountCreateActivity activity;

    LoginCallback(AccountCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure2(String key, String message) {
        activity.dialog.dismiss();
    }

    @Override
    public void onSuccess(String result, String response, HashMap<String, Object> data) {
        try {
            if (response.equals("[]")) {
                AppUtils.showToast(this.activity.getApplicationContext(), "❌ Something went wrong.");
                this.activity.dialog.dismiss();
                return;
            }
            this.activity.startActivity(new Intent(this.activity, HomeActivity.class));
            Animatoo.animateFade(this.activity);
            View layoutInflater = this.activity.getLayoutInflater().inflate(R.layout.layout_toast_success, null);
            TextView textView = layoutInflater.findViewById(R.id.toast_text);
            ImageView imageView = layoutInflater.findViewById(R.id.toast_icon);
            Toast toast = Toast.makeText(this.activity.getApplicationContext(), "", 800);
            // setView replaces the default toast layout with the inflated view, so the empty text
            // passed to makeText is not what appears.
            toast.setView(layoutInflater);
            toast.show();
            // Text and icon are set after show; the toast still displays them because it holds
            // this same view object.
            textView.setText("Login succes");
            imageView.setImageResource(R.drawable.baseline_done_24);
            this.activity.dialog.dismiss();
            // Finishing removes the account screen, so pressing back from HomeActivity does not
            // return to it.
            this.activity.finish();
        } catch (Exception e) {
            // The exception's message becomes the toast text.
            AppUtils.showToast(this.activity.getApplicationContext(), e.getMessage());
            this.activity.dialog.dismiss();
        }
    }
}
