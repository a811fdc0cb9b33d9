package com.qualedex.temperature.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheMainScreen() {
        DummyActivity splash = Robolectric.buildActivity(DummyActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup()) {
            assertNotNull(main.get().findViewById(R.id.cl_placeholder));
        }
    }
}
