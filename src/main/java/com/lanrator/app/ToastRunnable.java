/*
 * Shows a custom toast built from toast_bottom_happy, with a check icon and a fixed message, then
 * hides loadingIcon.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class ToastRunnable implements Runnable {

final ToastTimerTask toastTask;

ToastRunnable(ToastTimerTask toastTask) {
    this.toastTask = toastTask;
}

    @Override
    public void run() {
View toastView=toastTask.activity.getLayoutInflater().inflate(R.layout.toast_bottom_happy, null);
TextView message=toastView.findViewById(R.id.messageText);
ImageView toastImage = toastView.findViewById(R.id.toastImage);


// The empty text is never shown, because setView replaces the default toast layout.
Toast toast = Toast.makeText(toastTask.activity.getApplicationContext(), "",800);
toast.setView(toastView);
toast.show();
// The message and icon are set after show() on the same inflated view, which is the view the toast
// displays.
message.setText("Ticket \u1041\u1001\u102f\u101e\u102f\u1036\u1038\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e\u104b"); 
toastImage.setImageResource(R.drawable.check);  
toastTask.activity.loadingIcon.setVisibility(View.GONE);
    }

}
