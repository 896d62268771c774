/*
 * Negative-button handler for the expired-access dialog; its onClick is empty, so pressing the
 * button only lets the dialog close.
 */
package com.lanrator.app;

import android.content.DialogInterface;

class DismissClickListener3 implements DialogInterface.OnClickListener {
  final VideoResponseRunnable2 owner;
  DismissClickListener3(final VideoResponseRunnable2 run) {
    owner = run;
  }

  @Override
  public void onClick(DialogInterface _dialog, int _which) {
    

  }
}
