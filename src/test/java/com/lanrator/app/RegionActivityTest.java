package com.lanrator.app;

import android.content.Context;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegionActivityTest {

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToast)).getText().toString();
    }

    @Test
    public void pickingARegionPostsItAndTheReplyDecides() {
        RuntimeEnvironment.getApplication().getSharedPreferences("User token", Context.MODE_PRIVATE).edit()
                .putString("token", "tok1").putString("access_token", "acc1").commit();
        RegionActivity activity = Robolectric.buildActivity(RegionActivity.class).setup().get();
        ListAdapter adapter = activity.regionList.getAdapter();
        assertEquals(6, adapter.getCount());
        adapter.getView(1, null, activity.regionList).findViewById(R.id.cardview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tok1", activity.extraMap.get("p_id"));
        assertEquals("Thailand", activity.extraMap.get("p_region"));
        assertEquals("TH", activity.extraMap.get("p_code"));
        assertEquals(activity.apiKey, activity.regionMap.get("apikey"));
        assertEquals("Bearer acc1", activity.regionMap.get("Authorization"));
        assertFalse(activity.isFinishing());

        activity.responseCallback.onSuccess("", "false", new HashMap<>());
        assertEquals("❌ Fail to load", toastText());
        assertFalse(activity.isFinishing());
        activity.responseCallback.onSuccess("", "true", new HashMap<>());
        assertEquals("Successful.", toastText());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndAnEmptyQueryRestoresAll() {
        RegionActivity activity = Robolectric.buildActivity(RegionActivity.class).setup().get();
        SearchView search = activity.findViewById(R.id.searchView);
        search.setQuery("SING", false);
        assertEquals(1, activity.regionList.getAdapter().getCount());
        assertEquals("Singapore", ((HashMap<?, ?>) activity.regionList.getAdapter().getItem(0)).get("name"));
        search.setQuery("ma", false);
        assertEquals(2, activity.regionList.getAdapter().getCount());
        search.setQuery("", false);
        assertEquals(6, activity.regionList.getAdapter().getCount());
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
