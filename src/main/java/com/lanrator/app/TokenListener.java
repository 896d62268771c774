/*
 * Completion listener for a Firebase instance ID request. On success it stores the returned token
 * in the account-creation activity's countryCode field; on failure it leaves that field unchanged.
 */
package com.lanrator.app;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class TokenListener implements OnCompleteListener<InstanceIdResult> {
final AccountCreateActivity activity;
	TokenListener(AccountCreateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onComplete(@NonNull Task<InstanceIdResult> task) {
		if (task.isSuccessful()) {
			activity.countryCode = task.getResult().getToken();
		}
	}
}
