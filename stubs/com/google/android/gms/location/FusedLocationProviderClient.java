/* Stand-in for Google Play services location (needs the Play services app, which Robolectric lacks):
 * the fused location client; LocationServices returns an implementation over LocationManager. */
package com.google.android.gms.location;

import android.os.Looper;
import com.google.android.gms.tasks.Task;

public interface FusedLocationProviderClient {
    Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper);

    Task<Void> removeLocationUpdates(LocationCallback callback);
}
