package util;

import android.content.Context;

import androidx.preference.PreferenceManager;

/** Stored state of the app-open ads: the app starts counted since the last show, and the skip flag. */
public final class OpenAdPreferences {
    private OpenAdPreferences() {
    }

    /** Whether the next start is to show no app-open ad (for example after leaving for the store). */
    public static boolean isOpenAdSkipped(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("SKIP_OPEN_AD", false);
    }

    public static void resetOpenAdSkip(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("SKIP_OPEN_AD", false).apply();
    }

    public static long getOpenAdCounter(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong("OPEN_AD_COUNTER", 0L);
    }

    public static void setOpenAdCounter(long counter, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("OPEN_AD_COUNTER", counter).apply();
    }
}
