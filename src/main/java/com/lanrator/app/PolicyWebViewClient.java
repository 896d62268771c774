package com.lanrator.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the policy page's links inside the screen's WebView, where ProgressTimerTask3 follows the
 * load progress.
 */
class PolicyWebViewClient extends WebViewClient {
    final PrivacyploicyActivity activity;

    PolicyWebViewClient(PrivacyploicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
