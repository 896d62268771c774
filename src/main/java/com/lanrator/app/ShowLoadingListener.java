/*
 * Confirm action for PostActivity. It shows a custom toast with a progress message and a success
 * icon, calls updateUserStatus with userToken, and then closes confirmDialog.
 */
package com.lanrator.app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class ShowLoadingListener implements View.OnClickListener {
    final PostActivity activity;

    ShowLoadingListener(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LayoutInflater from = this.activity.getLayoutInflater();
        View inflate = from.inflate(R.layout.toast_success_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.toastText);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.toastImage);
        // The toast's own text is blank. The message goes into the inflated toastText view and is
        // filled in after show() on that same view.
        Toast toast = Toast.makeText(this.activity.getApplicationContext(), "", 800);
        toast.setView(inflate);
        toast.show();
        textView.setText("လုပ်ဆောင်နေသည်...");
        imageView.setImageResource(R.drawable.ic_success_xml);
        this.activity.updateUserStatus(this.activity.userToken);
        // The dialog closes only after updateUserStatus returns. An exception from that call would
        // leave it open.
        this.activity.confirmDialog.dismiss();
    }
}
