package com.lanrator.app;

import android.view.View;

class PasteClickListener implements View.OnClickListener {
    final CryptoPayoutActivity activity;
    
    PasteClickListener(CryptoPayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _view) {
        android.content.ClipboardManager cb = (android.content.ClipboardManager)activity.getSystemService(activity.getApplicationContext().CLIPBOARD_SERVICE);
        CharSequence clip = cb.getText();
        if (clip != null) activity.codeInput.setText(String.valueOf(clip));
    }
}
