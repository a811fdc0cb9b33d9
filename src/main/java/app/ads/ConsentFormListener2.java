package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import app.location.CrashlyticsHelper;
import functions.OneArgFunction;

/**
 * Turns the privacy options form result into a string passed to callback.
 */
public final class ConsentFormListener2 implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;
    public final OneArgFunction callback;

    public ConsentFormListener2(Activity activity, OneArgFunction callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Activity activity = this.activity;
        OneArgFunction callback = this.callback;
        // A form error reports "Error: " followed by its message.
        if (formError == null) {
            CrashlyticsHelper companion = ConsentManager.companion;
            // Status 1 (NOT_REQUIRED in UMP) or non-personalized consent both give "PERSONALIZED".
            // Personalized consent alone gives an empty string, and neither gives "User does not
            // allow ads".
            if (companion.getSingletonStore(activity).consentInformation.getConsentStatus() != 1) {
                companion.getSingletonStore(activity);
                if (!ConsentManager.hasNonPersonalizedConsent(activity)) {
                    companion.getSingletonStore(activity);
                    if (ConsentManager.hasPersonalizedConsent(activity)) {
                        callback.invoke("");
                        return;
                    }
                    callback.invoke("User does not allow ads");
                    return;
                }
            }
            callback.invoke("PERSONALIZED");
        } else {
            callback.invoke("Error: " + formError.getMessage());
        }
    }
}
