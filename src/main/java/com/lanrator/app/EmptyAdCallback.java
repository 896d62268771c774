/*
 * Reply handler for the distribution request, which the dialog sends on a non-bonus ad reply; it
 * ignores both success and failure, so that reply never changes the dialog.
 */
package com.lanrator.app;

import java.util.HashMap;

class EmptyAdCallback implements ApiCallback{
	final RewardAdDialog fragment;
	EmptyAdCallback(RewardAdDialog fragment) { this.fragment = fragment; }
	@Override public void onSuccess(String _tag, String _response, HashMap<String,Object> _responseHeaders){}
	@Override public void onFailure2(String _tag, String _message){}
}
