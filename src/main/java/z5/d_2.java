package z5;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * The last device position, which TaskCallbackHandler stores as raw double bits. Until one is
 * stored the readings are the "no location" values 0.0 and 0.001.
 */
public final class d_2 {
    private d_2() {
    }

    public static double w(Context context) {
        return Double.longBitsToDouble(PreferenceManager.getDefaultSharedPreferences(context)
                .getLong("LAST_LATITUDE", Double.doubleToRawLongBits(0.0d)));
    }

    public static double x(Context context) {
        return Double.longBitsToDouble(PreferenceManager.getDefaultSharedPreferences(context)
                .getLong("LAST_LONGITUDE", Double.doubleToRawLongBits(0.001d)));
    }
}
