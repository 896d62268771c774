package com.lanrator.app;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HashtagsActivityTest {

    @Test
    public void typedTagsSearchListAndSaveAtMostFive() {
        HashtagsActivity activity = Robolectric.buildActivity(HashtagsActivity.class).setup().get();
        activity.search_input.setText("#a #b #c #d #e #f");
        assertTrue(activity.loading);
        new HashtagsLoadCallback(activity).onSuccess("", "[{\"category\":\"music\",\"score\":1234567}]", null);
        ListView list = activity.listview1;
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("music", ((TextView) row.findViewById(R.id.textview2)).getText().toString());
        assertEquals("1,234,567", ((TextView) row.findViewById(R.id.textview3)).getText().toString());
        activity.findViewById(R.id.title_txt).performClick();
        assertEquals("a,b,c,d,e", activity.getSharedPreferences("data share", Context.MODE_PRIVATE).getString("category", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wordWithoutHashIsRefusedAndClearEmptiesTheField() {
        HashtagsActivity activity = Robolectric.buildActivity(HashtagsActivity.class).setup().get();
        activity.search_input.setText("cat");
        assertFalse(activity.loading);
        assertNotNull(activity.search_input.getError());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clear_txt).getVisibility());
        activity.findViewById(R.id.title_txt).performClick();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.clear_txt).performClick();
        assertEquals("", activity.search_input.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.clear_txt).getVisibility());
        assertNull(activity.getSharedPreferences("data share", Context.MODE_PRIVATE).getString("category", null));
    }
}
