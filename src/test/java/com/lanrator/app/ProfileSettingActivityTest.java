package com.lanrator.app;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileSettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        prefs("User token").edit().putString("email", "a@b.c").putString("token", "tok123456").putString("access_token", "acc").commit();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private ProfileSettingActivity start() {
        ProfileSettingActivity activity = Robolectric.buildActivity(ProfileSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String text(ProfileSettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String opened(ProfileSettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsOnlyTheSettingsAccountAndSwitchesWriteTheirSettings() {
        prefs("setting").edit().putString("toast_reward", "false").commit();
        ProfileSettingActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.rootLayout).getVisibility());
        assertEquals("a@b.c", text(activity, R.id.setting_email_tv));
        assertEquals("tok123456", text(activity, R.id.sSetting_token_tv));
        assertEquals("https://app.example/link/user/tok123456", text(activity, R.id.sSetting_link_tv));

        Switch notify = activity.findViewById(R.id.setting_msg_show_hide_sw);
        assertFalse(notify.isChecked());
        notify.setChecked(true);
        assertFalse(prefs("setting").contains("toast_reward"));
        notify.setChecked(false);
        assertEquals("false", prefs("setting").getString("toast_reward", ""));

        Switch convert = activity.findViewById(R.id.setting_cn_rate_sw);
        assertFalse(convert.isChecked());
        convert.performClick();
        assertEquals("true", prefs("setting").getString("convert", ""));
        convert.performClick();
        assertFalse(prefs("setting").contains("convert"));
    }

    @Test
    public void rowsOpenTheirScreensAndCopyShareAndBackWork() {
        ProfileSettingActivity activity = start();
        assertEquals(RegionActivity.class.getName(), opened(activity, R.id.linear_coin));
        assertEquals(RegionActivity.class.getName(), opened(activity, R.id.rfimg));
        assertEquals(ReferralProgramActivity.class.getName(), opened(activity, R.id.setting_ref_rl));
        assertEquals(IncomeActivity.class.getName(), opened(activity, R.id.setting_li));
        assertEquals(RedeemcodeActivity.class.getName(), opened(activity, R.id.theme_s));
        assertEquals(MonetizationRequestActivity.class.getName(), opened(activity, R.id.soimg));
        assertEquals(PrivacyploicyActivity.class.getName(), opened(activity, R.id.setting_nm_tv));

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        activity.findViewById(R.id.setting_token_copy_img).performClick();
        assertEquals("tok123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.names_li).performLongClick();
        assertEquals("https://app.example/link/user/tok123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.setting_link_share_img).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://app.example/link/user/tok123456", share.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.setting_ph_iv).performClick();
        assertEquals(101, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        activity.findViewById(R.id.setting_back_img).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutAsksFirstAndConfirmClearsTheAppData() {
        ProfileSettingActivity activity = start();
        activity.findViewById(R.id.logout_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertFalse(shadowOf(manager).isApplicationUserDataCleared());
        dialog.findViewById(R.id.logout_confirm).performClick();
        assertTrue(shadowOf(manager).isApplicationUserDataCleared());
        assertEquals("✅ Logout successful.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repliesFillNameRegionMonetizationAndAds() {
        ProfileSettingActivity activity = start();
        new ProfileNameResponseCallback(activity).onSuccess("Video", "[{\"Name\":\"Aye\",\"Profile\":\"https://x.example/p.webp\"}]", new HashMap<>());
        assertEquals("Aye", activity.nameEditText.getText().toString());
        assertEquals("Aye", prefs("Name_share").getString("name", ""));
        assertEquals("https://x.example/p.webp", prefs("p").getString("Profile", ""));

        new RegionResponseCallback(activity).onSuccess("get", "{\"status\":\"none\"}", new HashMap<>());
        assertTrue(activity.premiumRowLayout.isEnabled());
        new RegionResponseCallback(activity).onSuccess("get", "{\"region\":\"Thailand\",\"code\":\"TH\"}", new HashMap<>());
        assertFalse(activity.premiumRowLayout.isEnabled());
        assertEquals("Thailand", activity.adsValueText.getText().toString());
        assertEquals("TH", prefs("data share").getString("region", ""));
        assertEquals("Thailand", prefs("data share").getString("name", ""));

        new MonetizationStatusCallback(activity).onSuccess("", "true", new HashMap<>());
        assertEquals(R.drawable.icon_check_circle_round, shadowOf(activity.premiumIconImage.getDrawable()).getCreatedFromResId());
        new MonetizationStatusCallback(activity).onSuccess("", "false", new HashMap<>());
        assertEquals(R.drawable.icon_videocam_round, shadowOf(activity.premiumIconImage.getDrawable()).getCreatedFromResId());

        new BannerResponseCallback(activity).onSuccess("banner", "{\"error\":\"none\"}", new HashMap<>());
        activity.bannerAdImage.performClick();
        assertEquals("https://t.me/example_channel", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void savedPictureStaysWhenThePermissionsAreGrantedAfterOpening() throws Exception {
        File picture = new File(app.getCacheDir(), "me.png");
        Files.copy(Paths.get("src/main/res/drawable/banner2.png"), picture.toPath());
        prefs("p").edit().putString("Profile", picture.getAbsolutePath()).commit();
        ProfileSettingActivity first = start();
        for (int i = 0; i < 100 && shadowOf(first.avatarImage.getDrawable()).getCreatedFromResId() != -1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Set up only once the permissions are granted, the screen finds the picture in the
        // image loader's memory and shows it at once.
        shadowOf(app).denyPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ProfileSettingActivity again = start();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        again.onRequestPermissionsResult(1000, new String[0], new int[0]);
        assertEquals(-1, shadowOf(again.avatarImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nameSentByTheKeyboardsDoneTakesTheFailurePathOffline() {
        ProfileSettingActivity activity = start();
        activity.nameEditText.setText("Mya");
        activity.nameEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("❌ Failed !", ShadowToast.getTextOfLatestToast());
        new NameUpdateResultRunnable(new NameUpdateCallback(new ProfileSettingWrapper(activity)), false, "duplicate key value violates").run();
        assertEquals("☝️This name is taken", activity.nameEditText.getError().toString());
    }
}
