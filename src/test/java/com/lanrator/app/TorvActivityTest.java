package com.lanrator.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TorvActivityTest {

    @Test
    public void screenOpensAndItsThreeRowsDoNothing() {
        TorvActivity activity = Robolectric.buildActivity(TorvActivity.class).setup().get();
        activity.findViewById(R.id.linearPaM).performClick();
        activity.findViewById(R.id.linearMbi).performClick();
        activity.findViewById(R.id.linearTeln).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
