package util;

import android.content.Context;

import androidx.preference.PreferenceManager;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's null checks (Kotlin's own intrinsics under the names the app calls) and the stored
 * unit choices. Each unit getter returns the row index that PreferenceChoiceListener stored, an
 * index into that unit enum's values().
 */
public final class Checks {
    private Checks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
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
