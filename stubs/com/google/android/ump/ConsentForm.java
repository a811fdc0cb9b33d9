// Stand-in for com.google.android.ump.ConsentForm of the Google User Messaging Platform SDK.
// Only the dismissal listener is used by the app; the stand-in shows no form of its own.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** Called on the main thread; formError is null when the form was answered or not needed. */
        void onConsentFormDismissed(FormError formError);
    }
}
