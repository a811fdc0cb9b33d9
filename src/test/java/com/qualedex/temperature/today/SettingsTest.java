/*
 * Exercises the rows of the navigation drawer: the temperature and wind unit dialogs, opening and
 * closing the drawer with back, and the About, Share and Rate rows. It also checks AppExtensions'
 * unit conversions directly. The UI tests start the app with TestApp, click a row, and check
 * dialogs, started intents, stored preferences and redrawn text. clickForDialog returns the latest
 * dialog after a click. slide advances the drawer's animation frame by frame before its state is
 * read.
 */
package com.qualedex.temperature.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import extensions.AppExtensions;

/** Units, drawer and back, About, Share, Rate: the drawer's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class SettingsTest {

    /**
     * The cast throws if the latest dialog is not an androidx AlertDialog, so this suits only rows
     * that open one.
     */
    private static AlertDialog clickForDialog(MainActivity main, int row) {
        main.findViewById(row).performClick();
        TestApp.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void choosingAUnitRedrawsTheScreenAndCancelKeepsIt() throws Exception {
        TestApp.device();
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            RecyclerView forecast = main.findViewById(R.id.rv_forecast);
            // Waiting for the forecast adapter means the list is filled before the unit changes,
            // so its first row can be checked for the new unit afterwards.
            AppLauncher.idleUntil(() -> forecast.getAdapter() != null, 10000);
            assertEquals("Celsius", TestApp.text(main, R.id.nav_temp_unit));

            AlertDialog dialog = clickForDialog(main, R.id.sw_temperature_unit);
            ListView rows = dialog.getListView();
            assertEquals(0, rows.getCheckedItemPosition());
            // Picking row 1, Fahrenheit, closes the dialog, stores TEMPERATURE_UNIT as 1 and
            // redraws every temperature in °F.
            rows.performItemClick(rows.getChildAt(1), 1, rows.getItemIdAtPosition(1));
            TestApp.idle();
            assertFalse(dialog.isShowing());
            assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getInt("TEMPERATURE_UNIT", 0));
            assertEquals("Fahrenheit", TestApp.text(main, R.id.nav_temp_unit));
            double kelvin = main.currentWeatherModel.getMain().getTemp();
            // Fahrenheit is (K - 273.15) * 9 / 5 + 32, rounded: 288.15 K gives 15 * 1.8 + 32 = 59.
            assertEquals(String.valueOf(Math.round((kelvin - 273.15) * 9 / 5 + 32)), TestApp.text(main, R.id.tv_temperature));
            assertEquals("°F", TestApp.text(main, R.id.tv_temperature_unit));
            assertTrue(TestApp.text(main, R.id.tv_feels_like).endsWith(" °F"));
            assertTrue(TestApp.text(main, R.id.tv_high_low).endsWith(" °F"));
            // Idling again lets the list rebind its rows before the first one is read.
            TestApp.idle();
            TextView firstRow = forecast.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_forecast_temperature);
            assertTrue(firstRow.getText().toString().endsWith(" °F"));

            AlertDialog wind = clickForDialog(main, R.id.sw_wind_unit);
            // Cancel stores nothing: WIND_UNIT stays absent and the wind speed keeps its m/s text.
            wind.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            TestApp.idle();
            assertFalse(wind.isShowing());
            assertFalse(PreferenceManager.getDefaultSharedPreferences(main).contains("WIND_UNIT"));
            assertTrue(TestApp.text(main, R.id.tv_wind_speed).endsWith(" m/s"));
        }
    }

    /** Runs the drawer's slide: Robolectric draws no frames, so each frame's scroll step is run here. */
    private static void slide(DrawerLayout drawer) {
        // 60 frames of 16 ms give just under a second of animation. Each idle is followed by
        // computeScroll, which moves the drawer on by one step.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void menuOpensTheDrawerAndBackClosesTheSheetThenTheDrawer() throws Exception {
        TestApp.device();
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
            main.findViewById(R.id.bt_nav).performClick();
            slide(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            BottomSheetBehavior<?> sheet = main.purchaseManager.getSheet().getBehavior().getValue();
            // The sheet is expanded while the drawer is open, so the first back press has two
            // things it could close.
            sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            TestApp.settle();

            // The first back press collapses only the sheet, the second closes the drawer, and the
            // third, with nothing open, still leaves the activity running.
            main.onBackPressed();
            TestApp.settle();
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            main.onBackPressed();
            slide(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            main.onBackPressed();
            assertFalse(main.isFinishing());
        }
    }

    @Test
    public void aboutShareAndRateOpenTheirScreens() throws Exception {
        Application app = TestApp.device();
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            main.findViewById(R.id.rl_about).performClick();
            assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

            main.findViewById(R.id.rl_share).performClick();
            Intent chooser = shadowOf(main).getNextStartedActivity();
            // Share goes through a chooser titled with share_with that wraps a plain-text intent
            // carrying the Play Store web link.
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(main.getString(R.string.share_with), chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", share.getType());
            assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

            main.findViewById(R.id.rl_rate).performClick();
            // Until checkActivities is switched on, Robolectric records a started intent without
            // checking that an activity resolves it, so the market URI is what Rate starts.
            assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), shadowOf(main).getNextStartedActivity().getData());

            // without a store app the web page opens
            Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + main.getPackageName());
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "org.example.browser";
            browser.activityInfo.name = "Browser";
            // Only the web URL resolves, to the registered browser. With checkActivities(true),
            // starting the market URI no longer resolves, and Rate falls back to the web link.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
            shadowOf(app).checkActivities(true);
            main.findViewById(R.id.rl_rate).performClick();
            assertEquals(web, shadowOf(main).getNextStartedActivity().getData());
        }
    }

    @Test
    public void conversionsFollowTheUnitOrderOfTheEnums() {
        // Temperature index 0 is Celsius, 1 Fahrenheit and 2 Kelvin, so 288.15 K gives 15, 59 and
        // 288.
        assertEquals(15, AppExtensions.convertTemperature(288.15, 0));
        assertEquals(59, AppExtensions.convertTemperature(288.15, 1));
        assertEquals(288, AppExtensions.convertTemperature(288.15, 2));
        // Pressure from 1013.25 hPa: index 0 gives 1013 hPa rounded, 1 gives 760 mmHg, and 2 gives
        // 29.92 inHg with two decimals.
        assertEquals("1013", AppExtensions.convertPressure(1013.25, 0));
        assertEquals("760", AppExtensions.convertPressure(1013.25, 1));
        assertEquals("29.92", AppExtensions.convertPressure(1013.25, 2));
        // Speed from 10 m/s: index 1 gives 36.0 (times 3.6, km/h) and index 2 gives 22.4 (mph, one
        // decimal).
        assertEquals("36.0", AppExtensions.convertSpeed(10, 1));
        assertEquals("22.4", AppExtensions.convertSpeed(10, 2));
        // Three temperature units, matching the three indexes checked above.
        assertEquals(units.TemperatureUnit.values().length, 3);
    }
}
