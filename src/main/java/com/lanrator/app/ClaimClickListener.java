/*
 * When the claim button is pressed, shows a non-cancelable loading dialog with a transparent
 * background on RewardFragment, then sends the claim request with the stored token. ClaimCallback
 * dismisses that dialog when the reply arrives.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

class ClaimClickListener implements View.OnClickListener {
	final RewardFragment fragment;
	
	
	
	ClaimClickListener(RewardFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View _view) {
		fragment.loadingDialog = new AlertDialog.Builder(fragment.getActivity()).create();
		View inflate = fragment.getActivity().getLayoutInflater().inflate(R.layout.loading,null);
		fragment.loadingDialog.setView(inflate);
		// The dialog cannot be cancelled, so the user cannot close it while the request is
		// pending.
		fragment.loadingDialog.setCancelable(false);
		
		fragment.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		fragment.loadingDialog.show();
		fragment.requestClaim(fragment.token);
	}
}
