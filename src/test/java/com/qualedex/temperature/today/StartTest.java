/*
 * Checks the launch path. DummyActivity finishes in its own create step and starts MainActivity,
 * and the main screen is then built from that intent. With the main screen up, the application,
 * cast to OpenAdsManager, must hold it as the current activity, and BillingManager must have a
 * billing client.
 */
package com.qualedex.temperature.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.qualedex.temperature.today.adutils.OpenAdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ads.BillingManager;

/** The launcher's splash screen opens the main screen; the application follows it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class StartTest {
    @Test
    public void launcherOpensTheMainScreen() throws Exception {
        Application app = TestApp.device();
        ActivityController<DummyActivity> splash = Robolectric.buildActivity(DummyActivity.class).create();
        // The splash has already finished by the end of create, before any later lifecycle step
        // runs.
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        splash.destroy();
        // Building MainActivity from the splash's own intent starts it with exactly what the
        // launch path passes.
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup()) {
            assertNotNull(main.get().findViewById(R.id.cl_placeholder));
            // The same object, not just an equal one, must be held as the current activity.
            assertSame(main.get(), ((OpenAdsManager) app).currentActivity);
            // AppOpenLifecycleObserver saw the app come to the foreground: billing is set up
            assertNotNull(BillingManager.billingClient);
        }
    }
}
