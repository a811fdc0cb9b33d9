package units;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * The stored unit choices. Each getter returns the row index that PreferenceChoiceListener stored,
 * an index into that unit enum's values().
 */
public final class UnitSettings {
    private UnitSettings() {
    }

    public static int getTemperatureUnitIndex(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("TEMPERATURE_UNIT", 0);
    }

    public static int getPressureUnitIndex(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("PRESSURE_UNIT", 0);
    }

    public static int getWindUnitIndex(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("WIND_UNIT", 0);
    }

    public static int getTimeFormatIndex(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("TIME_FORMAT", 0);
    }
}
