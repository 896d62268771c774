/*
 * Submit handler for PromoCodeFragment. It pulses the submit card first. An empty code field gets
 * an error mark. Otherwise it shows a loading dialog that cannot be cancelled and calls
 * submitCode. SubmitCodeCallback dismisses the dialog when the reply arrives.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

class SubmitCodeClickListener implements View.OnClickListener {

    final PromoCodeFragment fragment;

    SubmitCodeClickListener(PromoCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pulseView(fragment.submitCard);

        if (fragment.codeInput.getText().toString().equals("")) {
            fragment.codeInput.setError("Error");
        } else {
            // Each click replaces the fragment's dialog field. Because the dialog cannot be
            // cancelled, only the callback's dismiss closes it.
            fragment.loadingDialog = new AlertDialog.Builder(fragment.getActivity()).create();
            View dialogView = fragment.getActivity().getLayoutInflater().inflate(R.layout.loading, null);
            fragment.loadingDialog.setView(dialogView);
            fragment.loadingDialog.setCancelable(false);
            fragment.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            fragment.loadingDialog.show();

            fragment.submitCode(fragment.codeInput.getText().toString());
        }
    }
}
