// Settings of the User Messaging Platform stand-in. NOT part of the UMP API: this class exists
// only in the stand-in, so tests can choose the device's region and the answer the "user" gives
// to the consent and privacy options forms (no form is ever drawn).
package com.google.android.ump;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stand-in's settings (static, process-wide):
 * <ul>
 *   <li>{@link #setRegionRequiresConsent(boolean)}: whether the device is in a region that needs
 *       consent, like the EEA (default true).</li>
 *   <li>{@link #setChoice(Choice)}: how the next form shown is answered (default CONSENT_ALL).</li>
 *   <li>{@link #reset(Context)}: back to the defaults, stored answer and IAB TCF keys removed.</li>
 * </ul>
 */
public final class StandInConsent {

    /** The answer given to a consent or privacy options form. */
    public enum Choice {
        /** All purposes and vendors consented; the status becomes OBTAINED. */
        CONSENT_ALL,
        /** All purposes and vendors refused; the status becomes OBTAINED. */
        REJECT_ALL,
        /** The form fails: state unchanged, dismissed with FormError(1, ...). */
        FORM_ERROR
    }

    /** Key of the stand-in's own stored answer in the default SharedPreferences. */
    static final String KEY_ANSWERED = "ump_stand_in_consent_obtained";

    static final String[] TCF_KEYS = {
        "IABTCF_PurposeConsents",
        "IABTCF_PurposeLegitimateInterests",
        "IABTCF_VendorConsents",
        "IABTCF_VendorLegitimateInterests",
        "IABTCF_gdprApplies"
    };

    private static final int PURPOSE_COUNT = 10;
    private static final int VENDOR_COUNT = 755;

    private static boolean regionRequiresConsent = true;
    private static Choice choice = Choice.CONSENT_ALL;

    private StandInConsent() {
    }

    public static synchronized void setRegionRequiresConsent(boolean requiresConsent) {
        regionRequiresConsent = requiresConsent;
    }

    public static synchronized void setChoice(Choice newChoice) {
        if (newChoice == null) {
            throw new IllegalArgumentException("choice must not be null");
        }
        choice = newChoice;
    }

    /** Restores the defaults and forgets the stored answer and the update of this process. */
    public static void reset(Context context) {
        synchronized (StandInConsent.class) {
            regionRequiresConsent = true;
            choice = Choice.CONSENT_ALL;
        }
        SharedPreferences.Editor editor = prefs(context).edit();
        editor.remove(KEY_ANSWERED);
        for (String key : TCF_KEYS) {
            editor.remove(key);
        }
        editor.commit();
        UserMessagingPlatform.resetStandIn(context);
    }

    static synchronized boolean regionRequiresConsent() {
        return regionRequiresConsent;
    }

    static synchronized Choice choice() {
        return choice;
    }

    /** The app's default SharedPreferences, where real UMP keeps the IAB TCF keys. */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }

    /** Stores a form answer: the IAB TCF strings and the OBTAINED status. */
    static void writeAnswer(Context context, boolean consentAll) {
        char bit = consentAll ? '1' : '0';
        String purposes = String.valueOf(bit).repeat(PURPOSE_COUNT);
        String vendors = String.valueOf(bit).repeat(VENDOR_COUNT);
        prefs(context).edit()
                .putString("IABTCF_PurposeConsents", purposes)
                .putString("IABTCF_PurposeLegitimateInterests", purposes)
                .putString("IABTCF_VendorConsents", vendors)
                .putString("IABTCF_VendorLegitimateInterests", vendors)
                .putInt("IABTCF_gdprApplies", 1)
                .putBoolean(KEY_ANSWERED, true)
                .commit();
    }

    static boolean isAnswered(Context context) {
        return prefs(context).getBoolean(KEY_ANSWERED, false);
    }
}
