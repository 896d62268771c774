/*
 * Opens SearchActivity by pointing the activity's shared pickIntent at it; any action or extras
 * already on that intent go along.
 */
package com.lanrator.app;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

  final HomeActivity activity;

  SearchClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View _view) {
    activity.pickIntent.setClass(activity.getApplicationContext(), SearchActivity.class);
    activity.startActivity(activity.pickIntent);
  }
}
