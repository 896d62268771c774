/*
 * Puts a comment into edit mode by copying its id and text from the list into the sheet and
 * setting editing, so the next send calls editComment.
 */
package com.lanrator.app;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class EditClickListener implements View.OnClickListener {
	private final ArrayList _data;
	private final double _pos;
	final CommentsSheet host;
	EditClickListener(CommentsSheet host, ArrayList _arr, double _pos) {
		this.host = host;
		this._data = _arr;
		this._pos =_pos;
	}
	@Override
	public void onClick(View _view) {
		// The entry must hold both "id" and "text"; a missing one makes toString fail.
		host.editingCommentId = ((HashMap)_data.get((int)(_pos))).get("id").toString();
		host.inputField.setText(((HashMap)_data.get((int)(_pos))).get("text").toString());
		host.editing = true;
	}
}
