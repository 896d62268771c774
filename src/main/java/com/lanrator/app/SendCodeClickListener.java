package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

class SendCodeClickListener implements View.OnClickListener {
    final CryptoPayoutActivity activity;
    
    SendCodeClickListener(CryptoPayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _view) {
        if (activity.codeInput.getText().toString().equals("")) {
            final android.view.View customToast = activity.getLayoutInflater().inflate(R.layout.custom_toast, null);
            final TextView _toastText = customToast.findViewById(R.id.toastText);
            final ImageView _toastIcon = customToast.findViewById(R.id.toastIcon);
            final Toast customToastObj = Toast.makeText(activity.getApplicationContext(), "", 800);
            customToastObj.setView(customToast);
            customToastObj.show();
            _toastText.setText("Network address not filled in yet.");
            _toastIcon.setImageResource(R.drawable.ic_indeterminate_check_box_black);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.sendCodeText.setEnabled(false);
            activity.sendCodeText.setText("Loading...");
            activity.otpCode = activity.randomCode();
            activity.headers = new HashMap<>();
            activity.headers.put("apikey", activity.apiKey);
            activity.headers.put("Authorization", "Bearer " + activity.accessToken);
            activity.headers.put("Content-Type", "application/json");
            activity.bodyParams = new HashMap<>();
            activity.bodyParams.put("to", activity.userTokenPrefs.getString("email", "").trim());
            activity.bodyParams.put("subject", "\ud83d\udd11 Payment confirmation code - D Lite");
            activity.bodyParams.put("message", "\ud83d\udc4b Your Gmail is being verified for withdrawal. The one-time code is below. Please enter it within 1min.\n\n[".concat(activity.otpCode.concat("]\n\n\u26a0\ufe0fIf you did not request this code, please contact us. Otherwise, you can ignore it.")));
            activity.genericRequest.setHeaders(activity.headers);
            activity.genericRequest.setBody(activity.bodyParams, 1);
            activity.genericRequest.send(
                "POST", 
                activity.decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1005\u1015\u100e\u1002\u1014\u1008\u100f\u100e\u1013*\u1016\u1048*\u1016\u1004\u1012\u1008\u1005\u1019(\u1006\u100d\u1008\u1000\u100c"), 
                "", 
                activity.genericCallback
            );
            // the code is valid for one minute
            activity.remainingMillis = 60000.0;
        }
    }
}
