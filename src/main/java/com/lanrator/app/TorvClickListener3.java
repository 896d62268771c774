/*
 * Click listener for TorvActivity that ignores every click, since its onClick contains no
 * statements.
 */
package com.lanrator.app;

import android.view.View;

class TorvClickListener3 implements View.OnClickListener{

		final TorvActivity activity;

		TorvClickListener3(TorvActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View _view){
		}
	}
