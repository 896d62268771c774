package com.lanrator.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void advertiserProfileOpens() {
        AdvertiserProfileActivity activity = Robolectric.buildActivity(AdvertiserProfileActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void welcomeShowsThreePagesAndContinueDependsOnStoredClient() {
        WelcomeAdvertisingActivity activity = Robolectric.buildActivity(WelcomeAdvertisingActivity.class).setup().get();
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager1)).getAdapter().getCount());
        activity.findViewById(R.id.linear14).performClick();
        assertEquals(AdvertiserLoginActivity.class.getName(), nextStarted());
        app().getSharedPreferences("adsclient", 0).edit().putString("client", "c1").commit();
        activity.findViewById(R.id.linear14).performClick();
        assertEquals(AdvertisingDashboardActivity.class.getName(), nextStarted());
        activity.findViewById(R.id.imageview1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void advertiserLoginValidatesEmailSendsAndLinks() {
        AdvertiserLoginActivity activity = Robolectric.buildActivity(AdvertiserLoginActivity.class).setup().get();
        assertEquals("Assets Error: map.txt not found!", ShadowToast.getTextOfLatestToast());
        EditText email = activity.findViewById(R.id.email_input);
        email.setText("not-an-email");
        activity.findViewById(R.id.title_text).performClick();
        assertNotNull(email.getError());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        email.setText("brand@example.com");
        activity.findViewById(R.id.title_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Offline the login fails at once and its loading dialog closes.
        assertFalse(dialog.isShowing());
        assertFalse(app().getSharedPreferences("adsclient", 0).contains("client"));
        new LoginResponseCallback(activity).onFailure2("", "timeout");
        assertEquals("timeout", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.submit_layout).performClick();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://t.me/example_channel", link.getDataString());
        activity.findViewById(R.id.back_icon).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dashboardShowsClientIdAndFillsBadgeAndListFromReplies() {
        app().getSharedPreferences("adsclient", 0).edit().putString("client", "abcdef123456").commit();
        AdvertisingDashboardActivity activity = Robolectric.buildActivity(AdvertisingDashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abcdef12", ((TextView) activity.findViewById(R.id.short_id_text)).getText().toString());
        assertFalse(activity.findViewById(R.id.action_text).isEnabled());
        new BrandInfoCallback(activity).onSuccess("", "[{\"brand_icon\":\"x\",\"brand_name\":\"Brand\",\"status\":\"pending\"}]", null);
        assertEquals("Brand", activity.shortIdText.getText().toString());
        assertTrue(activity.actionText.isEnabled());
        new AdListCallback(activity).onSuccess("", "[{\"name\":\"Spring\",\"status\":true}]", null);
        RecyclerView list = activity.findViewById(R.id.ads_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(8, activity.findViewById(R.id.content_layout).getVisibility());
        assertEquals("Active", ((TextView) list.getChildAt(0).findViewById(R.id.textview22)).getText().toString());
        new AdListCallback(activity).onSuccess("", "[]", null);
        assertEquals(0, activity.findViewById(R.id.content_layout).getVisibility());
        activity.findViewById(R.id.back_icon).performClick();
        assertTrue(activity.isFinishing());

        // A client id shorter than eight characters is shown whole.
        app().getSharedPreferences("adsclient", 0).edit().putString("client", "c1").commit();
        activity = Robolectric.buildActivity(AdvertisingDashboardActivity.class).setup().get();
        assertEquals("c1", activity.shortIdText.getText().toString());
    }
}
