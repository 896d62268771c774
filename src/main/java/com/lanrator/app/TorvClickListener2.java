/*
 * Click listener bound to TorvActivity; its onClick body is empty, so clicks change nothing.
 */
package com.lanrator.app;

import android.view.View;

class TorvClickListener2 implements View.OnClickListener{

		final TorvActivity activity;

		TorvClickListener2(TorvActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View _view){
		}
	}
