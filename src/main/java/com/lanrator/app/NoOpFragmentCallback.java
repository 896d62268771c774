package com.lanrator.app;

import java.util.HashMap;

/**
 * ApiCallback for PurchaseSheetFragment requests whose reply is not used. Success and failure both
 * return at once without changing the fragment.
 */
class NoOpFragmentCallback implements ApiCallback{

		final PurchaseSheetFragment fragment;

		NoOpFragmentCallback(PurchaseSheetFragment fragment) {
			this.fragment = fragment;
		}
		
		@Override
		public void onSuccess(String _tag, String _response, HashMap<String, Object> _responseHeaders){

		}
		
		@Override
		public void onFailure2(String _tag, String _message){

		}
	}
