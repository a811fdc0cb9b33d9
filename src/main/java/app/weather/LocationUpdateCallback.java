/*
 * Receives location results for MainActivity and passes each result to a new TaskCallbackHandler
 * built with action code 2, which handles it with this callback.
 */
package app.weather;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.qualedex.temperature.today.MainActivity;

import app.location.TaskCallbackHandler;

/**
 * Receives the device's location updates for MainActivity.
 */
public final class LocationUpdateCallback extends LocationCallback {
    public final MainActivity activity;

    public LocationUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // A fresh handler is built for each result, so no state is carried between updates here.
        new TaskCallbackHandler(locationResult, 2).handle(this);
    }
}
