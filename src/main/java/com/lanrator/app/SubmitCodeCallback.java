/*
 * Reports the promo-code reply for PromoCodeFragment. On success it closes the loading dialog and
 * shows a custom toast, with text and icon depending on whether the body contains "success". On
 * failure it closes the dialog and shows the error text in a toast. Both paths swallow exceptions,
 * for example when the fragment is detached and getActivity() returns null.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

class SubmitCodeCallback implements ApiCallback {

    final PromoCodeFragment fragment;

    SubmitCodeCallback(PromoCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        try {
            // Inflated before dismiss, so if this throws, the loading dialog stays open.
            View toastView = fragment.getActivity().getLayoutInflater().inflate(R.layout.collect_success, null);
            TextView toastText = toastView.findViewById(R.id.collect_collect_tv);
            ImageView toastIcon = toastView.findViewById(R.id.collect_collect_iv);

            fragment.loadingDialog.dismiss();

            Toast toast;
            // A plain substring test on the raw body, so the word "success" anywhere in it, even
            // inside an error message, takes the first branch.
            if (response.contains("success")) {
                toastText.setText("Star 200 \u101b\u101b\u103e\u102d\u1015\u102b\u101e\u100a\u103a\u104b");
                toastIcon.setImageResource(R.drawable.ic_sol_star);
                toast = Toast.makeText(fragment.getContext().getApplicationContext(), "", 800);
            } else {
                toastText.setText("\u1010\u1005\u103a\u1001\u102f\u1001\u102f\u1019\u103e\u102c\u1038\u101a\u103d\u1004\u103a\u1038\u1014\u1031\u101e\u100a\u103a\u104b");
                toastIcon.setImageResource(R.drawable.ic_sol_warning);
                toast = Toast.makeText(fragment.getContext().getApplicationContext(), "", 800);
            }
            toast.setView(toastView);
            toast.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * A failure dismisses the loading dialog and shows the error in a toast.
     */
    @Override
    public void onFailure2(String tag, String error) {
        try {
            fragment.loadingDialog.dismiss();
            Toast.makeText(fragment.getContext().getApplicationContext(), error, Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {

        }
    }
}
