package com.lanrator.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    static final String ROWS = "[{\"id\":\"v2\",\"url\":\"u2/playlist.m3u8\",\"caption\":\"Second\",\"Name\":\"Other\",\"likes\":\"1\",\"view_count\":\"2\",\"uid\":\"owner2xx\",\"level\":\"1\",\"description\":\"d\",\"comment_count\":\"0\",\"category\":\"music\",\"status\":\"true\",\"type\":\"false\"}]";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent playerIntent(String key) {
        return new Intent(app(), VideoplayerviewActivity.class).putExtra("url", "https://playback.example/v1/playlist.m3u8")
                .putExtra("key", key).putExtra("caption", "Hello").putExtra("Name", "Chan").putExtra("Profile", "https://assets.example/p.png")
                .putExtra("like", "5").putExtra("viewer", "10").putExtra("uid", "uploader1").putExtra("level", "1")
                .putExtra("description", "Watch #fun now").putExtra("comment", "3").putExtra("category", "music");
    }

    static VideoplayerviewActivity start(String level, String key) {
        if (level != null) app().getSharedPreferences("Premium share", Context.MODE_PRIVATE).edit().putString("level", level).commit();
        VideoplayerviewActivity activity = Robolectric.buildActivity(VideoplayerviewActivity.class, playerIntent(key)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens a row of the home feed as a user does and starts the player with the feed's own intent. */
    static ActivityController<VideoplayerviewActivity> fromFeed(String level) {
        app().getSharedPreferences("Premium share", Context.MODE_PRIVATE).edit().putString("level", level).commit();
        HomeFeedFragment feed = FeedTest.host(new HomeFeedFragment());
        new VideoListCallback(feed).onSuccess("Video get", "[" + FeedTest.row(0, "music", "true").replace("u0/", "https://cdn.example/u0/").replace("\"d\"", "\"Watch #fun\"") + "]", null);
        FeedTest.layout(feed.suggestionList);
        FeedTest.rowAt(feed.suggestionList, 0).findViewById(R.id.videolay).performClick();
        ActivityController<VideoplayerviewActivity> player = Robolectric.buildActivity(VideoplayerviewActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    static HashMap<String, Object> sent(VideoplayerviewActivity activity, String request) {
        return ((ApiRequest) ReflectionHelpers.getField(activity, request)).getBody();
    }

    static void reply(VideoplayerviewActivity activity, String callback, String body) {
        ((ApiCallback) ReflectionHelpers.getField(activity, callback)).onSuccess("videoads", body, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The related list arriving puts the header row (position 0) on screen. */
    static View header(VideoplayerviewActivity activity) {
        new SearchResponseCallback(activity).onSuccess("Video get", ROWS, null);
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1080, 5000);
        return activity.recyclerView.getChildAt(0);
    }

    @Test
    public void playerRemembersTheVideoAndPlaysByLevel() {
        app().getSharedPreferences("like_save", Context.MODE_PRIVATE).edit().putString("vid1", "true").commit();
        VideoplayerviewActivity plus = start("plus", "vid1");
        assertEquals("vid1", app().getSharedPreferences("data share", Context.MODE_PRIVATE).getString("vdkey", ""));
        assertEquals("uploader1", app().getSharedPreferences("data share", Context.MODE_PRIVATE).getString("uploader_id", ""));
        assertTrue(plus.liked);
        assertSame(plus.primaryPlayer, plus.playerView.getPlayer());

        VideoplayerviewActivity pro = start("pro", "vid2");
        assertFalse(pro.liked);
        assertNull(pro.playerView.getPlayer());
    }

    @Test
    public void playerWithoutLevelPlaysNothing() {
        VideoplayerviewActivity activity = start(null, "vid3");
        assertNull(activity.playerView.getPlayer());
        assertNull(activity.secondaryPlayer);
    }

    @Test
    public void likeTogglesIconCountAndSavedState() {
        VideoplayerviewActivity activity = start("plus", "vid4");
        View row = header(activity);
        TextView count = row.findViewById(R.id.likeCountText);
        assertEquals("5", count.getText().toString());
        row.findViewById(R.id.likeLayout).performClick();
        assertEquals("6", count.getText().toString());
        assertEquals("true", app().getSharedPreferences("like_save", Context.MODE_PRIVATE).getString("vid4", ""));
        row.findViewById(R.id.likeLayout).performClick();
        assertEquals("5", count.getText().toString());
        assertEquals("false", app().getSharedPreferences("like_save", Context.MODE_PRIVATE).getString("vid4", ""));
    }

    @Test
    public void headerRowActions() {
        VideoplayerviewActivity activity = start("plus", "vid5");
        View row = header(activity);
        row.findViewById(R.id.commentLayout).performClick();
        assertEquals("🟨 Comment was closed!", ShadowToast.getTextOfLatestToast());
        activity.commentEnabled = true;
        row.findViewById(R.id.commentLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.commentsSheet.isAdded());
        activity.commentsSheet.dismiss();

        // The share sheet button, tapped again while its sheet is up, leaves that sheet as it is.
        View share = row.findViewById(R.id.secondaryDialogLayout);
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.shareSheet.isAdded());

        row.findViewById(R.id.downloadLayout).performClick();
        assertEquals("🟨 Downloads are not allowed.", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.shareLayout).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app()).getNextStartedActivity().getAction());

        TextView follow = row.findViewById(R.id.followButtonText);
        assertEquals("Follow", follow.getText().toString());
        follow.performClick();
        assertEquals("Followed", follow.getText().toString());
        assertTrue(activity.currentStatus);

        TextView description = row.findViewById(R.id.descriptionText2);
        ClickableSpan[] spans = ((Spanned) description.getText()).getSpans(0, description.length(), SearchSpan.class);
        spans[0].onClick(description);
        Intent search = shadowOf(app()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("#fun", search.getStringExtra("key"));

        row.findViewById(R.id.visitChannelLayout).performClick();
        Intent channel = shadowOf(app()).getNextStartedActivity();
        assertEquals(VisitChannelActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("uploader1", channel.getStringExtra("id"));
        assertTrue(activity.isFinishing());
    }
    @Test
    public void fullscreenToggleAndClose() {
        VideoplayerviewActivity activity = start("plus", "vid6");
        View fullscreen = activity.playerView.findViewById(R.id.fullscreenIcon);
        fullscreen.performClick();
        assertTrue(activity.isFullscreen);
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        fullscreen.performClick();
        assertFalse(activity.isFullscreen);
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        activity.playerView.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoAdFillsTheRelatedCarouselAndItsClicksOpenTheLinkAndPostTheAdId() {
        VideoplayerviewActivity activity = fromFeed("pro").get();
        reply(activity, "videoAdCallback", "{\"id\":\"ad7\",\"url\":\"file:///ad7.mp4\",\"direct_link\":\"https://brand.example/\",\"brand_icon\":\"i.png\",\"description\":\"Ad\",\"dist_id\":\"d1\"}");
        assertEquals("ad7", sent(activity, "adViewRequest").get("p_ad_id"));
        reply(activity, "adViewCallback", "[{\"link\":\"https://shop.example/\",\"product_link\":\"p.png\"}]");
        assertEquals(1, activity.listView.getAdapter().getItemCount());
        activity.listView.measure(0, 0);
        activity.listView.layout(0, 0, 1080, 400);
        activity.listView.getChildAt(0).findViewById(R.id.adsView).performClick();
        assertEquals("https://shop.example/", shadowOf(app()).getNextStartedActivity().getDataString());
        assertEquals("ad7", sent(activity, "adsRequest").get("p_ads_id"));

        TextView description = header(activity).findViewById(R.id.descriptionText2);
        ClickableSpan hashtag = ((Spanned) description.getText()).getSpans(0, description.length(), SearchSpan.class)[0];
        for (View link : new View[] {activity.secondPlayerView.findViewById(R.id.clickableView), activity.findViewById(R.id.linkText)}) {
            sent(activity, "adsRequest").clear();
            // A hashtag tap first sets SearchActivity's class on the intent the ad links share.
            hashtag.onClick(description);
            shadowOf(app()).getNextStartedActivity();
            link.performClick();
            Intent opened = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertNull(opened.getComponent());
            assertEquals("https://brand.example/", opened.getDataString());
            assertEquals("ad7", sent(activity, "adsRequest").get("p_ads_id"));
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadRunsOnlyWhenTheInfoReplyAllowsIt() {
        VideoplayerviewActivity activity = fromFeed("plus").get();
        View row = header(activity);
        reply(activity, "commentCallback", "[{\"comment\":\"true\"}]");
        row.findViewById(R.id.downloadLayout).performClick();
        assertEquals("Download is starting...", ShadowToast.getTextOfLatestToast());
        reply(activity, "commentCallback", "[{\"comment\":\"false\"}]");
        row.findViewById(R.id.downloadLayout).performClick();
        assertEquals("🟨 Downloads are not allowed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseSendsTheLikeAndTheWatchedMinutesAndTheirShareAndTrackingStopsWithIt() {
        ActivityController<VideoplayerviewActivity> player = fromFeed("plus");
        VideoplayerviewActivity activity = player.get();
        header(activity).findViewById(R.id.likeLayout).performClick();
        activity.incrementTask.run();
        activity.incrementTask.run();
        new TrackingTimerTask(activity).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("v0", sent(activity, "noOpRequest").get("p_v_id"));

        activity.totalDurationMs = 240000;
        player.pause();
        assertEquals(true, sent(activity, "likeRequest").get("is_liked_input"));
        assertEquals(120, sent(activity, "starRequest").get("p_watched_sec"));
        assertEquals("50%", sent(activity, "watchRequest").get("completion_percent"));
        sent(activity, "noOpRequest").clear();
        new TrackingTimerTask(activity).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent(activity, "noOpRequest").isEmpty());
    }
}
