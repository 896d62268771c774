package com.lanrator.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** A MainActivity created (no 1 s timer) with the given intent and, if not null, a stored token. */
    private static MainActivity main(Intent intent, String token) {
        if (token != null) app().getSharedPreferences("User token", 0).edit().putString("token", token).putString("access_token", "a1").commit();
        return Robolectric.buildActivity(MainActivity.class, intent.setClass(app(), MainActivity.class)).create().get();
    }

    private static AccountCreateActivity account() {
        FirebaseApp.clearInstancesForTest();
        return Robolectric.buildActivity(AccountCreateActivity.class).setup().get();
    }

    @Test
    public void launcherStartsOfflineAndStaysOnTheSplashWithTheToast() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        String launcher = app().getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        assertEquals(MainActivity.class.getName(), launcher);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launch.setClassName(app(), launcher)).setup().get();
        assertEquals(0xFFFFFFFF, a.getWindow().getStatusBarColor());
        assertNull(ShadowToast.getTextOfLatestToast());
        app().getSharedPreferences("temporydata", 0).edit().putString("true", "x").commit();
        // The Timer thread posts the start 1 s later; the connectivity check then fails offline (up to 30 s).
        for (int i = 0; i < 600 && !"No internet connection".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast("Assets Error: map.txt not found!"));
        assertTrue(app().getSharedPreferences("signature", 0).contains("key"));
        assertFalse(app().getSharedPreferences("temporydata", 0).contains("true"));
        assertTrue(app().getSharedPreferences("Proxy_link", 0).contains("storage"));
        assertFalse(a.isFinishing());
        assertNull(next());
    }

    @Test
    public void sessionAnswerRoutesByTokenExtraAndDeepLink() {
        MainActivity a = main(new Intent(), null);
        a.videoGet.onSuccess("", "{}", null);
        assertEquals(AccountCreateActivity.class.getName(), next());
        assertTrue(a.isFinishing());

        a = main(new Intent(), "u1");
        a.videoGet.onSuccess("", "{}", null);
        assertEquals("a1", a.AuthToken);
        assertEquals(HomeActivity.class.getName(), next());
        assertTrue(a.isFinishing());

        // A pushed "video/" extra asks for the video; its row opens the player.
        a = main(new Intent().putExtra("extra", "video/9"), "u1");
        a.videoGet.onSuccess("", "{}", null);
        assertFalse(a.isFinishing());
        new UserListCallback(a).onSuccess("get", "[{\"url\":\"v.m3u8\",\"id\":\"9\",\"caption\":\"c\",\"uid\":\"0123456789\",\"view_count\":1,\"likes\":2,"
                + "\"description\":\"d\",\"level\":\"1\",\"category\":\"k\",\"comment_count\":3}]", null);
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoplayerviewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("01234567", player.getStringExtra("Name"));

        a = main(new Intent(Intent.ACTION_VIEW, Uri.parse("https://x.example/?id=u7&type=user")), "u1");
        a.videoGet.onSuccess("", "{}", null);
        new LevelCallback(a).onSuccess("", "[{\"level\":\"3\"}]", null);
        new UserSearchCallback(a).onSuccess("user", "[{\"Name\":\"Ko\"}]", null);
        Intent channel = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VisitChannelActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("u7", channel.getStringExtra("id"));
        assertEquals("3", channel.getStringExtra("level"));

        a = main(new Intent(Intent.ACTION_VIEW, Uri.parse("https://x.example/?id=1&type=redeem")), "u1");
        a.videoGet.onSuccess("", "{}", null);
        assertEquals(RedeemcodeActivity.class.getName(), next());
        assertTrue(a.isFinishing());

        // A link without a type, or without an id, opens home instead of leaving the splash up.
        a = main(new Intent(Intent.ACTION_VIEW, Uri.parse("https://x.example/?id=1")), "u1");
        a.videoGet.onSuccess("", "{}", null);
        assertEquals(HomeActivity.class.getName(), next());
        assertTrue(a.isFinishing());
        a = main(new Intent(Intent.ACTION_VIEW, Uri.parse("https://x.example/")), "u1");
        a.videoGet.onSuccess("", "{}", null);
        assertEquals(HomeActivity.class.getName(), next());
        assertTrue(a.isFinishing());
    }

    @Test
    public void expiredJwtRefreshesTheSessionAndBlockedSignatureOpensBlock() {
        MainActivity a = main(new Intent(), "u1");
        a.videoGet.onSuccess("", "{\"code\":\"PGRST301\",\"message\":\"JWT expired\"}", null);
        assertEquals("Recreating....", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        new TokenResponseCallback(a).onSuccess("refresh_token", "{\"access_token\":\"a2\",\"refresh_token\":\"r2\"}", null);
        assertEquals("a2", app().getSharedPreferences("User token", 0).getString("access_token", ""));
        assertTrue(ShadowToast.showedToast("\ud83d\udfe9 Token was created."));

        new SessionCheckCallback(a).onSuccess("", "Block", null);
        assertEquals(BlockActivity.class.getName(), next());
        assertTrue(a.isFinishing());
    }

    @Test
    public void signatureOkSendsTheRecordOnceADayElseAsksForTheUser() {
        MainActivity a = main(new Intent(), "u1");
        SessionCheckCallback check = new SessionCheckCallback(a);
        check.onSuccess("", "OK", null);
        // No stored deadline: the record request goes out; offline its failure is toasted and copied.
        assertTrue(((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        new ClipboardToastCallback(a).onSuccess("", "{}", null);
        long deadline = Long.parseLong(app().getSharedPreferences("onetimedata", 0).getString("data", ""));
        assertTrue(deadline > System.currentTimeMillis() + 23 * 3600_000L);
        check.onSuccess("", "OK", null);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountScreenSwitchesModeChecksFieldsAndSubmits() {
        AccountCreateActivity a = account();
        assertEquals(3, a.viewPager.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        a.viewPager.setCurrentItem(2, false);
        assertEquals(0xFF2962FF, ((ColorDrawable) a.cardThree.getBackground()).getColor());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) a.cardOne.getBackground()).getColor());
        // The dots' row keeps both dot colours apart from what lies behind them.
        int behind = ((ColorDrawable) ((View) a.cardOne.getParent()).getBackground()).getColor();
        assertNotEquals(behind, ((ColorDrawable) a.cardOne.getBackground()).getColor());
        assertNotEquals(behind, ((ColorDrawable) a.cardThree.getBackground()).getColor());
        assertEquals(View.VISIBLE, a.pinInput.getVisibility());
        a.nextText.performClick();
        assertTrue(a.isLoading);
        assertEquals(View.GONE, a.pinInput.getVisibility());
        assertEquals(View.VISIBLE, a.skipText.getVisibility());
        a.nextText.performClick();
        assertFalse(a.isLoading);
        a.attachImage.performClick();
        assertTrue(a.isVerified);

        a.actionCard.performClick();
        assertEquals("\u274c\ufe0f\u1010\u1005\u103a\u1001\u102f\u1001\u102f\u1019\u103e\u102c\u1038\u1014\u1031\u101e\u100a\u103a\u104b", ShadowToast.getTextOfLatestToast());
        a.userIdInput.setText("me@yahoo.com");
        a.passwordInput.setText("secret12");
        a.actionCard.performClick();
        assertEquals(" @gmail.com \u1015\u102b\u101b\u1015\u102b\u1019\u100a\u103a\u104b", a.userIdInput.getError().toString());
        a.userIdInput.setText("me@gmail.com");
        a.passwordInput.setText("short");
        a.actionCard.performClick();
        assertTrue(a.passwordInput.getError().toString().startsWith("Password"));
        a.passwordInput.setText("secret12");
        a.pinInput.setText("secret13");
        a.actionCard.performClick();
        assertEquals("\u1019\u103e\u102c\u1038\u101a\u103d\u1004\u103a\u1038\u1014\u1031\u101e\u100a\u103a\u104b", a.pinInput.getError().toString());
        assertFalse(a.dialog.isShowing());
        a.pinInput.setText("secret12");
        a.actionCard.performClick();
        // Offline the sign-up fails at once and its loading dialog closes.
        assertFalse(a.dialog.isShowing());

        // The server's sign-up answer stores the session; the created row then loads the account.
        a.requestCallback.onSuccess("Signup", "{\"user\":{\"id\":\"u5\"},\"access_token\":\"t5\",\"refresh_token\":\"r5\"}", null);
        assertEquals("u5", app().getSharedPreferences("User token", 0).getString("token", ""));
        assertEquals("me@gmail.com", app().getSharedPreferences("User token", 0).getString("email", ""));
        a.mapCallback.onSuccess("Post", "[]", null);
        new LoginCallback(a).onSuccess("", "[]", null);
        assertEquals("\u274c Something went wrong.", ShadowToast.getTextOfLatestToast());
        new LoginCallback(a).onSuccess("", "[{\"id\":\"u5\"}]", null);
        assertEquals(HomeActivity.class.getName(), next());
        assertTrue(a.isFinishing());
    }

    @Test
    public void accountLinksTokenUpdateAndBlockedSignature() {
        AccountCreateActivity a = account();
        a.findViewById(R.id.privacyText).performClick();
        assertEquals(PrivacyploicyActivity.class.getName(), next());
        a.nextText.performClick();
        a.skipText.performClick();
        assertEquals(ResetPasswordActivity.class.getName(), next());

        // Sign in: the token update goes out, its failure and its success end the wait.
        a.userIdInput.setText("me@gmail.com");
        a.passwordInput.setText("secret12");
        a.actionCard.performClick();
        a.requestCallback.onSuccess("Signin", "{\"user\":{\"id\":\"u5\"},\"access_token\":\"t5\",\"refresh_token\":\"r5\"}", null);
        assertEquals("t5", a.accessToken);
        AccountCreateCallback2 update = new AccountCreateCallback2(a);
        update.onFailure(null, new java.io.IOException("offline"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u274c\ufe0f Error Something went wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(a.dialog.isShowing());
        new NavigateHomeRunnable(update, true).run();
        assertEquals(HomeActivity.class.getName(), next());

        new BlockCallback(a).onSuccess("", "Block", null);
        assertEquals(BlockActivity.class.getName(), next());
    }

    @Test
    public void pushReachesFcmServiceAndBecomesANotificationThatOpensMain() throws Exception {
        // A (high-priority) push comes as the c2dm broadcast; the Firebase receiver starts FCMService with it.
        app().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app().getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("title", "Hi"));
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            Thread.sleep(20);
        }
        assertEquals(FCMService.class.getName(), started.getComponent().getClassName());
        FCMService service = Robolectric.setupService(FCMService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "New video").addData("body", "Watch")
                .addData("extra", "video/9").build());
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("fcm_channel_v2", n.getChannelId());
        assertEquals("New video", n.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Watch", tap.getStringExtra("message"));
        assertEquals("video/9", tap.getStringExtra("extra"));
    }
}
