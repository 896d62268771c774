/*
 * Bounces buttonCard and then finishes SuccessActivity, both in the same click.
 */
package com.lanrator.app;

import android.view.View;

class SuccessCloseListener implements View.OnClickListener{

		final SuccessActivity activity;

		SuccessCloseListener(SuccessActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View _view){
			activity._bounceclick(activity.buttonCard);
			activity.finish();
		}
	}
