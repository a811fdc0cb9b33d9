package com.qualedex.temperature.today;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.android.billingclient.api.StandInBilling;
import com.google.android.ump.StandInConsent;

import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.Details;
import app.ads.BillingManager;
import app.ads.ConsentManager;
import openweathermap.WeatherServer;

/** The host's part for tests: a fresh device, the weather server stand-in, and the app started on it. */
final class TestApp {
    static WeatherServer server;

    private TestApp() {
    }

    /**
     * Forgets what earlier tests left in process-wide state (the sandbox keeps statics between
     * tests), then sets up the device as AppLauncher does: London, permission granted.
     */
    static Application device() throws IOException {
        if (server == null) {
            server = WeatherServer.start("127.0.0.1", 0);
        }
        System.setProperty("weather.base.url", server.baseUrl());
        BillingManager.billingClient = null;
        BillingManager.products.clear();
        BillingManager.selectedProductIndex = 0;
        Details.lock = false;
        ConsentManager.instance = null;
        app.ads.InterstitialAdManager.shownSinceStart = false;
        app.ads.InterstitialAdManager.admobAd = null;
        app.ads.InterstitialAdManager.maxInterstitial = null;
        Application app = RuntimeEnvironment.getApplication();
        StandInBilling.reset();
        StandInConsent.reset(app);
        AppLauncher.goOnline();
        AppLauncher.putProductsOnSale();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppLauncher.placeDevice(51.51, -0.13, "London");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        return app;
    }

    /** Starts MainActivity as the launcher does (through DummyActivity) and waits for its first reading. */
    static ActivityController<MainActivity> start() throws InterruptedException {
        // DummyActivity finishes in onCreate, so Android goes on to destroy it
        ActivityController<DummyActivity> splash = Robolectric.buildActivity(DummyActivity.class).create();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        splash.destroy();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        View loading = main.findViewById(R.id.cv_loading);
        AppLauncher.idleUntil(() -> loading.getVisibility() != View.VISIBLE, 10000);
        return controller;
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Lets animations and delayed work of the next second run. */
    static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits (background threads post to the main looper) until view id shows some text. */
    static void awaitText(MainActivity activity, int id) throws InterruptedException {
        TextView view = activity.findViewById(id);
        AppLauncher.idleUntil(() -> view.length() > 0, 10000);
    }
}
