package com.qualedex.temperature.today;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.StandInBilling;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import openweathermap.WeatherServer;

/**
 * Starts the app under Robolectric as a phone's launcher would, after doing the host's part: the
 * weather server stand-in on 127.0.0.1, a device position (-Dlocation=lat,lon) with its place name
 * (-Dplace=...), the products on sale, and optionally the installing store (-Dinstaller=...).
 * Prints the visible texts of the screen it ends on and saves a PNG of it (-Dshot=..., default
 * shot.png). Not a test: surefire runs *Test classes only.
 */
public class AppLauncher {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "launch OK" : "launch FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs the main looper until cond holds or timeoutMs passed; background threads post to it. */
    static void idleUntil(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Gives the device a fix at lat,lon that the geocoder names place, as the phone's host would. */
    static void placeDevice(double lat, double lon, String place) {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        HostGeocoder.place = place;
    }

    /** Puts the device on a network that reaches the internet. */
    static void goOnline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** The two products the app sells, as they would be set up in the Play Console. */
    static void putProductsOnSale() {
        StandInBilling.addProduct("remove_ads", BillingClient.ProductType.INAPP, "Remove ads", 2_990_000L, "USD", null);
        StandInBilling.addProduct("remove_ads_subscription", BillingClient.ProductType.SUBS, "Remove ads, monthly", 990_000L, "USD", "P1M");
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = HostGeocoder.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            WeatherServer server = WeatherServer.start("127.0.0.1", 0);
            if (System.getProperty("weather.base.url") == null) {
                System.setProperty("weather.base.url", server.baseUrl());
            }
            Application app = RuntimeEnvironment.getApplication();
            String[] position = System.getProperty("location", "51.51,-0.13").split(",");
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            placeDevice(Double.parseDouble(position[0]), Double.parseDouble(position[1]), System.getProperty("place", "London"));
            goOnline();
            putProductsOnSale();
            // Android creates the app's content providers when it starts the process; Robolectric does not
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
            String installer = System.getProperty("installer");
            if (installer != null) {
                shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), installer, installer);
            }

            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, DummyActivity.class);
            // DummyActivity finishes in onCreate, so Android goes on to destroy it
            ActivityController<DummyActivity> splash = Robolectric.buildActivity(DummyActivity.class, launcher).create();
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            splash.destroy();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            View loading = main.findViewById(R.id.cv_loading);
            TextView place = main.findViewById(R.id.tv_location);
            idleUntil(() -> loading.getVisibility() != View.VISIBLE && place.length() > 0, 15000);

            View root = main.getWindow().getDecorView();
            System.out.println("Screen: " + main.getLocalClassName());
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String path = System.getProperty("shot", "shot.png");
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + path + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
            server.stop();
        }

        private static void printTexts(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
