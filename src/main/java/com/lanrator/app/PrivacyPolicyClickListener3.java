/*
 * Opens PrivacyploicyActivity from UsdtostarActivity by reusing the activity's shared intent.
 */
package com.lanrator.app;

import android.view.View;

class PrivacyPolicyClickListener3 implements View.OnClickListener{

		final UsdtostarActivity activity;

		PrivacyPolicyClickListener3(UsdtostarActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View _view){
			// setClass makes the intent explicit, but any action or data left on the shared intent
			// by other listeners stay on it.
			activity.intent.setClass(activity.getApplicationContext(), PrivacyploicyActivity.class);
			activity.startActivity(activity.intent);
		}
	}
