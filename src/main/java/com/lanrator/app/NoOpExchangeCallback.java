/*
 * ApiCallback for UsdtostarActivity requests whose outcome is ignored. Both success and failure
 * return without touching the activity.
 */
package com.lanrator.app;

import java.util.HashMap;

class NoOpExchangeCallback implements ApiCallback{

		final UsdtostarActivity activity;

		NoOpExchangeCallback(UsdtostarActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onSuccess(String _tag, String _response, HashMap<String, Object> _responseHeaders){

		}
		
		@Override
		public void onFailure2(String _tag, String _message){

		}
	}
