package com.lanrator.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lanrator.app.VideoPlayerTest.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    static <T extends Fragment> T host(T fragment) {
        BlockActivity activity = Robolectric.buildActivity(BlockActivity.class).setup().get();
        // Added without a container and then shown as the content: fragment 1.4.1's strict-mode check
        // on containers needs Kotlin's runtime, which is not on the class path.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "tab").commitNow();
        activity.setContentView(fragment.getView());
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    static String row(int i, String category, String status) {
        return "{\"id\":\"v" + i + "\",\"url\":\"u" + i + "/playlist.m3u8\",\"caption\":\"Cap" + i + "\",\"Name\":\"Chan\",\"likes\":\"4\",\"view_count\":\"9\",\"uid\":\"owner" + i + "xyz\",\"level\":\"1\","
                + "\"description\":\"d\",\"comment_count\":\"1\",\"category\":\"" + category + "\",\"status\":\"" + status + "\",\"type\":\"false\",\"ads_type\":\"error\"}";
    }

    static HomeFeedFragment feed(String level) {
        app().getSharedPreferences("Premium share", Context.MODE_PRIVATE).edit().putString("level", level).commit();
        HomeFeedFragment feed = host(new HomeFeedFragment());
        StringBuilder rows = new StringBuilder("[");
        for (int i = 0; i < 7; i++) rows.append(i == 0 ? "" : ",").append(row(i, "music", "true"));
        new VideoListCallback(feed).onSuccess("Video get", rows.append("]").toString(), null);
        layout(feed.suggestionList);
        return feed;
    }

    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 40000);
    }

    static View rowAt(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeFeedShowsPlaceholdersThenRowsWithTabsAndRefresh() {
        HomeFeedFragment feed = host(new HomeFeedFragment());
        assertTrue(feed.videoList.getAdapter() instanceof PlaceholderListAdapter);
        assertEquals(5, feed.videoList.getAdapter().getItemCount());

        feed = feed("pro");
        assertEquals(View.GONE, feed.videoList.getVisibility());
        assertEquals(7, feed.suggestionList.getAdapter().getItemCount());
        TextView second = rowAt(feed.suggestionList, 0).findViewById(R.id.txttwo);
        second.performClick();
        assertEquals(0xFF0844FF, ((ColorDrawable) second.getBackground()).getColor());

        feed.refreshLayout.setRefreshing(true);
        new RefreshListener(feed).onRefresh();
        assertEquals(0, feed.videos.size());
        assertEquals(View.GONE, feed.suggestionList.getVisibility());
    }

    @Test
    public void adsEveryThirdRowButNoneForPlus() {
        HomeFeedFragment pro = feed("pro");
        assertEquals(View.GONE, rowAt(pro.suggestionList, 2).findViewById(R.id.lineadpre).getVisibility());
        assertEquals(View.VISIBLE, rowAt(pro.suggestionList, 3).findViewById(R.id.lineadpre).getVisibility());
        assertEquals(View.VISIBLE, rowAt(pro.suggestionList, 6).findViewById(R.id.lineadpre).getVisibility());
        HomeFeedFragment plus = feed("plus");
        assertEquals(View.GONE, rowAt(plus.suggestionList, 3).findViewById(R.id.lineadpre).getVisibility());
        assertEquals(View.GONE, rowAt(plus.suggestionList, 6).findViewById(R.id.lineadpre).getVisibility());
    }

    @Test
    public void openingAVideoChecksAgeAndStatusFirst() {
        app().getSharedPreferences("Premium share", Context.MODE_PRIVATE).edit().putString("level", "pro").commit();
        HomeFeedFragment feed = host(new HomeFeedFragment());
        new VideoListCallback(feed).onSuccess("Video get", "[" + row(0, "18+", "true") + "]", null);
        layout(feed.suggestionList);
        rowAt(feed.suggestionList, 0).findViewById(R.id.videolay).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("video"));
        assertNull(shadowOf(app()).getNextStartedActivity());

        feed.videos.get(0).put("category", "music");
        feed.videos.get(0).put("status", "false");
        rowAt(feed.suggestionList, 0).findViewById(R.id.videolay).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\ud83d\udeab"));
        assertNull(shadowOf(app()).getNextStartedActivity());

        feed.videos.get(0).put("status", "true");
        rowAt(feed.suggestionList, 0).findViewById(R.id.videolay).performClick();
        Intent player = shadowOf(app()).getNextStartedActivity();
        assertEquals(VideoplayerviewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("v0", player.getStringExtra("key"));
        assertEquals("4", player.getStringExtra("like"));
    }

    @Test
    public void crewsTabShowsTheStripAndSelectsACrew() {
        VideoListFragment crews = host(new VideoListFragment());
        new CrewsLoadCallback(crews).onSuccess("", "[{\"crew_id\":\"crewAAAA1\",\"crew_name\":\"Alpha\"},{\"crew_id\":\"crewBBBB2\",\"crew_name\":\"Beta\"},{\"crew_id\":\"c3\"}]", null);
        layout(crews.videoList);
        // A crew without a name shows its id, whole when shorter than eight characters.
        assertEquals("c3", ((TextView) rowAt(crews.videoList, 2).findViewById(R.id.crewName)).getText().toString());
        assertEquals("crewAAAA1", crews.pendingThumb);
        View beta = rowAt(crews.videoList, 1);
        assertEquals("Beta", ((TextView) beta.findViewById(R.id.crewName)).getText().toString());
        beta.findViewById(R.id.BubbleBg).performClick();
        assertEquals(1, crews.lastRating, 0);
        assertEquals("crewBBBB2", crews.pendingThumb);
        layout(crews.videoList);
        assertEquals(0xFF2962FF, ((TextView) rowAt(crews.videoList, 1).findViewById(R.id.crewName)).getCurrentTextColor());
    }
}
