package app.location;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ia_2;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.qualedex.temperature.today.MainActivity;

import app.weather.ActivityHolder;
import app.weather.AddressLoader;
import app.weather.CurrentLocationFetch;
import app.weather.WeatherLoader;

import ja.d1_2;
import ja.g0_2;

import java.util.concurrent.TimeUnit;

import s5.d0_2;

/**
 * The type field selects the branch in a(). The payload's class must match that type.
 */
public final class TaskCallbackHandler implements com.google.android.gms.common.api.internal.o_2,
        com.google.android.gms.common.api.internal.j_2 {
    public final int type;
    public final Object payload;

    // Type 1 unregisters the pending listener, type 2 stores the new location and refreshes the data.
    public final void a(Object obj) {
        int i = this.type;
        int skipRefresh = 0;
        // Types other than 1 and 2 do nothing.
        if (i != 1) {
            if (i != 2) {
                return;
            }
            ActivityHolder activityHolder = (ActivityHolder) obj;
            LocationResult locationResult = (LocationResult) this.payload;
            z5.d_2.p(locationResult, "locationResult");
            Location location = locationResult.h();
            n6.a0_2.R("lastLocation Latitude = null is " + ((location != null ? Double.valueOf(location.getLatitude()) : null) == null));
            Location latitudeLocation = locationResult.h();
            // A missing location is stored as latitude 0.0 and longitude 0.001. These are the
            // exact values checked below to skip the refresh.
            double latitude = latitudeLocation != null ? latitudeLocation.getLatitude() : 0.0d;
            MainActivity mainActivity = activityHolder.activity;
            z5.d_2.p(mainActivity, "<this>");
            SharedPreferences preferences = d0_2.f(mainActivity);
            z5.d_2.o(preferences, "getDefaultSharedPreferences(...)");
            SharedPreferences.Editor edit = preferences.edit();
            z5.d_2.o(edit, "edit(...)");
            // SharedPreferences has no double, so raw bits are stored. Readers must use
            // Double.longBitsToDouble.
            edit.putLong("LAST_LATITUDE", Double.doubleToRawLongBits(latitude)).apply();
            Location longitudeLocation = locationResult.h();
            double longitude = longitudeLocation != null ? longitudeLocation.getLongitude() : 0.001d;
            SharedPreferences preferences2 = d0_2.f(mainActivity);
            z5.d_2.o(preferences2, "getDefaultSharedPreferences(...)");
            SharedPreferences.Editor edit2 = preferences2.edit();
            z5.d_2.o(edit2, "edit(...)");
            edit2.putLong("LAST_LONGITUDE", Double.doubleToRawLongBits(longitude)).apply();
            // Skip the refresh while no location is stored yet or the resolved place is unchanged.
            if (z5.d_2.w(mainActivity) == 0.0d || z5.d_2.x(mainActivity) == 0.001d) {
                skipRefresh = 1;
            } else {
                String label = (String) n6.a0_2.b0(g0_2.b, new CurrentLocationFetch(mainActivity, null));
                // The label "Current Location" always refreshes, even when it is unchanged.
                if (z5.d_2.b(mainActivity.currentLocationLabel, label) && !z5.d_2.b(label, "Current Location")) {
                    skipRefresh = 1;
                }
            }
            // Refreshes at most once per 60000 ms. lastShownTime is updated before either loader
            // starts.
            if (System.currentTimeMillis() - mainActivity.lastShownTime >= TimeUnit.MINUTES.toMillis(1L) && skipRefresh == 0) {
                mainActivity.lastShownTime = System.currentTimeMillis();
                // Coordinates are read back from preferences, not from locationResult.
                double savedLatitude = z5.d_2.w(mainActivity);
                double savedLongitude = z5.d_2.x(mainActivity);
                qa.d_2 defaultDispatcher = g0_2.a;
                d1_2 mainDispatcher = oa.o_2.a;
                n6.a0_2.L(z5.d_2.a(mainDispatcher), new WeatherLoader(mainActivity, savedLatitude, savedLongitude, null));
                double addressLatitude = z5.d_2.w(mainActivity);
                double addressLongitude = z5.d_2.x(mainActivity);
                n6.a0_2.L(z5.d_2.a(mainDispatcher), new AddressLoader(mainActivity, addressLatitude, addressLongitude, null));
                return;
            }
            return;
        }
        // Type 1 needs a LocationCallbackImpl payload. The flag and key are read under the holder
        // lock, and unregistering happens after it is released.
        com.bumptech.glide.i_2 holder = ((LocationCallbackImpl) this.payload).holder;
        com.google.android.gms.common.api.internal.i_2 listenerKey;
        synchronized (holder) {
            holder.a = false;
            listenerKey = ((com.google.android.gms.common.api.internal.k_2) holder.c).c;
        }
        // A null key means nothing is registered, so there is nothing to remove.
        if (listenerKey != null) {
            ((LocationServicesClient) holder.d).b(listenerKey, 2441);
        }
    }

    @Override
    public final void g(f5.k_2 client, Object obj) {
        LocationClient locationClient = (LocationClient) client;
        v5.c_2 settingsRequest = (v5.c_2) this.payload;
        // A null request is rejected before any binder call.
        z5.d_2.e(settingsRequest != null, "locationSettingsRequest can't be null");
        ia_2 service = (LocationManagerProxy) locationClient.w();
        SettingsCallbackStub settingsCallbackStub = new SettingsCallbackStub((TaskCompletionSource) obj);
        // The write order is request, callback binder, then null string. It must match the order
        // the service reads.
        Parcel data = service.o1();
        t5.d_2.b(data, settingsRequest);
        data.writeStrongBinder(settingsCallbackStub);
        data.writeString(null);
        service.c4(data, 63);
    }

    public TaskCallbackHandler(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    public TaskCallbackHandler(g5.a_2 payload, int type) {
        this.type = type;
        this.payload = payload;
    }
}
