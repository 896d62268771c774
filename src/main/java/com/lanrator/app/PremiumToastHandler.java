/*
 * Shows a custom toast with a fixed label and money_icon when the reply does not signal success. A
 * reply containing "true" shows nothing.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

class PremiumToastHandler implements ApiCallback {
    final HomeActivity activity;

    PremiumToastHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String result, HashMap<String, Object> _params) {
        // This is a substring test, not equality. "false" or an empty reply shows the toast, while
        // "true" or any text containing it, such as "untrue", does not.
        if (!result.contains("true")) {
            View customLayout = activity.getLayoutInflater().inflate(R.layout.toast_layout, null);

            TextView toastText = customLayout.findViewById(R.id.text_view);
            ImageView toastImage = customLayout.findViewById(R.id.image_view);

            toastText.setText("Premium \u101e\u1000\u103a\u1010\u1019\u103a\u1038\u1000\u102f\u1014\u103a\u101e\u103d\u102c\u1038\u1015\u102b\u1015\u103c\u102e\u104b");
            toastImage.setImageResource(R.drawable.money_icon);

            // The text is empty because setView replaces the standard toast view with
            // customLayout.
            Toast customToast = Toast.makeText(activity.getApplicationContext(), "", 800);
            customToast.setView(customLayout);
            customToast.show();
        }
    }

    @Override
    public void onFailure2(String tag, String message) {
    }
}
