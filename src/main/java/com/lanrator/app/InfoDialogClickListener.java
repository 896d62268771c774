/*
 * Button listener for a dialog whose onClick takes no action, so pressing the button does nothing
 * beyond what the dialog itself does.
 */
package com.lanrator.app;

import android.content.DialogInterface;

class InfoDialogClickListener implements DialogInterface.OnClickListener {
   final ReferralInfoClickListener parent;

   InfoDialogClickListener(ReferralInfoClickListener parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
