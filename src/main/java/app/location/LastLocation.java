package app.location;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * The last device position, which TaskCallbackHandler stores as raw double bits. Until one is
 * stored the readings are the "no location" values 0.0 and 0.001.
 */
public final class LastLocation {
    private LastLocation() {
    }

    public static double getLatitude(Context context) {
        return Double.longBitsToDouble(PreferenceManager.getDefaultSharedPreferences(context)
                .getLong("LAST_LATITUDE", Double.doubleToRawLongBits(0.0d)));
    }

    public static double getLongitude(Context context) {
        return Double.longBitsToDouble(PreferenceManager.getDefaultSharedPreferences(context)
                .getLong("LAST_LONGITUDE", Double.doubleToRawLongBits(0.001d)));
    }
}
