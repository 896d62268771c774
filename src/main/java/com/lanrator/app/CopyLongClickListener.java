/*
 * On a long press, copies the comment's text to the system clipboard and shows a confirmation
 * toast.
 */
package com.lanrator.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

class CopyLongClickListener implements View.OnLongClickListener {
    final CommentAdapter adapter;
    private final int position;

    CopyLongClickListener(CommentAdapter parent, int index) {
        this.adapter = parent;
        this.position = index;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) adapter.host.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // A row without a "text" key makes toString throw here.
        clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", adapter.items.get(position).get("text").toString()));
        AppUtils.showToast(adapter.host.getContext().getApplicationContext(), "\u1000\u1030\u1038\u101a\u1030\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e\u104b");
        // Returning true consumes the long press, so the row's normal click handler does not also
        // fire.
        return true;
    }
}
