/*
 * Click listener that ends TransactionviewActivity with finish(), returning to the screen beneath
 * it.
 */
package com.lanrator.app;

import android.view.View;

class TransactionCloseListener implements View.OnClickListener{

		final TransactionviewActivity activity;

		TransactionCloseListener(TransactionviewActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View _view){
			activity.finish();
		}
	}
