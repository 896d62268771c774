/*
 * Handles taps on the plus layout. It gives the layout a ProfileDrawable pill and elevation, then
 * opens contentIntent for a result only when the name and profile entries both exist and tempPrefs
 * lacks "true"; otherwise it shows a toast instead. Neither the plan tabs nor savedTab are
 * touched.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class ProfileClickListener implements View.OnClickListener {

  final HomeActivity activity;

  ProfileClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View _view) {
    activity._bounceclick(activity.planPlusLayout);
    // The pill is set before the checks, so the layout looks selected even when nothing is opened.
    ProfileDrawable gg = new ProfileDrawable(this);
    activity.planPlusLayout.setBackground(gg);
    activity.planPlusLayout.setElevation((float) 15);
    if (activity.namePrefs.contains("name") && activity.pPrefs.contains("Profile")) {
      if (!activity.tempPrefs.contains("true")) {
        // Request code 101 lets the activity's result handler tell this launch apart from others.
        activity.startActivityForResult(activity.contentIntent, 101);
      } else AppUtils.showToast(activity.getApplicationContext(), "\u203c\ufe0fStill uploading video");
    } else {
      View layout = activity.getLayoutInflater().inflate(R.layout.custom_toast, null);
      TextView text = (TextView) layout.findViewById(R.id.text);
      ImageView img = (ImageView) layout.findViewById(R.id.alert_image);

      text.setText("Profile \u1014\u1032\u1037 Name \u1021\u101b\u1004\u103a\u1015\u103c\u1031\u102c\u1004\u103a\u1038\u1015\u102b\u104b");
      img.setImageResource(R.drawable.ic_person_white);

      Toast toast = Toast.makeText(activity.getApplicationContext(), "", 800);
      toast.setView(layout);
      toast.show();
    }

  }


}
