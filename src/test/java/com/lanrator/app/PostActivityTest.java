package com.lanrator.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        prefs("User token").edit().putString("token", "tok1").putString("access_token", "acc").commit();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    // Started as HomeActivity.saveThumbnail starts it.
    private PostActivity start(String level) throws Exception {
        File thumbnail = new File(app.getCacheDir(), "frame.png");
        ImageIO.write(new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "png", thumbnail);
        Intent intent = new Intent(app, PostActivity.class).putExtra("file", "/sdcard/v.mp4").putExtra("thumbnail", thumbnail.getPath()).putExtra("level", level);
        PostActivity activity = Robolectric.buildActivity(PostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String viewToast(int id) {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
    }

    private void pick(PostActivity activity, int width, int height) throws Exception {
        File image = new File(app.getCacheDir(), "pick" + width + "x" + height + ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", image);
        // Picked through a file manager's FileProvider, which has no _data column.
        Uri picked = Uri.parse("content://com.example.files.fileprovider/pictures/pick" + width + "x" + height + ".png");
        HomeActivityTest.noDataColumn(picked);
        shadowOf(app.getContentResolver()).registerInputStream(picked, new FileInputStream(image));
        activity.thumbnailPickButton.performClick();
        shadowOf(activity).receiveResult(activity.pickImageIntent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void previewPlaysTheFileAndTapTogglesPause() throws Exception {
        PostActivity activity = start("basic");
        ShadowVideoView video = shadowOf(activity.videoView);
        assertEquals("/sdcard/v.mp4", video.getVideoURIString());
        assertNotNull(((ImageView) activity.findViewById(R.id.thumbnailImage)).getDrawable());
        assertEquals(View.VISIBLE, activity.videoView.getVisibility());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        activity.findViewById(R.id.postShareButton).performClick();
        assertEquals(View.VISIBLE, activity.emptyVideoLayout.getVisibility());
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        activity.findViewById(R.id.postShareButton).performClick();
        assertEquals(View.GONE, activity.emptyVideoLayout.getVisibility());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void thumbnailPickKeepsOnlyImagesNear16To9AsWebp() throws Exception {
        PostActivity activity = start("basic");
        activity.thumbnailPickButton.performClick();
        assertEquals(101, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("1280x720 (HD)"));

        pick(activity, 1280, 720);
        String saved = prefs("temporydata").getString("thumbnailstring", "");
        assertTrue(saved.contains("/Media_icon/Thumbnail_") && saved.endsWith(".webp"));
        assertTrue(new File(saved).exists());
        assertTrue(activity.hasThumbnail);
        assertTrue(activity.publishButton.isEnabled());

        pick(activity, 1000, 1000);
        assertFalse(activity.hasThumbnail);
        assertEquals("", activity.thumbnailPath);
        assertFalse(activity.publishButton.isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("16:9"));

        pick(activity, 1750, 1000);
        assertTrue(activity.hasThumbnail);
        pick(activity, 1810, 1000);
        assertFalse(activity.hasThumbnail);
    }

    @Test
    public void hashtagsOpenTheirScreenAndTheCategoryIsReadBackOnStart() throws Exception {
        prefs("data share").edit().putString("category", "music,cat").commit();
        PostActivity activity = start("basic");
        assertEquals("music,cat", activity.category);
        assertEquals("music,cat", text(activity, R.id.categoryText));
        activity.findViewById(R.id.headerInfoLayout).performClick();
        assertEquals(HashtagsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void commentsAndDownloadToggleOnAndOff() throws Exception {
        PostActivity activity = start("basic");
        activity.adsActionButton.performClick();
        assertFalse(activity.isCommentsEnabled);
        assertEquals("Off", activity.adsActionButton.getText().toString());
        activity.plusActionText.performClick();
        assertFalse(activity.isDownloadEnabled);
        assertEquals("Off", activity.plusActionText.getText().toString());
        activity.plusActionText.performClick();
        assertTrue(activity.isDownloadEnabled);
        assertEquals("On", activity.plusActionText.getText().toString());
    }

    @Test
    public void xCardTogglesForPlusOnlyAndExplainsItself() throws Exception {
        PostActivity plus = start("plus");
        plus.toggleButton.performClick();
        assertTrue(plus.isLoading);
        assertEquals("On", plus.toggleButton.getText().toString());
        plus.toggleButton.performClick();
        assertFalse(plus.isLoading);

        PostActivity basic = start("basic");
        basic.toggleButton.performClick();
        assertFalse(basic.isLoading);
        assertEquals("This fracture is only for D Lite Premium +.", viewToast(R.id.toast_text));

        basic.findViewById(R.id.cryptoIconImage5).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(info.isShowing());
        assertTrue(shadowOf(info).getTitle().toString().startsWith("X-Card Program"));
    }

    @Test
    public void descriptionOver3500CharactersDisablesPublishing() throws Exception {
        PostActivity activity = start("basic");
        activity.descriptionEdit.setText(new String(new char[3501]).replace('\0', 'a'));
        assertFalse(activity.publishButton.isEnabled());
        assertNotNull(activity.descriptionEdit.getError());
        activity.descriptionEdit.setText(new String(new char[3500]).replace('\0', 'a'));
        assertTrue(activity.publishButton.isEnabled());
    }

    @Test
    public void publishChecksCaptionThenThumbnailThenCategoryThenAsks() throws Exception {
        PostActivity activity = start("basic");
        activity.publishButton.performClick();
        assertEquals("Title ရေးပါ။", activity.captionEdit.getError().toString());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        activity.captionEdit.setText("My video");
        activity.publishButton.performClick();
        assertEquals("Thumbnail မတင်ရသေးပါ။", viewToast(R.id.toast_text));
        assertEquals(View.VISIBLE, activity.emptyVideoLayout.getVisibility());

        pick(activity, 1280, 720);
        activity.publishButton.performClick();
        assertTrue(viewToast(R.id.toast_text).startsWith("video "));
        assertNull(ShadowDialog.getLatestDialog());

        activity.category = "music";
        activity.publishButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.yes).performClick();
        assertFalse(confirm.isShowing());
    }

    public static class OnVpn extends PostActivity {
        @Override
        public boolean isVpnActive() {
            return true;
        }
    }

    @Test
    public void publishStopsFirstOnAVpn() {
        PostActivity activity = Robolectric.buildActivity(OnVpn.class).setup().get();
        activity.captionEdit.setText("My video");
        activity.publishButton.performClick();
        assertEquals("Turn off the VPN you are using.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void confirmChecksTicketsThenStartsTheUpload() throws Exception {
        PostActivity activity = start("basic");
        activity.captionEdit.setText("My video");
        activity.descriptionEdit.setText("About it");
        activity.category = "music";
        pick(activity, 1280, 720);
        activity.publishButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.no).performClick();
        assertFalse(confirm.isShowing());
        assertEquals("လုပ်ဆောင်နေသည်...", viewToast(R.id.toastText));

        new TicketStatusCallback(activity).onSuccess("", "false", new HashMap<>());
        assertTrue(viewToast(R.id.toastMessage).startsWith("Ticket "));
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        new TicketStatusCallback(activity).onSuccess("", "true", new HashMap<>());
        assertFalse(activity.publishButton.isEnabled());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals("My video", prefs("temporydata").getString("caption", ""));
        assertEquals("About it", prefs("temporydata").getString("description", ""));
    }

    @Test
    public void uploadsReportProgressThenThePostRowNotifiesAndFinishes() throws Exception {
        PostActivity activity = start("basic");
        activity.category = "music";
        prefs("temporydata").edit().putString("thumbnailstring", "/x/t.webp").commit();
        UploadTask thumbnailTask = new UploadTask(activity, "/x/t.webp", "", "", "https://cdn.example", "Thumbnail/t.webp");
        new UploadResultRunnable(thumbnailTask, 500, "https://cdn.example", "Thumbnail/t.webp").run();
        assertFalse(prefs("temporydata").contains("thumbnailurl"));
        new UploadResultRunnable(thumbnailTask, 201, "https://cdn.example", "Thumbnail/t.webp").run();
        assertEquals("https://cdn.example/Thumbnail/t.webp", prefs("temporydata").getString("thumbnailurl", ""));

        UploadResponseHandler created = new UploadResponseHandler(activity);
        VideoUploadTask videoTask = new VideoUploadTask(created, "/x/v.mp4", "lib", "g1", "key", "cdn.example");
        new UploadProgressRunnable(new FileRequestBody(videoTask, 10, new File("/x/v.mp4")), 40).run();
        assertEquals("Uploading 40%", activity.submitText.getText().toString());
        assertEquals("40", prefs("temporydata").getString("true", ""));
        new UploadFailureRunnable(videoTask, new Exception("Bunny Error: 500")).run();
        assertEquals("Video upload failed.", activity.submitText.getText().toString());
        assertFalse(prefs("temporydata").contains("true"));

        new UploadSuccessRunnable(videoTask, "cdn.example", "g1").run();
        assertEquals("video/g1", activity.libraryId);
        assertEquals("Upload Complete", activity.submitText.getText().toString());
        assertEquals("Upload Complete", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs("temporydata").contains("thumbnailurl"));

        new UploadCompleteHandler(activity).onSuccess("Response", "[]", new HashMap<>());
        assertEquals("❌Error", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        new UploadCompleteHandler(activity).onSuccess("Response", "[{\"id\":\"video/g1\"}]", new HashMap<>());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("Video upload successful.", viewToast(R.id.toast_text));
        assertEquals("video", prefs("data analysis").getString("data", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerAdShowsForOthersAndOpensItsLinkButNotForPlus() throws Exception {
        assertEquals(View.GONE, start("plus").findViewById(R.id.codeLayout).getVisibility());
        PostActivity activity = start("basic");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.codeLayout).getVisibility());
        new BannerLoadCallback(activity).onSuccess("banner", "{\"error\":\"none\"}", new HashMap<>());
        activity.adsBannerView.performClick();
        assertEquals("https://t.me/example_channel", shadowOf(app).getNextStartedActivity().getDataString());
        new BannerLoadCallback(activity).onSuccess("banner", "{\"banner\":\"https://storage.media.example/b.gif\",\"direct_link\":\"https://ad.example\",\"id\":\"7\",\"dist_id\":\"bonus_ad\"}", new HashMap<>());
        activity.adsBannerView.performClick();
        assertEquals("https://ad.example", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals("7", activity.dataString);
    }

    @Test
    public void backFinishes() throws Exception {
        PostActivity activity = start("basic");
        activity.findViewById(R.id.likeIcon).performClick();
        assertTrue(activity.isFinishing());
    }
}
