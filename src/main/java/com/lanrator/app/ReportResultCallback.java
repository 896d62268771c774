/*
 * Handles the result of a report submission: a success shows a confirmation toast and closes the
 * sheet, and failures are ignored.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

class ReportResultCallback implements ApiCallback {
    final RegionSelectionSheet fragment;
    ReportResultCallback(RegionSelectionSheet sheet) {
        fragment = sheet;
    }
    @Override
    public void onSuccess(String tag, String json, HashMap<String, Object> respHeaders) {
        // The sheet may already be detached when the response arrives, which makes getActivity or
        // getContext return null. The catch swallows that error and any other, so both the toast
        // and the dismiss are skipped.
        try {
            View toastLayout = fragment.getActivity().getLayoutInflater().inflate(R.layout.custom_toast, null);
            TextView msgText = toastLayout.findViewById(R.id.toast_message);
            ImageView msgImage = toastLayout.findViewById(R.id.toast_image);
            // The custom layout set just below replaces the empty toast text.
            Toast customToast = Toast.makeText(fragment.getContext().getApplicationContext(), "", 800);
            customToast.setView(toastLayout);
            customToast.show();
            msgText.setText("✅ Notification has been submitted.");
            msgImage.setImageResource(R.drawable.ic_notification_active);
            fragment.dismiss();
        } catch (Exception ignored) {}
    }

    @Override
    public void onFailure2(String tag, String errorMessage) {}
}
