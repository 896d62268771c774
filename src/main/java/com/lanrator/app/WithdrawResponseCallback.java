package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.HashMap;

class WithdrawResponseCallback implements ApiCallback {
    final CryptoPayoutActivity activity;
    
    WithdrawResponseCallback(CryptoPayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String jsonResponse, HashMap<String, Object> headers) {
        try {
            activity.alertDialog.dismiss();
            activity.resultMap = new Gson().fromJson(jsonResponse, new WithdrawResponseType(this).getType());
            if (activity.resultMap.get("success").toString().equals("true")) {
                activity.intent.setClass(activity.getApplicationContext(), SuccessActivity.class);
                activity.intent.putExtra("text", activity.resultMap.get("summary").toString());
                activity.startActivity(activity.intent);
            } else {
                final View customToast = activity.getLayoutInflater().inflate(R.layout.custom_toast, null);
                final TextView _toastText = customToast.findViewById(R.id.toastText);
                final ImageView _toastIcon = customToast.findViewById(R.id.toastIcon);
                final Toast customToastObj = Toast.makeText(activity.getApplicationContext(), "", 800);
                customToastObj.setView(customToast);
                customToastObj.show();
                
                _toastText.setText("\u274c\ufe0f Withdrawal failed.");
                _toastIcon.setImageResource(R.drawable.ic_info_outline_black);
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "\u274c\ufe0f Withdrawal failed.", Toast.LENGTH_SHORT).show();
        }
    }
    

    @Override
    public void onFailure2(String tag, String message) {
        try {
            activity.alertDialog.dismiss();
        } catch (Exception e) {}
    }
}
