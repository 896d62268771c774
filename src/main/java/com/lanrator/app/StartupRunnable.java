package com.lanrator.app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Matrix;
import android.os.Build;

import java.util.Calendar;

/**
 * Startup on the UI thread records the signing hash and resets stored state. It then sets request
 * values, starts the title animation and begins either the stored-token or the fresh request flow.
 */
class StartupRunnable implements Runnable {
	final UiPostTimerTask task;

	StartupRunnable(final UiPostTimerTask task) {
		this.task = task;
	}

	@Override public void run() {
		this.task.activity.calendar = Calendar.getInstance();
		try {
			PackageInfo packageInfo;

			// Take the first signing certificate that yields a non-empty hash
			if (Build.VERSION.SDK_INT < 28) {
				for (Signature sig : task.activity.getPackageManager().getPackageInfo(task.activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures)
				{
					this.task.activity.selectedId = this.task.activity.sha1Base64(sig.toByteArray());
					if(!this.task.activity.selectedId.isEmpty()){
						break;
					}
				}
			} else {
				packageInfo = task.activity.getPackageManager().getPackageInfo(task.activity.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
				// With no signingInfo the loop is skipped and selectedId keeps whatever it held.
				if (packageInfo.signingInfo != null) {
					for (Signature signature2 : packageInfo.signingInfo.getApkContentsSigners())
					{
						this.task.activity.selectedId = this.task.activity.sha1Base64(signature2.toByteArray());
						if(!this.task.activity.selectedId.isEmpty()){
							break;
						}
					}
				}
			}
		}catch (Exception e){
			// A failure is only reported. The steps below still run with the current selectedId.
			AppUtils.showToast(this.task.activity.getApplicationContext(), "Signature Error: " + e.getMessage());
		}

		// This is stored even when no hash was found, so "key" holds whatever selectedId is at
		// this point.
		this.task.activity.refresh.edit().putString("key", this.task.activity.selectedId).commit();
		this.task.activity.temporyDataPrefs.edit().remove("true").commit();
		this.task.activity.loadMapFile();
		this.task.activity.extraSetup();

		this.task.activity.MODEL = this.task.activity.decodeMapped("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		this.task.activity.Domain = this.task.activity.decodeMapped("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		// The same colour at both ends makes the repeated tiles join seamlessly when the gradient
		// is shifted.
		final int[] rainbowColors = new int[]{0xFF9C27B0, 0xFF0844FF, 0xFF9C27B0};
		final float[] rainbowStops = new float[]{0f, 0.5f, 1f};
		final Matrix gradientMatrix = new Matrix();
		// Posting to the view runs the setup after queued layout work, so getWidth() normally
		// returns the laid-out width.
		this.task.activity.titleText.post(new GradientAnimationStarter(this, rainbowColors, rainbowStops, gradientMatrix));
		// The same "token" key decides the branch in SessionCheckCallback.
		if (this.task.activity.userTokenPrefs.contains("token")) {
			this.task.activity.postUserSignature(this.task.activity.userTokenPrefs.getString("token", ""), this.task.activity.selectedId);
		}else {
			this.task.activity.temporyDataPrefs.edit().remove("true").commit();
			this.task.activity.videoGetReq.send("GET", "https://google.com", "",this.task.activity.videoGet);
		}
		// Both keys get the same default. StorageUrlCallback later replaces them with decoded
		// proxy_link values for the "stream" and "storage" tags.
		this.task.activity.proxyLinkPrefs.edit().putString("thumbnail", this.task.activity.decodeMapped("\u1007\u1014\u1014\u1010&**\u1048!%^$%^\u1049\u1047\u104a^%@")).commit();
		this.task.activity.proxyLinkPrefs.edit().putString("storage", this.task.activity.decodeMapped("\u1007\u1014\u1014\u1010&**\u1048!%^$%^\u1049\u1047\u104a^%@")).commit();
	}
}
