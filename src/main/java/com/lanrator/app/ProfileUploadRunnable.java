/*
 * Starts a profile picture change on the UI thread. It derives the storage path from the chosen
 * file, shows an uploading toast, previews the picture in the avatar and shows the progress bar.
 * If profilePrefs already holds a Profile URL, it first sends an HTTP DELETE for the old file and
 * lets OldProfileDeleteCallback continue; otherwise it calls uploadIcon directly.
 */
package com.lanrator.app;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

class ProfileUploadRunnable implements Runnable {
    final ProfileUploadTask task;

    ProfileUploadRunnable(ProfileUploadTask profileUploadTask) {
        this.task = profileUploadTask;
    }

    @Override
    public void run() {
        // Only the file name is kept: a photoFilePath of /sdcard/DCIM/a.jpg gives the storagePath
        // Profile/a.jpg.
        this.task.activity.storagePath = "Profile/".concat(Uri.parse(this.task.activity.photoFilePath).getLastPathSegment());
        View inflate = this.task.activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(R.id.text);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.alert_image);
        Toast makeText = Toast.makeText(this.task.activity.getApplicationContext(), "", 800);
        makeText.setView(inflate);
        makeText.show();
        textView.setText("Uploading.......");
        imageView.setImageResource(R.drawable.vtop);
        // The local file is shown right away as a preview, before any network call finishes.
        this.task.activity.avatarImage.setImageBitmap(BitmapLoader.loadBitmap(this.task.activity.photoFilePath, 1024, 1024));
        this.task.activity.progressBar.setVisibility(0);
        // The bar is set to a random value from AppUtils.randomInt(5, 49), not to measured upload
        // progress.
        this.task.activity.progressBar.setProgress(AppUtils.randomInt(5, 49));
        // The old file's key is the stored URL with its public prefix removed, appended to the
        // storage zone URL; the AccessKey header comes from decodeText.
        if (this.task.activity.profilePrefs.contains("Profile")) {
            // Delete the previous profile picture from storage before uploading the new one
            new OkHttpClient().newCall(new Request.Builder().url("https://storage.bunnycdn.com/example-zone/".concat(this.task.activity.profilePrefs.getString("Profile", "").replace("https://storage.example/", ""))).delete().addHeader("AccessKey", this.task.activity.decodeText("!\u1004%\u1001\u1005#@\u1047)\u1003\u104b\u1001\u104b)\u104b!#\u1047)%\u104b%!\u1003\u104a\u1002\u1047\u104b\u1048$%)\u104b\u1000\u1005\u1047)\u104b#$$")).build()).enqueue(new OldProfileDeleteCallback(this));
        } else {
            this.task.activity.uploadIcon();
        }
    }
}
