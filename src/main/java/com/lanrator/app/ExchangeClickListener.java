/*
 * Starts the exchange on UsdtostarActivity: it bounces the banner card, locks the control, shows
 * the spinner and status text, and then hands the user token to showLoadingToast.
 */
package com.lanrator.app;

import android.view.View;

class ExchangeClickListener implements View.OnClickListener{

		final UsdtostarActivity activity;

		ExchangeClickListener(UsdtostarActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View _view){
activity._bounceclick( activity.bannerCard );
	// A disabled view receives no further clicks, which keeps a second exchange from starting from
	// here.
	activity.gradientLayout.setEnabled( false );
	activity.loadingBar.setVisibility( View.VISIBLE );
	activity.statusText.setText( "Exchanging..." );
	activity.showLoadingToast( activity.userToken );
		}
	}
