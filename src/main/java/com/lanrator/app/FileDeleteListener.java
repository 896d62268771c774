/*
 * Handles a file-deletion response. Only an exact "true" body shows the success toast and then
 * reloads the comments so the list reflects the change. Any other body, and every failure, passes
 * silently with no message to the user.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

class FileDeleteListener implements ApiCallback {

    final CommentsSheet host;

    FileDeleteListener(CommentsSheet ctx) {
        this.host = ctx;
    }

    @Override
    public void onSuccess(String tag, String responseMessage, HashMap<String, Object> responseHeaders) {
        try {
            if (responseMessage.equals("true")) {
                View toastShell = host.getActivity().getLayoutInflater().inflate(R.layout.toast_view, null);
                TextView labelView = toastShell.findViewById(R.id.toastText);
                ImageView iconView = toastShell.findViewById(R.id.toastIcon);
                Toast alert = Toast.makeText(host.getContext().getApplicationContext(), "", 800);
                alert.setView(toastShell);
                alert.show();
                labelView.setText("File deletion successful.");
                iconView.setImageResource(R.drawable.baseline_check_circle_24);
                // The reload happens after the toast is shown, and only on success.
                host.loadComments();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String code, String message) {
    }
}
