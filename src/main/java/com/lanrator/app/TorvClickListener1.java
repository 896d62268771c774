/*
 * Click listener for TorvActivity whose onClick does nothing, so a tap has no effect.
 */
package com.lanrator.app;

import android.view.View;

class TorvClickListener1 implements View.OnClickListener{

		final TorvActivity activity;

		TorvClickListener1(TorvActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View _view){
		}
	}
