/*
 * Copies the code currently shown on the reward screen to the clipboard as plain text and confirms
 * with a toast built from the custom layout.
 */
package com.lanrator.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class CopyCodeClickListener implements View.OnClickListener {
	final RewardFragment fragment;
	
	CopyCodeClickListener(RewardFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View _view) {
		ClipboardManager cb = (ClipboardManager) fragment.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		// Copies whatever the code field shows at that moment. This may be empty until the cached
		// value or CodeCallback fills it.
		ClipData clip = ClipData.newPlainText("clipboard", fragment.codeText.getText().toString());
		cb.setPrimaryClip(clip);
		View layout = fragment.getActivity().getLayoutInflater().inflate(R.layout.custom_toast,null);
		TextView titleTv = layout.findViewById(R.id.titleTv);
		ImageView messageTv = layout.findViewById(R.id.messageTv);
		titleTv.setText("ကူးယူပြီးပါပြီ။");
		messageTv.setImageResource(R.drawable.done_white);
		Toast t = Toast.makeText(fragment.getContext().getApplicationContext(), "", 800);
		t.setView(layout);
		t.show();
	}
}
