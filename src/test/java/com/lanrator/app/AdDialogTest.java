package com.lanrator.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdDialogTest {

    private static SharedPreferences share() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data share", Context.MODE_PRIVATE);
    }

    private static void waitTicks(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static AdDialogFragment show(ActivityController<AdvertiserProfileActivity> host) {
        AdDialogFragment dialog = new AdDialogFragment();
        dialog.show(host.get().getSupportFragmentManager(), "1");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void adPageCountsDownToSkipAndCloseMarksDone() throws Exception {
        ActivityController<AdvertiserProfileActivity> host = Robolectric.buildActivity(AdvertiserProfileActivity.class).setup();
        AdDialogFragment dialog = show(host);
        assertEquals("https://ads.example/ad-stream", shadowOf(dialog.webView).getLastLoadedUrl());
        assertEquals(8, dialog.skipCard.getVisibility());
        assertFalse(dialog.getView().findViewById(R.id.imageview2).isShown());
        // Robolectric's WebView never loads; this one reports the page as fully loaded.
        dialog.webView = new WebView(host.get()) {
            @Override
            public int getProgress() {
                return 100;
            }
        };
        waitTicks(1500);
        assertEquals("Skip in9s", dialog.skipText.getText().toString());
        dialog.countdown = 1;
        waitTicks(2300);
        assertEquals("Skip Ads", dialog.skipText.getText().toString());
        assertEquals(0, dialog.skipCard.getVisibility());
        assertTrue(dialog.getView().findViewById(R.id.imageview2).isShown());
        share().edit().putString("sent", "data").commit();
        dialog.getView().findViewById(R.id.imageview2).performClick();
        waitTicks(1500);
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("1"));
        assertEquals("done", share().getString("data", ""));
        host.pause().stop().destroy();
    }

    @Test
    public void intentLinksOpenExternallyAndPauseDismisses() {
        ActivityController<AdvertiserProfileActivity> host = Robolectric.buildActivity(AdvertiserProfileActivity.class).setup();
        AdDialogFragment dialog = show(host);
        WebView web = dialog.webView;
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "intent://shop.example/item#Intent;scheme=https;end"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://shop.example/item", opened.getDataString());
        assertEquals("com.android.chrome", opened.getPackage());
        host.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("1"));
        assertFalse(share().contains("data"));
        host.stop().destroy();
    }

    @Test
    public void rewardAdPlaysRecordsDoneAndOffersLinkAndGo() throws Exception {
        ActivityController<AdvertiserProfileActivity> host = Robolectric.buildActivity(AdvertiserProfileActivity.class).setup();
        RewardAdDialog dialog = new RewardAdDialog();
        dialog.show(host.get().getSupportFragmentManager(), "1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Assets Error: map.txt not found!", ShadowToast.getTextOfLatestToast());
        assertEquals(8, dialog.rewardCard.getVisibility());
        new AdResponseCallback(dialog).onSuccess("reward", "{\"id\":\"42\",\"url\":\"https://storage.host.example/v.mp4\",\"direct_link\":\"https://brand.example\",\"description\":\"Spring sale\",\"brand_icon\":\"b.png\",\"dist_id\":\"bonus_ad\"}", null);
        assertEquals("start", share().getString("data", ""));
        assertEquals("42", dialog.idText.getText().toString());
        assertEquals("/v.mp4", shadowOf(dialog.videoView).getVideoURIString());
        waitTicks(1200);
        assertTrue(dialog.videoView.isPlaying());
        shadowOf(dialog.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals("done", share().getString("data", ""));
        assertEquals(0, dialog.rewardCard.getVisibility());
        dialog.getView().findViewById(R.id.link).performClick();
        assertEquals("https://brand.example", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        dialog.getView().findViewById(R.id.go).performClick();
        waitTicks(1500);
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("1"));
        host.pause().stop().destroy();
    }

    @Test
    public void rewardAdErrorReplyDismissesWithNoAdsToast() {
        ActivityController<AdvertiserProfileActivity> host = Robolectric.buildActivity(AdvertiserProfileActivity.class).setup();
        RewardAdDialog dialog = new RewardAdDialog();
        dialog.show(host.get().getSupportFragmentManager(), "1");
        shadowOf(Looper.getMainLooper()).idle();
        new AdResponseCallback(dialog).onSuccess("reward", "{\"error\":\"none\"}", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("1"));
        assertEquals("true", share().getString("error", ""));
        assertEquals("No ads found.", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastTitle)).getText().toString());
        host.stop().destroy();
    }
}
