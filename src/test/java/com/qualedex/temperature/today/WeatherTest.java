/*
 * Tests fetching and showing the current weather for the device's location, its error paths, and
 * pull to refresh. Each test resets state with TestApp.device, which points weather.base.url at
 * the local WeatherServer and places the device at London. Some tests then change the base URL,
 * permissions or the location setting before TestApp.start. serverReading asks the same server
 * directly so the screen can be compared with the data behind it. The error tests check the error
 * text, then tap it to see which settings screen opens and with what request code.
 */
package com.qualedex.temperature.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.qualedex.temperature.today.data.model.CurrentWeatherModel;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Weather where I am (and its error paths), pull to refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class WeatherTest {

    /**
     * Fetches the current-weather path for the given coordinates and parses it with Gson. This
     * matches the screen only if the server returns the same reading each time for the same
     * coordinates.
     */
    private static CurrentWeatherModel serverReading(double lat, double lon) throws Exception {
        try (InputStream in = new URL(TestApp.server.baseUrl() + "data/2.5/weather?lat=" + lat + "&lon=" + lon + "&appid=x").openStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), CurrentWeatherModel.class);
        }
    }

    @Test
    public void mainScreenShowsTheWeatherOfTheDevicesPlace() throws Exception {
        TestApp.device();
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            TestApp.awaitText(main, R.id.tv_location);
            CurrentWeatherModel expected = serverReading(51.51, -0.13);
            assertEquals("London", TestApp.text(main, R.id.tv_location));
            // A tolerance of 1 degree covers the rounding of the Kelvin-to-Celsius value the
            // screen shows.
            assertEquals(expected.getMain().getTemp() - 273.15, Double.parseDouble(TestApp.text(main, R.id.tv_temperature)), 1.0);
            assertEquals("°C", TestApp.text(main, R.id.tv_temperature_unit));
            assertEquals((int) expected.getMain().getHumidity() + " %", TestApp.text(main, R.id.tv_humidity));
            // Pressure shows as rounded hPa, so 1013.25 would read 1013 hPa.
            assertEquals(Math.round(expected.getMain().getPressure()) + " hPa", TestApp.text(main, R.id.tv_pressure));
            assertTrue(TestApp.text(main, R.id.tv_wind_speed).endsWith(" m/s"));
            assertEquals(View.VISIBLE, main.findViewById(R.id.cl_placeholder).getVisibility());
            assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_error).getVisibility());
            // The location used for the reading is kept, so LastLocation reads back the placed
            // latitude.
            assertEquals(51.51, app.location.LastLocation.getLatitude(main), 1e-9);
        }
    }

    @Test
    public void noAnswerFromTheServerShowsTheErrorText() throws Exception {
        TestApp.device();
        // This runs after device() and before start, so it overrides the server URL and the app's
        // request goes to an address with no weather server.
        System.setProperty("weather.base.url", "http://127.0.0.1:9/");
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            // TestApp.start already waited until the loading card was no longer visible, so the
            // error state can be read at once.
            assertEquals(View.VISIBLE, main.findViewById(R.id.tv_error).getVisibility());
            assertEquals(main.getString(R.string.weather_error), TestApp.text(main, R.id.tv_error));
            assertEquals(View.INVISIBLE, main.findViewById(R.id.cv_loading).getVisibility());
            assertEquals(View.INVISIBLE, main.findViewById(R.id.cl_placeholder).getVisibility());
        }
    }

    @Test
    public void deniedPermissionOffersTheAppSettingsAndLoadsOnReturn() throws Exception {
        Application app = TestApp.device();
        // With both location permissions denied, the main screen requests them with request code
        // 14.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            assertEquals(14, request.requestCode);
            // Robolectric does not answer permission requests itself, so the denial is delivered
            // by calling the result method directly.
            main.onRequestPermissionsResult(14, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            TestApp.idle();
            assertEquals(main.getString(R.string.location_permission_error), TestApp.text(main, R.id.tv_error));

            // Tapping the error opens the app's details settings for a result, with request code
            // 16.
            main.findViewById(R.id.tv_error).performClick();
            ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
            assertEquals(16, settings.requestCode);

            // The permission is granted before the result comes back. The app reloads even on
            // RESULT_CANCELED and finds it granted, so the location text appears.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
            TestApp.awaitText(main, R.id.tv_location);
            assertEquals(View.VISIBLE, main.findViewById(R.id.cl_placeholder).getVisibility());
        }
    }

    @Test
    public void locationOffAsksForTheResolutionThenOffersTheLocationSettings() throws Exception {
        Application app = TestApp.device();
        // With location turned off, the app asks for a resolution through an IntentSender with
        // request code 15.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            ShadowActivity.IntentSenderRequest resolution = shadowOf(main).getLastIntentSenderRequest();
            assertEquals(15, resolution.requestCode);
            // Cancelling the resolution shows location_off_error. Tapping that text then opens the
            // location source settings with request code 17.
            main.onActivityResult(15, Activity.RESULT_CANCELED, null);
            TestApp.idle();
            assertEquals(main.getString(R.string.location_off_error), TestApp.text(main, R.id.tv_error));
            main.findViewById(R.id.tv_error).performClick();
            ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
            assertEquals(17, settings.requestCode);
        }
    }

    @Test
    public void pullToRefreshLoadsTheWeatherAgain() throws Exception {
        TestApp.device();
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            CurrentWeatherModel first = main.currentWeatherModel;
            assertNotNull(first);
            SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh_layout);
            // The refresh listener is read from SwipeRefreshLayout's private mListener field by
            // reflection and called directly, in place of a swipe gesture.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            View animation = main.findViewById(R.id.refresh_animation);
            assertEquals(View.VISIBLE, animation.getVisibility());
            // A finished refresh replaces currentWeatherModel with a new object, so the check is
            // on identity, not equality. After that the refresh animation is gone.
            AppLauncher.idleUntil(() -> main.currentWeatherModel != first, 10000);
            assertNotSame(first, main.currentWeatherModel);
            assertEquals(View.GONE, animation.getVisibility());
        }
    }
}
