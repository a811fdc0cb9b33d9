/*
 * Turns the result of the UMP privacy options form into a message string for a Kotlin callback. A
 * FormError gives an error text. Otherwise the message is a verdict built from the consent status
 * and the stored consent strings.
 */
package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.functions.Function1;

public final class PrivacyOptionsFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;
    public final Function1 callback;

    public PrivacyOptionsFormListener(Activity activity, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Activity activity = this.activity;
        Function1 callback = this.callback;
        // A non-null FormError takes the else branch and reports its message prefixed with "Error:
        // ".
        if (formError == null) {
            // NOT_REQUIRED or non-personalized consent both give "PERSONALIZED".
            // Personalized consent alone gives an empty string, and neither gives "User does not
            // allow ads".
            if (ConsentManager.getInstance(activity).consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                // These getInstance results are unused. The consent checks are static and read the
                // activity's default preferences directly.
                ConsentManager.getInstance(activity);
                if (!ConsentManager.hasNonPersonalizedConsent(activity)) {
                    ConsentManager.getInstance(activity);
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
