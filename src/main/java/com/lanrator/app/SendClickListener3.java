/*
 * Send button handler: blank input is ignored, text over 10,000 characters gets an error on the
 * field, and otherwise the button is hidden and disabled behind the progress bar while either an
 * edit or a new post is sent, depending on editing.
 */
package com.lanrator.app;

import android.view.View;

class SendClickListener3 implements View.OnClickListener {
	
	final CommentsSheet host;
	SendClickListener3(CommentsSheet host) { this.host = host; }
	
	@Override
	public void onClick(View _view) {
		if (!host.inputField.getText().toString().trim().equals("")) {
			// Length is checked before trimming, so whitespace counts; exactly 10,000 characters
			// passes.
			if (host.inputField.getText().toString().length() <= 10000) {
				host.sendProgress.setVisibility(View.VISIBLE);
				host.sendButton.setVisibility(View.GONE);
				if (host.editing) host.editComment(host.inputField, host.editingCommentId);
				else host.postComment(host.videoId, host.inputField.getText().toString().trim(), host.userToken);
				host.sendButton.setEnabled(false);
			}
			else{
				host.inputField.setError("\u1005\u102c\u101c\u102f\u1036\u1038\u101b\u1031 \u1041\u1011\u1031\u102c\u1004\u103a\u1011\u1000\u103a\u1019\u1000\u103b\u1031\u102c\u103a\u101b");
			}
		}
	}
}
