package com.lanrator.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.lanrator.app.FeedTest.layout;
import static com.lanrator.app.FeedTest.rowAt;
import static com.lanrator.app.VideoPlayerTest.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchAndChannelTest {

    static SearchActivity search(Intent intent) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void typingSuggestsAndAUserSuggestionSearchesItsChannel() {
        SearchActivity activity = search(new Intent(app(), SearchActivity.class));
        activity.searchInput.setText("ali");
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.resultsList.getVisibility());
        assertTrue(activity.isFirstLoad);

        new SuggestionListCallback(activity).onSuccess("", "[{\"display_text\":\"Alice\",\"type\":\"user\",\"id\":\"u42\"},{\"display_text\":\"alien\",\"type\":\"text\",\"id\":\"t1\"}]", null);
        layout(activity.resultsList);
        rowAt(activity.resultsList, 0).findViewById(R.id.linear).performClick();
        assertEquals("Alice", activity.searchInput.getText().toString());
        assertEquals("user/u42", activity.pageCursor);
        assertEquals(View.VISIBLE, activity.historyList.getVisibility());
        assertEquals(View.GONE, activity.resultsList.getVisibility());

        new ChannelLookupCallback(activity).onSuccess("", "[{\"id\":\"u42\",\"Name\":\"Alice\",\"Profile\":\"p\"}]", null);
        Intent channel = shadowOf(app()).getNextStartedActivity();
        assertEquals(VisitChannelActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("u42", channel.getStringExtra("id"));
    }

    @Test
    public void keyboardSearchListsResultsThatOpenThePlayer() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, new Intent(app(), SearchActivity.class).putExtra("key", "#fun")).setup();
        SearchActivity activity = controller.get();
        assertEquals("#fun", activity.searchInput.getText().toString());
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, activity.historyList.getVisibility());
        new SearchResultCallback(activity).onSuccess("", "[" + FeedTest.row(1, "music", "true") + "]", null);
        layout(activity.historyList);
        rowAt(activity.historyList, 0).findViewById(R.id.layout2).performClick();
        Intent player = shadowOf(app()).getNextStartedActivity();
        assertEquals(VideoplayerviewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("v1", player.getStringExtra("key"));

        controller.pause();
        assertFalse(activity.getIntent().hasExtra("key"));
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
    static VisitChannelActivity channel(String level) {
        Intent intent = new Intent(app(), VisitChannelActivity.class).putExtra("id", "chan77").putExtra("name", "Chan").putExtra("url", "https://assets.example/c.png");
        if (level != null) intent.putExtra("level", level);
        VisitChannelActivity activity = Robolectric.buildActivity(VisitChannelActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void channelHeaderFollowToggleAndVideos() {
        VisitChannelActivity activity = channel("pro");
        assertEquals("Chan", activity.nameText.getText().toString());
        assertEquals(2f, activity.levelCard.getElevation(), 0);
        activity.moreText.performClick();
        assertEquals("Followed", activity.moreText.getText().toString());
        assertTrue(activity.currentStatus);
        assertTrue(activity.needsStatusSync);
        activity.moreText.performClick();
        assertEquals("Follow", activity.moreText.getText().toString());

        new VideoListCallback2(activity).onSuccess("", "[" + FeedTest.row(3, "music", "true") + "]", null);
        layout(activity.videoList);
        rowAt(activity.videoList, 0).findViewById(R.id.misc).performClick();
        Intent player = shadowOf(app()).getNextStartedActivity();
        assertEquals(VideoplayerviewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("v3", player.getStringExtra("key"));
    }

    @Test
    public void channelMenuReportOpensTheSheetWhichRefusesAnEmptyReport() {
        VisitChannelActivity activity = channel("1");
        assertEquals(0f, activity.levelCard.getElevation(), 0);
        activity.menuButton.performClick();
        View popup = CommentsSheetTest.windowRoots().get(CommentsSheetTest.windowRoots().size() - 1);
        popup.findViewById(R.id.layout2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("chan77", app().getSharedPreferences("datashare", 0).getString("report_id", ""));
        RegionSelectionSheet sheet = activity.helper;
        assertTrue(sheet.isAdded());

        sheet.buttonregion.performClick();
        assertEquals("Empty", sheet.sourceInput.getError().toString());
        assertTrue(sheet.buttonregion.isEnabled());
        sheet.sourceInput.setText("spam");
        sheet.buttonregion.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.buttonregion.isEnabled());
        assertEquals("spam", sheet.extraMap.get("p_report_content"));
        assertEquals("chan77", sheet.extraMap.get("p_uploader"));
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertTrue(message.getText().toString().contains("Sending"));
    }
}
