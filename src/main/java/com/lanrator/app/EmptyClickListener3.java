/*
 * View click listener bound to SearchActivity whose onClick is empty, so a click on its view has
 * no effect.
 */
package com.lanrator.app;

import android.view.View;

class EmptyClickListener3 implements View.OnClickListener {
  final SearchActivity activity;
  EmptyClickListener3(final SearchActivity act) {
    activity = act;
  }

  @Override
  public void onClick(View source) {
    
  }
}
