/* Stand-in for Google Play services location (needs the Play services app, which Robolectric lacks):
 * the callback that FusedLocationProviderClient.requestLocationUpdates reports locations to. */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public LocationCallback() {
    }

    public void onLocationResult(LocationResult result) {
    }
}
