/*
 * Opens the mrc ad's direct link, held in pendingType by BannerCallback3, as an ACTION_VIEW intent
 * through the activity's nextIntent.
 */
package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ExternalLinkListener implements View.OnClickListener{

		final UsdtostarActivity activity;

		ExternalLinkListener(UsdtostarActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View _view){
			// Only action and data are set, so any component already on nextIntent is left as it
			// is.
			activity.nextIntent.setAction(Intent.ACTION_VIEW);
			activity.nextIntent.setData(Uri.parse(activity.pendingType));
			activity.startActivity(activity.nextIntent);
		}
	}
