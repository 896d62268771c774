package com.lanrator.app;

import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {
    final VideoplayerviewActivity activity;

    PageWebViewClient(VideoplayerviewActivity activity) {
        this.activity = activity;
    }
}
