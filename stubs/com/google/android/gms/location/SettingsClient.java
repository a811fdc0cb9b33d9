/* Stand-in for Google Play services location (needs the Play services app, which Robolectric lacks):
 * checks whether device location settings can satisfy a LocationSettingsRequest. */
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;

public interface SettingsClient {
    Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request);
}
