/*
 * Checks the hashtag input on every change and drives the activity's search. Only the last word
 * counts, and it is valid when it is '#' followed by text with no further '#'. A valid word is
 * searched and sets the activity's loading flag, which HashtagSaveListener requires before saving.
 */
package com.lanrator.app;

import android.text.Editable;
import android.text.TextWatcher;

class HashtagTextWatcher implements TextWatcher {
    final HashtagsActivity activity;

    HashtagTextWatcher(HashtagsActivity hashtagsActivity) {
        this.activity = hashtagsActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String text = charSequence.toString().toString();
        // A trailing space ends a word, so the error is cleared and loading keeps its last value.
        if (text.endsWith(" ")) {
            this.activity.search_input.setError(null);
            return;
        }
        // Only the last word typed is checked
        if (text.contains(" ")) {
            // Example: "#cat #do" leaves "#do".
            String[] words = text.split(" ");
            text = words.length > 0 ? words[words.length - 1] : "";
        }
        if (text.equals("#")) {
            this.activity.search_input.setError(null);
            this.activity.loading = false;
        } else if (text.startsWith("#") && !text.substring(1).contains("#")) {
            this.activity.search(text.substring(1));
            this.activity.loading = true;
            this.activity.search_input.setError(null);
        } else {
            this.activity.loading = false;
            // Empty text clears loading without showing an error. Any other invalid word sets an
            // error message on the input.
            if (text.isEmpty()) {
                return;
            }
            this.activity.search_input.setError("Hashtag \u1000\u102d\u102f # \u1016\u103c\u1004\u1037\u103a\u1005\u101b\u1019\u100a\u103a\u1016\u103c\u1005\u103a\u1015\u103c\u102e\u1038 \u1014\u1031\u101b\u102c\u101c\u103d\u1010\u103a (Space) \u1019\u1015\u102b\u101b\u1015\u102b\u104b");
        }
    }
}
