/*
 * Robolectric tests of the ad placements. Each test starts MainActivity through TestApp and runs
 * the main looper until the asynchronous loads land. The tests check that each screen gets its own
 * banner and that the content leaves room for it, that banner clicks are counted in preferences up
 * to a ban, and that purchase events hide the banner and later bring the same view back. They also
 * check that an interstitial is held back after a recent click, and that an app-open ad appears on
 * return only while open_ads is on.
 */
package com.qualedex.temperature.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ads.core.AdsUtils;
import app.ads.PurchaseEvent;

/** Banners, interstitials, app-open ads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class AdsTest {

    /** Waits for the banner placeholder in container and returns it. */
    private static ViewGroup awaitBanner(ViewGroup container) throws InterruptedException {
        // A banner counts as present once the container holds a placeholder that has a child of
        // its own. The wait gives up after ten seconds, and the cast expects that first child to
        // be a ViewGroup.
        AppLauncher.idleUntil(() -> container.getChildCount() > 0 && ((ViewGroup) container.getChildAt(0)).getChildCount() > 0, 10000);
        return (ViewGroup) container.getChildAt(0);
    }

    @Test
    public void bannersSitOnBothScreensAndClicksAreCountedUpToABan() throws Exception {
        TestApp.device();
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            ViewGroup banner = awaitBanner(main.findViewById(R.id.ad_view));
            ViewGroup.MarginLayoutParams content = (ViewGroup.MarginLayoutParams) main.findViewById(R.id.swipe_refresh_layout).getLayoutParams();
            // The test expects the refresh layout to keep a bottom margin of 50 once the banner is
            // in place.
            assertEquals(50, content.bottomMargin);

            Intent forecast = new Intent(main, ForecastActivity.class);
            try (ActivityController<ForecastActivity> second = Robolectric.buildActivity(ForecastActivity.class, forecast).setup()) {
                // ForecastActivity's slot must hold a different placeholder object from the main
                // screen's.
                assertNotSame(banner, awaitBanner(second.get().findViewById(R.id.ad_view)));
            }

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(main);
            // Each of the first four clicks raises ADS_CLICK_COUNTER by one, from 1 to 4, and
            // after the fourth AdsUtils reports the app as banned.
            for (int click = 1; click <= 4; click++) {
                banner.getChildAt(0).performClick();
                assertEquals(click, preferences.getLong("ADS_CLICK_COUNTER", 0));
            }
            assertTrue(AdsUtils.isBanned(main));
            // After a fifth click, isBanned is expected to be false while BAN_TIMESTAMP lies more
            // than 23 hours ahead of now.
            banner.getChildAt(0).performClick();
            assertFalse(AdsUtils.isBanned(main));
            assertTrue(preferences.getLong("BAN_TIMESTAMP", 0) - System.currentTimeMillis() > 23 * 3600_000L);

            // a click within the last 10 minutes hides the slot's banner when the screen comes back
            controller.pause().resume();
            assertEquals(0, ((ViewGroup) main.findViewById(R.id.ad_view)).getChildCount());
        }
    }

    @Test
    public void bannerHiddenForAPurchaseLoadsAgainWhenAdsAreBack() throws Exception {
        TestApp.device();
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            ViewGroup container = main.findViewById(R.id.ad_view);
            ViewGroup banner = awaitBanner(container);
            // Posting PurchaseEvent(true, false) is expected to empty the container once the
            // looper has run.
            EventBus.getDefault().post(new PurchaseEvent(true, false));
            TestApp.idle();
            assertEquals(0, container.getChildCount());

            EventBus.getDefault().post(new PurchaseEvent(false, true));
            // PurchaseEvent(false, true) must put back the very same placeholder, visible and
            // holding exactly one child.
            assertSame(banner, awaitBanner(container));
            assertEquals(1, banner.getChildCount());
            assertEquals(View.VISIBLE, banner.getVisibility());
        }
    }

    @Test
    public void interstitialShowsOnAStartUnlessItWasClickedLately() throws Exception {
        TestApp.device();
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            awaitBanner(main.findViewById(R.id.ad_view));
            // Waits until the interstitial exists and reports ready, so that the restarts below
            // have an ad to show.
            AppLauncher.idleUntil(() -> app.ads.InterstitialAdManager.maxInterstitial != null && app.ads.InterstitialAdManager.maxInterstitial.isReady(), 10000);
            Dialog before = ShadowDialog.getLatestDialog();

            // A click time of now holds the interstitial back on the next restart, so the latest
            // dialog stays the one seen before.
            AdsUtils.setLastInterstitialClickTime(main, System.currentTimeMillis());
            controller.pause().stop().restart().resume();
            TestApp.idle();
            assertSame(before, ShadowDialog.getLatestDialog());

            // Setting the click time to 0 lets the next restart show the interstitial as a new
            // dialog that is showing.
            AdsUtils.setLastInterstitialClickTime(main, 0);
            controller.pause().stop().restart().resume();
            TestApp.idle();
            Dialog ad = ShadowDialog.getLatestDialog();
            assertNotSame(before, ad);
            assertTrue(ad.isShowing());
        }
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackUnlessSwitchedOff() throws Exception {
        Application app = TestApp.device();
        // Recording com.android.vending as the installer puts the app on the AdMob path, whose
        // app-open manager the test polls below.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // The values are written with commit, so they are stored before the app starts and reads
        // them.
        preferences.edit().putLong("open_ads_interval", 0).putLong("open_ads_count", 2).commit();
        // no interstitial on these starts: one was clicked lately
        AdsUtils.setLastInterstitialClickTime(app, System.currentTimeMillis());
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            awaitBanner(controller.get().findViewById(R.id.ad_view));
            com.qualedex.temperature.today.adutils.OpenAdsManager manager = (com.qualedex.temperature.today.adutils.OpenAdsManager) app;
            // Casts the Application to OpenAdsManager and waits until its AdMob app-open ad
            // reports that it is available.
            AppLauncher.idleUntil(manager.appOpenAdManagerAdmob::isAdAvailable, 10000);

            // With open_ads false, a stop and restart must leave the latest dialog unchanged.
            preferences.edit().putBoolean("open_ads", false).commit();
            controller.pause().stop();
            TestApp.settle();
            Dialog before = ShadowDialog.getLatestDialog();
            controller.restart().resume();
            TestApp.idle();
            assertSame(before, ShadowDialog.getLatestDialog());

            // With open_ads true, the same cycle shows the app-open ad: the manager reports
            // isShowingAd and the latest dialog is showing.
            preferences.edit().putBoolean("open_ads", true).commit();
            controller.pause().stop();
            TestApp.settle();
            controller.restart().resume();
            TestApp.idle();
            assertTrue(manager.appOpenAdManagerAdmob.isShowingAd);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
