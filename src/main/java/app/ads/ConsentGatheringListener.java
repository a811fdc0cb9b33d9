/*
 * Bridges the UMP consent form's dismissal to a ConsentGatheringCompleteListener. The FormError is
 * passed through unchanged, and is null when the form closed without error.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import consent.ConsentGatheringCompleteListener;

public final class ConsentGatheringListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentGatheringCompleteListener listener;

    public ConsentGatheringListener(ConsentGatheringCompleteListener completeListener) {
        this.listener = completeListener;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ConsentGatheringCompleteListener completeListener = this.listener;
        completeListener.onConsentGatheringComplete(formError);
    }
}
