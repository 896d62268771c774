package com.lanrator.app;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BlockActivityTest {

    @Test
    public void blockScreenOpensAndBackLeavesTheTask() {
        BlockActivity activity = Robolectric.buildActivity(BlockActivity.class).setup().get();
        assertEquals("Blocked", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
