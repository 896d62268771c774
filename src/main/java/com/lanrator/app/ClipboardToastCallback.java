package com.lanrator.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Shows the outcome of a request as a toast. On failure the response body is also put on the
 * clipboard.
 */
class ClipboardToastCallback implements ApiCallback {
	final MainActivity activity;

	ClipboardToastCallback(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure2(final String tag, final String body) {
		AppUtils.showToast(this.activity.getApplicationContext(), body);
		ClipboardManager clipboard = (ClipboardManager)
				this.activity.getSystemService(this.activity.getApplicationContext().CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("clipboard", body);
		clipboard.setPrimaryClip(clip);
	}

	@Override
	public void onSuccess(final String tag, final String body, final HashMap<String, Object> headers) {
		LayoutInflater inflater = this.activity.getLayoutInflater();
		View layout = inflater.inflate(R.layout.custom_toast_view,null);
		TextView text = layout.findViewById(R.id.toast_text);
		ImageView image = layout.findViewById(R.id.thumbnail);
		text.setText("\ud83d\udc4b D Lite \u1019\u103e \u1000\u103c\u102d\u102f\u1006\u102d\u102f\u1015\u102b\u1010\u101a\u103a\u104b");
		image.setImageResource(R.drawable.dlite);
		Toast toast = Toast.makeText(this.activity.getApplicationContext(),"",800);
		toast.setView(layout);
		toast.show();
		// Remember a point 24 hours from now
		this.activity.calendar = Calendar.getInstance();
		this.activity.calendar.add((int) Calendar.HOUR,24);
		// The deadline is stored as epoch milliseconds in a string. SessionCheckCallback parses it
		// back and calls fetchVideoUser only while that time is not yet reached.
		this.activity.oneTimeDataPrefs.edit().putString("data", String.valueOf(this.activity.calendar.getTimeInMillis())).commit();
		// Either marker in the body means the bearer token is stale, so the session is refreshed
		// instead of sending the GET.
		if (body.contains("PGRST301") || body.contains("JWT expired")) {
			// Expired session token
			this.activity.refreshSession();
		}else {
			this.activity.videoGetReq.send("GET", "https://google.com", "",this.activity.videoGet);
		}

	}
}
