/* Stand-in for Google Play services location (needs the Play services app, which Robolectric lacks):
 * entry point handing out clients backed by the platform LocationManager. */
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new LocationManagerFusedClient(activity);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new LocationManagerSettingsClient(activity);
    }
}
