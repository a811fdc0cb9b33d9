/* Stand-in for Google Play services location (needs the Play services app, which Robolectric lacks):
 * FusedLocationProviderClient implemented over android.location.LocationManager, so tests can drive
 * it with ShadowLocationManager (setProviderEnabled, simulateLocation, setLastKnownLocation). */
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Serves fused-location requests from a single platform LocationManager provider, chosen by
 * priority and permission, instead of the Play services fused provider that blends sources. The
 * request's fastest interval is never read, so updates are paced only by the interval and the
 * smallest displacement.
 */
final class LocationManagerFusedClient implements FusedLocationProviderClient {
    // Callbacks registered per application, so any client of the same app can remove them,
    // as with the shared Play services connection.
    private static final Map<Context, Map<LocationCallback, Forwarder>> REGISTRATIONS = new WeakHashMap<>();

    private final Context context;
    private final LocationManager locationManager;

    LocationManagerFusedClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = this.context.getSystemService(LocationManager.class);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (request == null || callback == null) {
            throw new NullPointerException("request and callback must not be null");
        }
        Looper target = looper != null ? looper : Looper.myLooper();
        if (target == null) {
            throw new IllegalStateException("no Looper given and the calling thread has none");
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!fine && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                throw new SecurityException("location permission (fine or coarse) is not granted");
            }
            // A new request for the same callback replaces the earlier one.
            unregister(callback);
            String provider = pickProvider(request.getPriority(), fine);
            if (provider != null) {
                Forwarder forwarder = new Forwarder(callback, locationManager);
                locationManager.requestLocationUpdates(provider, request.getInterval(),
                        request.getSmallestDisplacement(), forwarder, target);
                synchronized (REGISTRATIONS) {
                    REGISTRATIONS.computeIfAbsent(context, k -> new HashMap<>()).put(callback, forwarder);
                }
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    new Handler(target).post(() -> forwarder.onLocationChanged(last));
                }
            }
            source.setResult(null);
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        unregister(callback);
        source.setResult(null);
        return source.getTask();
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private String pickProvider(int priority, boolean fine) {
        String[] order;
        if (priority == Priority.PRIORITY_HIGH_ACCURACY) {
            order = new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                    LocationManager.PASSIVE_PROVIDER};
        } else if (priority == 105) { // passive: only piggy-back on other apps' fixes
            order = new String[] {LocationManager.PASSIVE_PROVIDER};
        } else {
            order = new String[] {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER,
                    LocationManager.PASSIVE_PROVIDER};
        }
        List<String> present = locationManager.getAllProviders();
        for (String provider : order) {
            if (provider.equals(LocationManager.GPS_PROVIDER) && !fine) {
                continue; // GPS needs fine permission; coarse-only clients get network fixes
            }
            if (present.contains(provider)) {
                return provider;
            }
        }
        return null;
    }

    private void unregister(LocationCallback callback) {
        Forwarder forwarder;
        synchronized (REGISTRATIONS) {
            Map<LocationCallback, Forwarder> map = REGISTRATIONS.getOrDefault(context, Collections.emptyMap());
            forwarder = map.remove(callback);
            if (map.isEmpty()) {
                REGISTRATIONS.remove(context);
            }
        }
        if (forwarder != null) {
            forwarder.active = false;
            forwarder.manager.removeUpdates(forwarder);
        }
    }

    /** Turns each platform location into a LocationResult for the app's callback. */
    private static final class Forwarder implements LocationListener {
        final LocationCallback callback;
        final LocationManager manager;
        volatile boolean active = true;

        Forwarder(LocationCallback callback, LocationManager manager) {
            this.callback = callback;
            this.manager = manager;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (active) {
                // Each result carries exactly one location, whereas the Play services client can
                // batch several into one result when a maximum wait time is set.
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        }
    }
}
