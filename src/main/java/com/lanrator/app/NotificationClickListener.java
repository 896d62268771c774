/*
 * Opens NotificationActivity on click by reusing the activity's shared pickIntent. Setting an
 * explicit class makes that component the target, whatever action or data the intent still
 * carries.
 */
package com.lanrator.app;

import android.view.View;

class NotificationClickListener implements View.OnClickListener {
    final HomeActivity activity;

    NotificationClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _view) {
        activity.pickIntent.setClass(activity.getApplicationContext(), NotificationActivity.class);
        activity.startActivity(activity.pickIntent);
    }
}
