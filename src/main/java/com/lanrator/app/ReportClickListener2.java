package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.HashMap;

class ReportClickListener2 implements View.OnClickListener {
    final RegionSelectionSheet fragment;
    ReportClickListener2(RegionSelectionSheet sheet) {
        fragment = sheet;
    }
    @Override
    public void onClick(View v) {
        fragment.animateBounce(fragment.cardView);
        if (fragment.searchField.getText().toString().equals("")) {
            fragment.searchField.setError("Empty");
            return;
        }
        fragment.calendar = Calendar.getInstance();
        fragment.requestParams = new HashMap<>();
        fragment.requestParams.put("apikey", fragment.decodedPrimary);
        fragment.requestParams.put("Authorization", "Bearer " + fragment.decodedPrimary);
        fragment.requestParams.put("Content-Type", "application/json");
        fragment.regionId = new HashMap<>();
        fragment.regionId.put("p_id", fragment.token.concat("_".concat(fragment.reportId.concat("_".concat(String.valueOf(fragment.calendar.getTimeInMillis()))))));
        fragment.regionId.put("p_report_content", fragment.searchField.getText().toString().trim());
        fragment.regionId.put("p_time", String.valueOf(fragment.calendar.getTimeInMillis()));
        fragment.regionId.put("p_reporter", fragment.reportId);
        fragment.regionId.put("p_uploader", fragment.token);
        fragment.helper.setHeaders(fragment.requestParams);
        fragment.helper.setBody(fragment.regionId, 1);
        fragment.helper.send("POST", fragment.decodedSecondary + fragment.decode("\u1012\u1010\u1002*\u1013\u1015\u1001\u100d\u1008\u1014(\u1012\u1004\u1010\u100f\u1012\u1014"), "", fragment.resultListener);
        fragment.submitButton.setEnabled(false);
        View toastLayout = fragment.getActivity().getLayoutInflater().inflate(R.layout.custom_toast, null);
        TextView msgText = toastLayout.findViewById(R.id.toast_message);
        ImageView msgImage = toastLayout.findViewById(R.id.toast_image);
        Toast customToast = Toast.makeText(fragment.getContext().getApplicationContext(), "", 800);
        customToast.setView(toastLayout);
        customToast.show();
        msgText.setText("⏰ Sending notification....");
        msgImage.setImageResource(R.drawable.ic_notification_active);
    }
}
