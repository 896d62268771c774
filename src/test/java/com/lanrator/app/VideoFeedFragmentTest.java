package com.lanrator.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static com.lanrator.app.FeedTest.host;
import static com.lanrator.app.FeedTest.layout;
import static com.lanrator.app.FeedTest.rowAt;
import static com.lanrator.app.VideoPlayerTest.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoFeedFragmentTest {

    static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static String rows(int from, int to) {
        StringBuilder s = new StringBuilder("[");
        for (int i = from; i < to; i++) {
            s.append(i == from ? "" : ",").append("{\"id\":\"v").append(i).append("\",\"url\":\"u").append(i).append("\",\"caption\":\"Cap").append(i)
                    .append("\",\"uid\":\"owner123xyz\",\"likes\":\"1200\",\"view_count\":\"9\",\"level\":\"pro\",\"description\":\"d\",\"category\":\"music\",\"comment_count\":\"3\",\"duration\":\"65000\"}");
        }
        return s.append("]").toString();
    }

    static VideoFeedFragment profile() {
        prefs("User token").edit().putString("token", "abcdefgh12345").commit();
        return host(new VideoFeedFragment());
    }

    @Test
    public void ownTabShowsOnlyTheFeedWithTheCachedHeaderElseTheTokensFirstEightCharacters() {
        VideoFeedFragment feed = profile();
        assertEquals("abcdefgh", feed.nameText.getText().toString());
        assertEquals(View.GONE, feed.getView().findViewById(R.id.parent_cv).getVisibility());
        prefs("Name_share").edit().putString("name", "Aye Aye").commit();
        prefs("p").edit().putString("Profile", "https://storage.app.example/a.png").commit();
        assertEquals("Aye Aye", profile().nameText.getText().toString());
    }

    @Test
    public void profileReloadTotalsIncomeAndLevelBadge() throws Exception {
        prefs("data analysis").edit().putString("data", "account").commit();
        VideoFeedFragment feed = profile();
        assertFalse(prefs("data analysis").contains("data"));
        // The income request fails here (no server address): its error toast shows.
        assertEquals("There is an error in income.Please contact Sample Apps.",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastText)).getText().toString());

        new ProfileResponseHandler(feed).onSuccess("Video", "[{\"Name\":\"Ko Ko\",\"Profile\":\"https://storage.app.example/k.png\"}]", null);
        assertEquals("Ko Ko", feed.nameText.getText().toString());
        assertEquals("Ko Ko", prefs("Name_share").getString("name", ""));
        assertEquals("https://storage.app.example/k.png", prefs("p").getString("Profile", ""));
        // A user without a picture has a null Profile: the default icon shows, the stored one stays.
        new ProfileResponseHandler(feed).onSuccess("Video", "[{\"Name\":\"Ko Ko\",\"Profile\":null}]", null);
        assertEquals(R.drawable.profile_icon, shadowOf(feed.profileImage.getDrawable()).getCreatedFromResId());
        assertEquals("https://storage.app.example/k.png", prefs("p").getString("Profile", ""));

        new CrewResponseHandler(feed).onSuccess("total", "1234", null);
        new CreatorTotalsCallback(feed).onSuccess("post", "[{\"total_likes\":\"2500\"}]", null);
        assertEquals("1.23K", feed.crewCountText.getText().toString());
        assertEquals("2.5K", feed.likesCountText.getText().toString());
        assertEquals("2500", prefs("datashare").getString("likes", ""));

        Response income = new Response.Builder().request(new Request.Builder().url("https://income.example/").build()).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body(ResponseBody.create(MediaType.parse("application/json"), "{\"monthly_total\":12.5}")).build();
        new HttpCallback(feed).onResponse(null, income);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$12.5", feed.viewsText.getText().toString());
        // A success reply that is not a JSON object leaves the total as it was.
        new HttpCallback(feed).onResponse(null, income.newBuilder().body(ResponseBody.create(MediaType.parse("text/plain"), "Internal error")).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$12.5", feed.viewsText.getText().toString());

        assertEquals(View.GONE, feed.badgeIcon.getVisibility());
        new VideoFetchCallback2(feed).onSuccess("", "[{\"level\":\"plus\"}]", null);
        assertEquals(View.VISIBLE, feed.badgeIcon.getVisibility());
        assertEquals(2f, feed.adCard.getElevation(), 0f);
    }

    @Test
    public void ownVideosPageRefreshAndSettings() {
        VideoFeedFragment feed = profile();
        new ListResponseHandler2(feed).onSuccess("intial", "[]", null);
        assertEquals(View.VISIBLE, feed.listLayout.getVisibility());
        new ListResponseHandler2(feed).onSuccess("intial", rows(0, 3), null);
        assertEquals(View.GONE, feed.listLayout.getVisibility());
        layout(feed.videoList);
        View first = rowAt(feed.videoList, 0);
        assertEquals("Cap0", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("01:05", ((TextView) first.findViewById(R.id.dur)).getText().toString());
        assertEquals("1.2K", ((TextView) first.findViewById(R.id.lk)).getText().toString());
        // Binding the second-to-last row asked for the next page.
        assertTrue(feed.isLoading);
        new ListResponseHandler2(feed).onSuccess("Video Get User", rows(3, 5), null);
        assertEquals(5, feed.videoList.getAdapter().getItemCount());
        assertFalse(feed.isLoading);

        first.findViewById(R.id.misc).performClick();
        Intent play = shadowOf(app()).getNextStartedActivity();
        assertEquals(VideoplayerviewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("owner123", play.getStringExtra("Name"));
        assertEquals("v0", play.getStringExtra("key"));

        new RefreshListener2(feed).onRefresh();
        assertEquals(0, feed.loadedVideos.size());
        assertFalse(feed.swipeRefresh.isRefreshing());

        feed.getView().findViewById(R.id.menu_button).performClick();
        assertEquals(ProfileSettingActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adRowsAskForABannerAndOpenItsLinkExceptForPlus() {
        prefs("Premium share").edit().putString("level", "pro").commit();
        VideoFeedFragment feed = profile();
        new ListResponseHandler2(feed).onSuccess("intial", rows(0, 2), null);
        layout(feed.videoList);
        assertEquals(View.GONE, rowAt(feed.videoList, 0).findViewById(R.id.adlnr).getVisibility());
        assertEquals(View.VISIBLE, rowAt(feed.videoList, 1).findViewById(R.id.adlnr).getVisibility());
        assertEquals(1.0, feed.lastValue, 0);
        new AdsResponseHandler(feed).onSuccess("banner", "{\"banner\":\"https://storage.app.example/ad.png\",\"direct_link\":\"https://ad.example/p\",\"id\":\"a9\",\"dist_id\":\"bonus_ad\"}", null);
        layout(feed.videoList);
        rowAt(feed.videoList, 1).findViewById(R.id.ad).performClick();
        assertEquals("https://ad.example/p", shadowOf(app()).getNextStartedActivity().getDataString());

        prefs("Premium share").edit().putString("level", "plus").commit();
        feed = profile();
        new ListResponseHandler2(feed).onSuccess("intial", rows(0, 2), null);
        layout(feed.videoList);
        assertEquals(View.GONE, rowAt(feed.videoList, 1).findViewById(R.id.adlnr).getVisibility());
    }
}
