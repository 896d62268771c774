package com.lanrator.app;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable text that opens SearchActivity with its key. It reuses activity.openIntent, so extras
 * already on it are sent too.
 */
class SearchSpan extends ClickableSpan {

final VideoplayerviewActivity activity;
    
    
    private final String key;
    SearchSpan(VideoplayerviewActivity activity,String key) { 
this.activity = activity;
this.key = key;
    }

    @Override
    public void onClick(View view){
activity.openIntent.setClass(activity.getApplicationContext(), SearchActivity.class);
activity.openIntent.putExtra("key", key);
activity.startActivity(activity.openIntent);
}

    @Override
 public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    // Keeps the link styling from super but removes the underline.
    ds.setUnderlineText(false);
}
}
