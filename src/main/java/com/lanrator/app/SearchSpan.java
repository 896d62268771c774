package com.lanrator.app;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable text that opens SearchActivity with its key. It reuses activity.intent, so extras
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
activity.intent.setClass(activity.getApplicationContext(), SearchActivity.class);
activity.intent.putExtra("key", key);
activity.startActivity(activity.intent);
}

    @Override
 public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    // Keeps the link styling from super but removes the underline.
    ds.setUnderlineText(false);
}
}
