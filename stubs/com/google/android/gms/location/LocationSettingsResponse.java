/* Stand-in for Google Play services location (needs the Play services app, which Robolectric lacks):
 * the successful result of SettingsClient.checkLocationSettings. */
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
