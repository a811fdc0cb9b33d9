/*
 * Drives the 3-hour forecast list on the main screen and the forecast detail activity under
 * Robolectric, with HostGeocoder answering location lookups. The list test resets state with
 * TestApp.device, starts the app with TestApp.start and waits for the list adapter. It then
 * expects 40 rows and opens rows 0 and 5 through openEntry. openEntry clicks a row, catches the
 * intent it starts, builds ForecastActivity from that intent and checks the degree, unit and
 * humidity against the parcelled entry. The second test builds the forecast screen with no intent
 * extra.
 */
package com.qualedex.temperature.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.temperature.today.data.model.forecast.ThreeHourWeatherModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The 3-hour forecast list and the forecast screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class ForecastTest {

    /** Taps forecast row position and opens the forecast screen it starts; returns its degree text. */
    private static String openEntry(MainActivity main, RecyclerView list, int position) {
        // Scrolling and then idling lays the row out, so findViewHolderForAdapterPosition returns
        // a holder instead of null for a row off screen, such as position 5.
        list.scrollToPosition(position);
        TestApp.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ForecastActivity.class.getName(), detail.getComponent().getClassName());
        ThreeHourWeatherModel entry = detail.getParcelableExtra("forecast_detail");
        try (ActivityController<ForecastActivity> forecast = Robolectric.buildActivity(ForecastActivity.class, detail).setup()) {
            ForecastActivity screen = forecast.get();
            String degree = ((TextView) screen.findViewById(R.id.tv_current_degree)).getText().toString();
            // The degree text is the entry's Kelvin temperature minus 273.15, rounded: 288.65 K
            // gives 15.5, which Math.round turns into 16.
            assertEquals(Math.round(entry.getMain().getTemp() - 273.15), Long.parseLong(degree));
            assertEquals("°C", ((TextView) screen.findViewById(R.id.tv_current_degree2)).getText().toString());
            assertEquals((int) entry.getMain().getHumidity() + " %", ((TextView) screen.findViewById(R.id.tv_current_humidity)).getText().toString());
            screen.findViewById(R.id.bt_back).performClick();
            assertTrue(screen.isFinishing());
            // The date is appended so two entries with the same degree still give different
            // strings, which the list test relies on when it compares rows 0 and 5.
            return degree + " " + ((TextView) screen.findViewById(R.id.tv_current_date)).getText();
        }
    }

    @Test
    public void forecastListOpensEachEntryOnTheForecastScreen() throws Exception {
        TestApp.device();
        try (ActivityController<MainActivity> controller = TestApp.start()) {
            MainActivity main = controller.get();
            RecyclerView list = main.findViewById(R.id.rv_forecast);
            AppLauncher.idleUntil(() -> list.getAdapter() != null, 10000);
            assertEquals(40, list.getAdapter().getItemCount());
            // Each call opens, checks and finishes its own forecast screen, so the two calls do
            // not share a screen.
            assertNotEquals(openEntry(main, list, 0), openEntry(main, list, 5));
        }
    }

    @Test
    public void forecastScreenWithoutAnEntryKeepsItsLayout() {
        try (ActivityController<ForecastActivity> forecast = Robolectric.buildActivity(ForecastActivity.class).setup()) {
            assertNotNull(forecast.get().findViewById(R.id.scroll_view));
            // With no forecast_detail extra the screen still inflates its scroll view, but the
            // degree stays empty.
            assertEquals("", ((TextView) forecast.get().findViewById(R.id.tv_current_degree)).getText().toString());
        }
    }
}
