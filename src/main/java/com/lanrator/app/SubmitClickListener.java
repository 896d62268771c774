package com.lanrator.app;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {
    final CryptoPayoutActivity activity;
    
    SubmitClickListener(CryptoPayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _view) {
        activity._bounceclick(activity.infoCard);
        if (activity.isVerified) {
            if (!activity.codeInput.getText().toString().equals("")) {
                activity.requestAddress(activity.codeInput.getText().toString());
                activity.alertDialog = new AlertDialog.Builder(activity).create();
                final android.view.View customView = activity.getLayoutInflater().inflate(R.layout.progresscustom, null);
                activity.alertDialog.setView(customView);
                activity.alertDialog.setCancelable(false);
                activity.alertDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                activity.alertDialog.show();
                
                final android.view.View customToast = activity.getLayoutInflater().inflate(R.layout.custom_toast, null);
                final TextView _toastText = customToast.findViewById(R.id.toastText);
                final ImageView _toastIcon = customToast.findViewById(R.id.toastIcon);
                final Toast customToastObj = Toast.makeText(activity.getApplicationContext(), "", 800);
                customToastObj.setView(customToast);
                customToastObj.show();
                
                _toastText.setText("Processing, please wait.");
                _toastIcon.setImageResource(R.drawable.ic_info_outline_black);
            }
        } else {
            AppUtils.showToast(activity.getApplicationContext(), "\u274c\ufe0f Complete the steps correctly.");
        }
    }
}
