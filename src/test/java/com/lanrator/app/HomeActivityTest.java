package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void signedIn() {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.POST_NOTIFICATIONS");
        prefs("User token").edit().putString("token", "tok123456").putString("access_token", "acc").commit();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String opened(View view) {
        view.performClick();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private static String toastText(int id) {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void tabsShowHomeFeedDashboardCrewsAndOwnProfile() {
        HomeActivity activity = start();
        assertTrue(activity.homeFragment.isVisible());
        assertTrue(activity.chatFragment.isHidden() && activity.settingsFragment.isHidden() && activity.profileFragment.isHidden());

        activity.planProLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.chatFragment.isVisible());
        assertTrue(activity.homeFragment.isHidden());
        activity.planPremiumLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.settingsFragment.isVisible());
        assertTrue(activity.chatFragment.isHidden());
        activity.planVipLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.profileFragment.isVisible());
        assertTrue(activity.settingsFragment.isHidden());
        activity.planBasicLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.homeFragment.isVisible());
        assertTrue(activity.profileFragment.isHidden());
    }

    @Test
    public void iconsOpenNotificationsSearchAndRewardsAndBackStays() {
        HomeActivity activity = start();
        assertEquals(NotificationActivity.class.getName(), opened(activity.menuIcon));
        assertEquals(SearchActivity.class.getName(), opened(activity.findViewById(R.id.searchIcon)));
        assertEquals(AdsRewardTickActivity.class.getName(), opened(activity.findViewById(R.id.historyLayout)));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void plusNeedsNameAndProfileAndNoUploadRunning() {
        HomeActivity activity = start();
        activity.planPlusLayout.performClick();
        assertEquals("Profile \u1014\u1032\u1037 Name \u1021\u101b\u1004\u103a\u1015\u103c\u1031\u102c\u1004\u103a\u1038\u1015\u102b\u104b", toastText(R.id.text));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        prefs("Name_share").edit().putString("name", "Aye").commit();
        prefs("p").edit().putString("Profile", "https://x.example/p.webp").commit();
        prefs("temporydata").edit().putString("true", "10").commit();
        activity.planPlusLayout.performClick();
        assertEquals("\u203c\ufe0fStill uploading video", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        prefs("temporydata").edit().clear().commit();
        activity.planPlusLayout.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, picker.requestCode);
        assertEquals("video/*", picker.intent.getType());
    }

    /** A real file of the given size whose metadata gives the given length. */
    private File video(long megabytes, String durationMs) throws Exception {
        File video = tmp.newFile();
        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            file.setLength(megabytes * 1024 * 1024);
        }
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        return video;
    }

    /** Starts the picker from the plus tab at the given level and answers it with the video. */
    private void pick(HomeActivity activity, String level, Uri video) {
        new LevelResponseHandler(activity).onSuccess("", "[{\"level\":\"" + level + "\"}]", null);
        prefs("Name_share").edit().putString("name", "Aye").commit();
        prefs("p").edit().putString("Profile", "https://x.example/p.webp").commit();
        activity.planPlusLayout.performClick();
        shadowOf(app).getNextStartedActivity();
        shadowOf(activity).receiveResult(activity.contentIntent, Activity.RESULT_OK, new Intent().setData(video));
    }

    @Test
    public void pickedVideoMustLastAMinute() throws Exception {
        HomeActivity activity = start();
        pick(activity, "plus", Uri.fromFile(video(1, "59999")));
        assertEquals("Video \u101e\u100a\u103a \u1041\u1019\u102d\u1014\u1005\u103a\u1000\u103b\u1031\u102c\u103a\u101b\u1019\u100a\u103a\u104b", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pickedVideoOverTheLevelsLimitIsRefusedWithThatLimit() throws Exception {
        String[][] limits = {{"1", "100", "❌️ The file size is larger than 100MB."}, {"pre", "1024", "❌️ Dear USER, You can't post lager than 1GB."},
                {"pro", "2048", "❌️ The file size is larger than 2GB."}, {"plus", "4096", "❌️ The file size is larger than 4GB."}};
        for (String[] limit : limits) {
            HomeActivity activity = start();
            pick(activity, limit[0], Uri.fromFile(video(Long.parseLong(limit[1]) + 1, "60000")));
            assertEquals(limit[2], toastText(R.id.toost_body_data));
            assertEquals(R.drawable.toast_error_icon, shadowOf(((android.widget.ImageView) ShadowToast.getLatestToast().getView().findViewById(R.id.toost_icon)).getDrawable()).getCreatedFromResId());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    /** Answers a _data query as androidx FileProvider (a file manager's) does: one row without columns. */
    static void noDataColumn(Uri uri) {
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return -1; }
            @Override public String getString(int column) { throw new CursorIndexOutOfBoundsException(column, 0); }
            @Override public void close() {}
        });
    }

    @Test
    public void pickedProviderVideoWithoutAPathWithinTheLimitGetsAThumbnailAndOpensPostActivity() throws Exception {
        // A picker's documents-provider Uri gives no cursor, a FileProvider's no _data column: the video is read into the cache.
        Uri fileProvider = Uri.parse("content://com.example.files.fileprovider/downloads/clip.mp4");
        noDataColumn(fileProvider);
        String[][] picks = {{"content://com.android.providers.media.documents/document/video%3A7", "video_7"}, {fileProvider.toString(), "clip_mp4"}};
        for (String[] pick : picks) {
            HomeActivity activity = start();
            Uri picked = Uri.parse(pick[0]);
            shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[4096]));
            String video = new File(app.getCacheDir(), pick[1]).getPath();
            ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
            ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
            ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
            ShadowMediaMetadataRetriever.addFrame(video, 30000000L, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
            pick(activity, "1", picked);
            Intent post = shadowOf(app).getNextStartedActivity();
            assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
            assertEquals(video, post.getStringExtra("file"));
            assertEquals(4096, new File(video).length());
            assertEquals("1", post.getStringExtra("level"));
            assertTrue(new File(post.getStringExtra("thumbnail")).length() > 0);
        }
    }

    @Test
    public void uploadProgressPollShowsThePercentAndMovesTheCardUntilTheUploadEnds() {
        HomeActivity activity = start();
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        View card = activity.findViewById(R.id.floatingCard);

        prefs("temporydata").edit().putString("true", "42.7").commit();
        new PollingTimerTask(activity).run();
        assertEquals("\u1010\u1004\u103a\u1015\u102d\u102f\u1037\u1014\u1031\u101e\u100a\u103a : 42%", activity.titleText.getText().toString());
        assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());
        // The card bobs down, up, lifts and settles, each move starting the next when it ends (ended here
        // directly: drawing the whole screen frame by frame is too slow under Robolectric).
        String[] moves = {"cardDownAnimator", "cardUpAnimator", "cardLiftAnimator", "cardSettleAnimator", "cardDownAnimator"};
        float[] ends = {15f, 0f, -15f, 0f, 15f};
        for (int i = 0; i < moves.length; i++) {
            ObjectAnimator move = ReflectionHelpers.getField(activity, moves[i]);
            assertTrue(move.isStarted());
            assertEquals(card, move.getTarget());
            move.end();
            assertEquals(ends[i], card.getTranslationY(), 0.01);
        }
        new PollingTimerTask(activity).run();
        assertFalse(((ObjectAnimator) ReflectionHelpers.getField(activity, "cardDownAnimator")).isStarted());

        prefs("temporydata").edit().remove("true").commit();
        new PollingTimerTask(activity).run();
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        assertFalse(activity.regionSet);
    }

    @Test
    public void startRepliesFillRegionLevelTicketsAndTheUnreadIcon() {
        HomeActivity activity = start();
        new RegionResponseHandler(activity).onSuccess("", "[{\"code\":\"MM\",\"region\":\"Myanmar\"}]", null);
        assertEquals("MM", prefs("data share").getString("region", ""));
        assertEquals("Myanmar", prefs("data share").getString("name", ""));

        new LevelResponseHandler(activity).onSuccess("", "[]", null);
        assertEquals("1", prefs("Premium share").getString("level", ""));
        new LevelResponseHandler(activity).onSuccess("", "[{\"level\":\"pro\"}]", null);
        assertEquals("pro", activity.level);
        assertEquals("pro", prefs("Premium share").getString("level", ""));

        new TicketsResponseHandler(activity).onSuccess("tag", "[{\"tickets\":1234}]", null);
        assertEquals("1.23K", activity.countText.getText().toString());

        new ToggleIconResponseHandler(activity).onSuccess("", "true", null);
        assertEquals(R.drawable.bottom_nav_orange, shadowOf(activity.menuIcon.getDrawable()).getCreatedFromResId());
        new ToggleIconResponseHandler(activity).onSuccess("", "false", null);
        assertEquals(R.drawable.bottom_nav_icon, shadowOf(activity.menuIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void weeklyTicketsAreClaimedOnceAWeekWithTheSheet() {
        HomeActivity activity = start();
        ApiRequest register = ReflectionHelpers.getField(activity, "registerRequest");
        assertEquals("tok123456", register.getBody().get("user_id"));

        new PurchaseResponseHandler(activity).onSuccess("", "{\"status\":\"success\",\"added_tickets\":\"50\"}", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.appStore.isAdded());
        assertEquals("50", prefs("data share").getString("amount", ""));
        long next = Long.parseLong(prefs("data share").getString("weekly_amount", ""));
        assertEquals(System.currentTimeMillis() + 168 * 3600 * 1000L, next, 60000);

        HomeActivity again = start();
        ApiRequest notAgain = ReflectionHelpers.getField(again, "registerRequest");
        assertTrue(notAgain.getBody().isEmpty());
    }

    @Test
    public void serviceLockNewVersionAndPremiumExpiryShowTheirNotices() {
        HomeActivity activity = start();
        new DialogResponseHandler(activity).onSuccess("", "false", null);
        assertNull(activity.dialog);
        new DialogResponseHandler(activity).onSuccess("", "true", null);
        assertTrue(activity.dialog.isShowing());
        activity.dialog.dismiss();

        new VersionResponseHandler(activity).onSuccess("", "{\"version\":1.0}", null);
        assertFalse(activity.dialog.isShowing());
        new VersionResponseHandler(activity).onSuccess("", "{\"version\":1.1}", null);
        AlertDialog update = activity.dialog;
        assertTrue(update.isShowing());
        // After the notifications icon set its class on the shared intent, update still opens its address.
        activity.menuIcon.performClick();
        shadowOf(app).getNextStartedActivity();
        update.findViewById(R.id.cmd_update).performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals("https://updates.example", link.getDataString());
        assertNull(link.getComponent());
        assertTrue(update.isShowing());

        int toasts = ShadowToast.shownToastCount();
        new PremiumToastHandler(activity).onSuccess("", "true", null);
        assertEquals(toasts, ShadowToast.shownToastCount());
        new PremiumToastHandler(activity).onSuccess("", "false", null);
        assertEquals("Premium \u101e\u1000\u103a\u1010\u1019\u103a\u1038\u1000\u102f\u1014\u103a\u101e\u103d\u102c\u1038\u1015\u102b\u1015\u103c\u102e\u104b", toastText(R.id.text_view));
    }
}
