/*
 * Finishes a profile picture upload on the main thread. On success it saves the new URL in
 * profilePrefs under Profile, which the next picture change reads to delete this file. It then
 * shows a custom toast, hides the progress bar and loads the URL into the avatar with Glide. On
 * failure it shows the response body in a toast.
 */
package com.lanrator.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

class UploadResultRunnable2 implements Runnable {
    final ProfileUploadCallback callback;
    private final boolean successful;
    private final String url;
    private final String errorMessage;

    UploadResultRunnable2(ProfileUploadCallback profileUploadCallback, boolean z, String str, String str2) {
        this.callback = profileUploadCallback;
        this.successful = z;
        this.url = str;
        this.errorMessage = str2;
    }

    @Override
    public void run() {
        if (this.successful) {
            // Saved before any view work, so the next change can find and delete this file.
            this.callback.activity.profilePrefs.edit().putString("Profile", this.url).commit();
            View inflate = this.callback.activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) null);
            TextView textView = (TextView) inflate.findViewById(R.id.text);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.alert_image);
            Toast makeText = Toast.makeText(this.callback.activity.getApplicationContext(), "", 800);
            makeText.setView(inflate);
            makeText.show();
            imageView.setImageResource(R.drawable.icon_beenhere_round);
            textView.setText("Profile was uploaded!");
            // 8 is View.GONE.
            this.callback.activity.progressBar.setVisibility(8);
            // The remote image replaces the local preview set before the upload; the placeholder
            // shows while it loads and the broken icon shows on error.
            Glide.with(this.callback.activity.getApplicationContext()).load(this.url).placeholder(R.drawable.icon_account_circle_round).error(R.drawable.broken_icon_24).into(this.callback.activity.avatarImage);
            return;
        }
        // errorMessage holds the raw response body, so the toast shows whatever the server
        // returned.
        AppUtils.showToast(this.callback.activity.getApplicationContext(), "Update Failed: " + this.errorMessage);
    }
}
