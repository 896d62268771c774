package com.lanrator.app;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

class VerifyCodeResponseCallback implements ApiCallback {
    final CryptoPayoutActivity activity;
    
    VerifyCodeResponseCallback(CryptoPayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String jsonResponse, HashMap<String, Object> headers) {
        if (jsonResponse.contains("true")) {
            final View customToast = activity.getLayoutInflater().inflate(R.layout.custom_toast, null);
            final TextView _toastText = customToast.findViewById(R.id.toastText);
            final ImageView _toastIcon = customToast.findViewById(R.id.toastIcon);
            final Toast customToastObj = Toast.makeText(activity.getApplicationContext(), "", 800);
            customToastObj.setView(customToast);
            customToastObj.show();
            _toastText.setText("Verified Gmail");
            _toastIcon.setImageResource(R.drawable.ic_check_black);
            activity.isVerified = true;
            activity.verifyText.setText("Verified Gmail");
            activity.sendCodeText.setEnabled(false);
            GradientDrawable gd = new GradientDrawable();
            gd.setColors(new int[] {0xFF9C27B0, 0xFF0844FF});
            gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            gd.setCornerRadius(0f);
            activity.withdrawLayout.setBackground(gd);
        } else {
            activity.verifyText.setEnabled(true);
            activity.verifyText.setText("Verify Gmail");
            if (jsonResponse.contains("expired")) {
                AppUtils.showToast(activity.getApplicationContext(), "\u274c\ufe0f Code is expired");
            }
            else {
                AppUtils.showToast(activity.getApplicationContext(), "\u274c\ufe0f Code is wrong.");
            }
        }
    }

    @Override
    public void onFailure2(String tag, String message) {}
}
