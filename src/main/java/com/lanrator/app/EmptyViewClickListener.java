/*
 * View click listener bound to SearchActivity whose onClick is empty, so a click on its view has
 * no effect.
 */
package com.lanrator.app;

import android.view.View;

class EmptyViewClickListener implements View.OnClickListener {
  final SearchActivity activity;
  EmptyViewClickListener(final SearchActivity act) {
    activity = act;
  }

  @Override
  public void onClick(View v) {
    
  }
}
