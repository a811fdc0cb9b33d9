/*
 * Typed proxy that hands binder, descriptor and int to its base; LocationClient.q() creates it.
 */
package app.location;

import android.os.IBinder;

import com.google.android.gms.internal.ads.ia_2;

public final class LocationManagerProxy extends ia_2 {
    public LocationManagerProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
