/*
 * Handles the delete row of a comment's popup: when the entry at the stored position has an "id",
 * it sends the delete request, removes the entry from the shared list at once without waiting for
 * the reply, and rebuilds the adapter over that list.
 */
package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

class DeleteClickListener implements View.OnClickListener {
	private final ArrayList _data;
	private final double _pos;
	final CommentsSheet host;
	DeleteClickListener(CommentsSheet host, ArrayList _arr, double _pos) {
		this.host = host;
		this._data = _arr;
		this._pos =_pos;
	}
	@Override
	public void onClick(View _view) {
		AppUtils.showToast(host.getContext().getApplicationContext(), "\u23f0 Please wait.");
		if (((HashMap)_data.get((int)(_pos))).containsKey("id")) {
			host.deleteComment(((HashMap)_data.get((int)(_pos))).get("id").toString());
			// The int cast selects remove by index rather than remove by object.
			_data.remove((int)(_pos));
			host.commentList.setAdapter(new CommentAdapter(host, _data));
			host.commentList.setLayoutManager(new LinearLayoutManager(host.getActivity()));
		}
	}
}
