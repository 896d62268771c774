package com.lanrator.app;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient {
    final AdDialogFragment activity;

    AdWebViewClient(AdDialogFragment activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("intent://")) {
            try {
                // Rebuild the intent:// link as a plain scheme URL and open it in Chrome
                String realUrl = String.valueOf(url.split("scheme=")[1].split(";")[0]) + "://" + url.split("intent://")[1].split("#")[0];
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(realUrl));
                // The intent is limited to a single package and given FLAG_ACTIVITY_NEW_TASK
                // (268435456); if that package is missing, startActivity throws and the fallback
                // runs.
                intent.setPackage("com.android.chrome");
                intent.addFlags(268435456);
                this.activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                try {
                    // Flag 1 is URI_INTENT_SCHEME, so the whole link is parsed as an intent.
                    // Returning false lets the WebView handle the link itself.
                    Intent intent2 = Intent.parseUri(url, 1);
                    // Only allow browsable targets for intents coming from web content
                    intent2.addCategory("android.intent.category.BROWSABLE");
                    intent2.setComponent(null);
                    intent2.setSelector(null);
                    this.activity.startActivity(intent2);
                    return true;
                } catch (Exception e2) {
                    return false;
                }
            }
        } else {
            // Returning true after loadUrl stops the WebView from also loading the link on its
            // own.
            view.loadUrl(url);
            return true;
        }
    }
}
