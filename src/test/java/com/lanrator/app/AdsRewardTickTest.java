package com.lanrator.app;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsRewardTickTest {

    private static final long DAY = 24L * 3600 * 1000;
    private ActivityController<AdsRewardTickActivity> controller;

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private AdsRewardTickActivity open() {
        controller = Robolectric.buildActivity(AdsRewardTickActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void waitTicks(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String toastText(int id) {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @After
    public void stopTimers() {
        if (controller != null) controller.get().timer.cancel();
    }

    @Test
    public void opensWithFailedRequestsShowsAdsOnlyForNonPlusLevelAndCloses() {
        AdsRewardTickActivity plain = open();
        assertEquals("Assets Error: map.txt not found!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", ((TextView) plain.findViewById(R.id.t1)).getText().toString());
        assertEquals(View.GONE, plain.findViewById(R.id.linear41).getVisibility());
        plain.timer.cancel();
        prefs("Premium share").edit().putString("level", "basic").commit();
        AdsRewardTickActivity withAds = open();
        assertEquals(View.VISIBLE, withAds.findViewById(R.id.linear41).getVisibility());
        new AdsBannerCallback(withAds).onSuccess("banner", "{\"banner\":\"b.gif\",\"direct_link\":\"https://brand.example\",\"id\":\"7\",\"dist_id\":\"bonus_ad\"}", null);
        withAds.findViewById(R.id.SlideImage2).performClick();
        assertEquals("https://brand.example", nextStarted().getDataString());
        new TicketResponseHandler(withAds).onSuccess("get", "[{\"tickets\":1234}]", null);
        assertEquals("1.23K", ((TextView) withAds.findViewById(R.id.t1)).getText().toString());
        withAds.findViewById(R.id.linear15).performClick();
        assertEquals("Still testing....", toastText(R.id.text_testing));
        withAds.findViewById(R.id.SlideImage).performClick();
        assertTrue(withAds.isFinishing());
    }

    @Test
    public void dailyLimitsAreWrittenAt10AndClearedWhenExpired() throws Exception {
        long now = System.currentTimeMillis();
        prefs("ads_countdown").edit().putString("count_reward", "10").putString("website", "10")
                .putString("reward_limit", String.valueOf(now - 1000)).putString("website_limit", String.valueOf(now + DAY)).commit();
        prefs("shorturl").edit().putString("shrink", String.valueOf(now - 1000)).putString("exe", String.valueOf(now + DAY)).commit();
        AdsRewardTickActivity activity = open();
        assertEquals(0d, activity.countReward, 0);
        assertEquals(10d, activity.countWebsite, 0);
        assertFalse(prefs("shorturl").contains("shrink"));
        assertTrue(prefs("shorturl").contains("exe"));
        activity.timer.cancel();

        prefs("ads_countdown").edit().clear().putString("count_reward", "10").commit();
        activity = open();
        waitTicks(500);
        assertTrue(Long.parseLong(prefs("ads_countdown").getString("reward_limit", "0")) > now + DAY - 60000);
        assertFalse(prefs("ads_countdown").contains("website_limit"));
        // The reward-limit task cancels itself, not the website task.
        assertTrue(activity.activeTask.cancel());
        activity.countWebsite = 10;
        waitTicks(500);
        assertTrue(Long.parseLong(prefs("ads_countdown").getString("website_limit", "0")) > now + DAY - 60000);
    }

    @Test
    public void watchRewardAdShowsAnAdDialogAndCountsDoneUntil10() throws Exception {
        AdsRewardTickActivity activity = open();
        activity.findViewById(R.id.linear14).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Object shown = activity.getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(shown instanceof RewardAdDialog || shown instanceof AdDialogFragment);
        prefs("data share").edit().putString("data", "done").commit();
        waitTicks(1500);
        assertEquals("1", prefs("ads_countdown").getString("count_reward", ""));
        assertFalse(prefs("data share").contains("data"));
        assertFalse(activity.dialog.isShowing());
        controller.pause().stop().destroy();
        activity.timer.cancel();

        prefs("ads_countdown").edit().putString("count_reward", "10").putString("reward_limit", String.valueOf(System.currentTimeMillis() + DAY)).commit();
        activity = open();
        activity.findViewById(R.id.linear14).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("1"));
        assertTrue(toastText(R.id.text).contains("\u1041\u1040"));
    }

    @Test
    public void siteVisitCountsAfter60SecondsAndEarlyReturnCancels() throws Exception {
        AdsRewardTickActivity activity = open();
        activity.findViewById(R.id.mrc_container).performClick();
        assertEquals("https://nova.example/ad2-stream", nextStarted().getDataString());
        controller.pause().stop().restart().start().resume();
        assertEquals("You out so that you didn't get tickets", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.rewardRecorded);

        activity.findViewById(R.id.mrc_container).performClick();
        nextStarted();
        activity.timerLimit = 59;
        waitTicks(2500);
        assertEquals("1", prefs("ads_countdown").getString("website", ""));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("\u2705\ufe0f Complete! you get 3 tickets", shadowOf(manager).getNotification(1).extras.getString("android.text"));

        prefs("ads_countdown").edit().putString("website", "10").putString("website_limit", String.valueOf(System.currentTimeMillis() + DAY)).commit();
        activity.timer.cancel();
        activity = open();
        activity.findViewById(R.id.mrc_container).performClick();
        assertEquals("\u274c You can only use this feature 10 times per day.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void shortLinksOpenOncePer24Hours() {
        AdsRewardTickActivity activity = open();
        activity.findViewById(R.id.linear16).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        new ShortLinkResponseCallback(activity).onSuccess("", "{\"success\":true,\"shortLink\":\"https://s.example/a\"}", null);
        assertEquals("https://s.example/a", nextStarted().getDataString());
        assertTrue(Long.parseLong(prefs("shorturl").getString("shrink", "0")) > System.currentTimeMillis() + DAY - 60000);
        activity.findViewById(R.id.linear16).performClick();
        assertEquals("You can only enter once per day.", toastText(R.id.text));

        activity.findViewById(R.id.linear17).performClick();
        new LinkResponseHandler(activity).onSuccess("", "{\"success\":\"true\",\"shortLink\":\"https://s.example/b\"}", null);
        assertEquals("https://s.example/b", nextStarted().getDataString());
        assertTrue(prefs("shorturl").contains("exe"));
        ShadowToast.reset();
        activity.findViewById(R.id.linear17).performClick();
        assertEquals("You can only enter once per day.", toastText(R.id.text));
    }
}
