/* Stand-in for the AppLovin MAX SDK (not served here):
 * the user's consent flag, kept in the SDK's own SharedPreferences file. */
package com.applovin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class AppLovinPrivacySettings {
    private static final String PREFS = "applovin_privacy";
    private static final String KEY_CONSENT = "has_user_consent";

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        prefs(context).edit().putBoolean(KEY_CONSENT, hasUserConsent).apply();
    }

    public static boolean hasUserConsent(Context context) {
        return prefs(context).getBoolean(KEY_CONSENT, false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
