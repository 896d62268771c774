/*
 * Handles the report button in the region sheet. Once the report text is confirmed non-empty, it
 * builds the headers and a body, posts them, disables the button and shows a sending toast. The
 * result arrives later at the sheet's responseCallback.
 */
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
        fragment.animateBounce(fragment.radioicon);
        // Empty input stops here with an inline error, and nothing is sent.
        if (fragment.sourceInput.getText().toString().equals("")) {
            fragment.sourceInput.setError("Empty");
            return;
        }
        // One calendar reading supplies both the id suffix and p_time, so the two timestamps
        // match.
        fragment.calendar = Calendar.getInstance();
        fragment.regionMap = new HashMap<>();
        fragment.regionMap.put("apikey", fragment.dataLabel);
        fragment.regionMap.put("Authorization", "Bearer " + fragment.dataLabel);
        fragment.regionMap.put("Content-Type", "application/json");
        fragment.extraMap = new HashMap<>();
        // The id joins reporter, uploader and time with underscores; for example token "a", tempId
        // "b" and 1700000000000 ms give "a_b_1700000000000".
        fragment.extraMap.put("p_id", fragment.token.concat("_".concat(fragment.tempId.concat("_".concat(String.valueOf(fragment.calendar.getTimeInMillis()))))));
        fragment.extraMap.put("p_report_content", fragment.sourceInput.getText().toString().trim());
        fragment.extraMap.put("p_time", String.valueOf(fragment.calendar.getTimeInMillis()));
        fragment.extraMap.put("p_reporter", fragment.token);
        fragment.extraMap.put("p_uploader", fragment.tempId);
        fragment.apiRequest.setHeaders(fragment.regionMap);
        // Mode 1 makes HttpClientHolder send this map as a JSON body.
        fragment.apiRequest.setBody(fragment.extraMap, 1);
        fragment.apiRequest.send("POST", fragment.decodedLabel + fragment.decode("\u1012\u1010\u1002*\u1013\u1015\u1001\u100d\u1008\u1014(\u1012\u1004\u1010\u100f\u1012\u1014"), "", fragment.responseCallback);
        // Disabled so that further clicks cannot resend the report.
        fragment.buttonregion.setEnabled(false);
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
