package com.lanrator.app;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UsdtostarActivityTest {

    private static UsdtostarActivity open(String level) {
        if (level != null) RuntimeEnvironment.getApplication().getSharedPreferences("Premium share", Context.MODE_PRIVATE).edit().putString("level", level).commit();
        UsdtostarActivity activity = Robolectric.buildActivity(UsdtostarActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void balancesShowAndExchangeSuccessOpensSuccessScreen() {
        UsdtostarActivity activity = open(null);
        new ExchangeRatesCallback(activity).onSuccess("", "[{\"total_cash_amount\":\"12.5\",\"total_star_amount\":\"2500\"}]", null);
        assertEquals("$12.5", activity.priceText.getText().toString());
        assertEquals("2.5K", activity.amountText.getText().toString());
        activity.findViewById(R.id.section3).performClick();
        assertEquals("Exchanging...", activity.statusText.getText().toString());
        assertEquals(View.VISIBLE, activity.loadingBar.getVisibility());
        assertFalse(activity.gradientLayout.isEnabled());
        new ExchangeResultCallback(activity).onSuccess("", "{\"status\":\"success\",\"stars_received\":100,\"cash_exchanged\":10,\"transaction_id\":\"T9\"}", null);
        assertEquals("Exchanged", activity.statusText.getText().toString());
        assertEquals("You have earned 100.0 stars.", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg)).getText().toString());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("text").endsWith("Cash amount : 10.0\n\nStar received : 100.0\n\nTransaction Id : T9"));
        new ExchangeResultCallback(activity).onSuccess("", "{\"status\":\"failed\"}", null);
        assertEquals("Exchange", activity.statusText.getText().toString());
        assertEquals("\u274c\ufe0f Something went wrong!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adsFollowTheLevelAndOpenTheirOwnLinksAfterPrivacyAndBackCloses() {
        UsdtostarActivity plus = open("plus");
        assertEquals(View.GONE, plus.findViewById(R.id.section5).getVisibility());
        assertEquals(View.GONE, plus.findViewById(R.id.section44).getVisibility());
        UsdtostarActivity activity = open("1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.section5).getVisibility());
        BannerCallback3 ads = new BannerCallback3(activity);
        ads.onSuccess("banner", "{\"banner\":\"b.gif\",\"direct_link\":\"https://ads.example/banner\",\"dist_id\":\"bonus_ad\"}", null);
        ads.onSuccess("mrc", "{\"mrc\":\"m.gif\",\"direct_link\":\"https://ads.example/mrc\",\"dist_id\":\"d7\"}", null);
        // Privacy sets its class on the intent the banner shares; the banner still opens its link.
        activity.findViewById(R.id.button).performClick();
        assertEquals(PrivacyploicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ads_banner).performClick();
        Intent banner = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://ads.example/banner", banner.getDataString());
        assertNull(banner.getComponent());
        activity.findViewById(R.id.ads_mrc).performClick();
        assertEquals("https://ads.example/mrc", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
