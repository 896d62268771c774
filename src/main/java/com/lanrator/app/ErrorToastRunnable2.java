/*
 * Shows a custom toast, built from toast_success_layout, with a fixed income error message and an
 * error icon. HttpCallback posts it to the main looper when its request fails.
 */
package com.lanrator.app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class ErrorToastRunnable2 implements Runnable {
    final HttpCallback callback;

    ErrorToastRunnable2(HttpCallback httpCallback) {
        this.callback = httpCallback;
    }

    @Override
    public void run() {
        LayoutInflater layoutInflater = this.callback.fragment.getActivity().getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.toast_success_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.toastText);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.toastImage);
        // The toast's own text is blank. The message and icon are set after show() on the same
        // inflated view the toast holds.
        Toast toast = Toast.makeText(this.callback.fragment.getContext().getApplicationContext(), "", 800);
        toast.setView(inflate);
        toast.show();
        textView.setText("There is an error in income.Please contact Sample Apps.");
        imageView.setImageResource(R.drawable.ic_error_xml);
    }
}
