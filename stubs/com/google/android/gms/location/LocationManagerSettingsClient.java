/* Stand-in for Google Play services location (needs the Play services app, which Robolectric lacks):
 * SettingsClient answering from android.location.LocationManager's current state. */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.List;

/**
 * Decides from the LocationManager's providers and location switch alone, and ignores the requests
 * inside the LocationSettingsRequest, unlike Play services, which checks what each request's
 * priority needs.
 */
final class LocationManagerSettingsClient implements SettingsClient {
    private final Context context;
    private final LocationManager locationManager;

    LocationManagerSettingsClient(Context context) {
        this.context = context;
        this.locationManager = context.getApplicationContext().getSystemService(LocationManager.class);
    }

    @Override
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (request == null) {
            throw new NullPointerException("request");
        }
        Exception failure = null;
        List<String> providers = locationManager.getAllProviders();
        if (!providers.contains(LocationManager.GPS_PROVIDER)
                && !providers.contains(LocationManager.NETWORK_PROVIDER)) {
            failure = new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE));
        } else if (!locationManager.isLocationEnabled()) {
            PendingIntent resolution = PendingIntent.getActivity(context, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            failure = new ResolvableApiException(
                    new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", resolution));
        }
        TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
        Exception result = failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result == null) {
                source.setResult(new LocationSettingsResponse());
            } else {
                source.setException(result);
            }
        });
        return source.getTask();
    }
}
