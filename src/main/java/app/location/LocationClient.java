/*
 * Binder client for the location manager service. The base class connects using the descriptor and
 * start action given by x() and y(), q() turns the binder into a LocationManagerProxy, and B()
 * resets the three maps. Each map is cleared under its own lock, so code touching the maps must
 * synchronize on the same map object.
 */
package app.location;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class LocationClient extends f5.k_2 {
    public final s.l_2 requestMap = new s.l_2();
    public final s.l_2 listenerMap = new s.l_2();
    public final s.l_2 callbackMap = new s.l_2();

    public LocationClient(Context context, Looper looper, f5.h_2 clientSettings, com.google.android.gms.common.api.internal.d_2 connectionCallbacks, com.google.android.gms.common.api.internal.m_2 connectionFailedListener) {
        super(context, looper, 23, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final void B(int i) {
        // The base handling runs first, and the maps are emptied afterwards.
        super.B(i);
        synchronized (this.requestMap) {
            this.requestMap.clear();
        }
        synchronized (this.listenerMap) {
            this.listenerMap.clear();
        }
        synchronized (this.callbackMap) {
            this.callbackMap.clear();
        }
    }

    @Override
    public final boolean C() {
        return true;
    }

    @Override
    public final int h() {
        return 11717000;
    }

    @Override
    public final IInterface q(IBinder binder) {
        LocationManagerProxy locationManagerProxy;
        if (binder == null) {
            locationManagerProxy = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            // queryLocalInterface returns the local object when the service lives in this process,
            // so that object is reused if it is already a LocationManagerProxy; otherwise a new
            // proxy wraps the remote binder.
            locationManagerProxy = queryLocalInterface instanceof LocationManagerProxy ? (LocationManagerProxy) queryLocalInterface : new LocationManagerProxy(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService", 3);
        }
        return locationManagerProxy;
    }

    @Override
    public final d5.d_2[] s() {
        return v5.i_2.a;
    }

    @Override
    public final String x() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    public final String y() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }
}
