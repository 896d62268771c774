/*
 * Click listener that closes UsdtostarActivity with finish(), returning the user to the screen
 * beneath it.
 */
package com.lanrator.app;

import android.view.View;

class ExchangeCloseListener implements View.OnClickListener{

		final UsdtostarActivity activity;

		ExchangeCloseListener(UsdtostarActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View _view){
			activity.finish();
		}
	}
