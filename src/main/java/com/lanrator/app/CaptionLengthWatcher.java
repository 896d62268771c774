/*
 * Watches PostActivity's description text and disables its publish button whenever the text is
 * longer than 3,500 characters.
 */
package com.lanrator.app;

import android.text.Editable;
import android.text.TextWatcher;

class CaptionLengthWatcher implements TextWatcher {
    final PostActivity activity;

    CaptionLengthWatcher(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The length is rechecked on every change. For example, 3,501 characters disables
        // publishing, and deleting back to 3,500 enables it again.
        if (text.toString().length() > 3500) {
            activity.descriptionEdit.setError("The number of characters must not exceed 3,500.");
            activity.publishButton.setEnabled(false);
        } else {
            activity.publishButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
