/*
 * Handles a location update for MainActivity. It saves the newest coordinates to default shared
 * preferences, decides whether the place has changed, and at most once a minute launches weather
 * and forecast loading on the main dispatcher. Missing coordinates are saved as 0.0 and 0.001, the
 * same values the skip check compares against.
 */
package app.location;

import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.google.android.gms.location.LocationResult;
import com.qualedex.temperature.today.MainActivity;

import app.weather.LocationUpdateCallback;
import app.weather.ForecastLoader;
import app.weather.CurrentLocationFetch;
import app.weather.WeatherLoader;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type field selects the branch in handle(). The payload's class must match that type.
 */
public final class TaskCallbackHandler {
    public final int type;
    public final Object payload;

    // Type 2 stores the new location and refreshes the data.
    public final void handle(Object callback) {
        int type = this.type;
        int skipRefresh = 0;
        // Types other than 2 do nothing.
        if (type != 1) {
            if (type != 2) {
                return;
            }
            // For type 2 the callback must be a LocationUpdateCallback and the payload a
            // LocationResult, or these casts throw.
            LocationUpdateCallback locationCallback = (LocationUpdateCallback) callback;
            LocationResult locationResult = (LocationResult) this.payload;
            Intrinsics.checkNotNullParameter(locationResult, "locationResult");
            Location location = locationResult.getLastLocation();
            // Logs true when the result has no last location.
            Log.d("TaskCallbackHandler", "lastLocation Latitude = null is " + ((location != null ? Double.valueOf(location.getLatitude()) : null) == null));
            Location latitudeLocation = locationResult.getLastLocation();
            double latitude = latitudeLocation != null ? latitudeLocation.getLatitude() : 0.0d;
            MainActivity mainActivity = locationCallback.activity;
            Intrinsics.checkNotNullParameter(mainActivity, "<this>");
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mainActivity);
            Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
            SharedPreferences.Editor edit = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
            // SharedPreferences has no double type, so the raw bits go in as a long, keeping full
            // precision; apply() writes to disk in the background.
            edit.putLong("LAST_LATITUDE", Double.doubleToRawLongBits(latitude)).apply();
            Location longitudeLocation = locationResult.getLastLocation();
            double longitude = longitudeLocation != null ? longitudeLocation.getLongitude() : 0.001d;
            SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(mainActivity);
            Intrinsics.checkNotNullExpressionValue(preferences2, "getDefaultSharedPreferences(...)");
            SharedPreferences.Editor edit2 = preferences2.edit();
            Intrinsics.checkNotNullExpressionValue(edit2, "edit(...)");
            edit2.putLong("LAST_LONGITUDE", Double.doubleToRawLongBits(longitude)).apply();
            // Skip the refresh while no location is stored yet or the resolved place is unchanged.
            if (LastLocation.getLatitude(mainActivity) == 0.0d || LastLocation.getLongitude(mainActivity) == 0.001d) {
                skipRefresh = 1;
            } else {
                String label;
                try {
                    // runBlocking holds the calling thread until CurrentLocationFetch finishes on
                    // the IO dispatcher; an interrupt falls back to the "Current Location" label.
                    label = (String) BuildersKt.runBlocking(Dispatchers.getIO(), new CurrentLocationFetch(mainActivity));
                } catch (InterruptedException e) {
                    label = "Current Location";
                }
                // The fallback label never causes a skip: if the shown label and the fetched one
                // are both "Current Location", loading still runs.
                if (Intrinsics.areEqual(mainActivity.currentLocationLabel, label) && !Intrinsics.areEqual(label, "Current Location")) {
                    skipRefresh = 1;
                }
            }
            // One minute is 60,000 ms: if lastShownTime was 30 s ago nothing runs, and if it was
            // 90 s ago with no skip, both loaders start.
            if (System.currentTimeMillis() - mainActivity.lastShownTime >= TimeUnit.MINUTES.toMillis(1L) && skipRefresh == 0) {
                // The time is updated before launching, so another update inside the next minute
                // is turned away.
                mainActivity.lastShownTime = System.currentTimeMillis();
                double savedLatitude = LastLocation.getLatitude(mainActivity);
                double savedLongitude = LastLocation.getLongitude(mainActivity);
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                // Each loader runs in its own new scope on the main dispatcher and is not awaited;
                // handle() returns right after both launches.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WeatherLoader(mainActivity, savedLatitude, savedLongitude));
                double forecastLatitude = LastLocation.getLatitude(mainActivity);
                double forecastLongitude = LastLocation.getLongitude(mainActivity);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ForecastLoader(mainActivity, forecastLatitude, forecastLongitude));
                return;
            }
            return;
        }
    }

    /**
     * Arguments come payload first, then type.
     */
    public TaskCallbackHandler(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }
}
