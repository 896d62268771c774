package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DirectLinkClickListener implements View.OnClickListener{

		final UsdtostarActivity activity;

		DirectLinkClickListener(UsdtostarActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View _view){
			activity.intent.setComponent(null);
			activity.intent.setAction(Intent.ACTION_VIEW);
			// pendingUrl holds the banner ad's direct_link, set by BannerCallback3. The action and
			// data stay on the shared intent for later uses.
			activity.intent.setData(Uri.parse(activity.pendingUrl));
			activity.startActivity(activity.intent);
		}
	}
