package consent;

import com.google.android.ump.FormError;

/** Told when gathering consent ended; formError is null when it succeeded. */
public interface ConsentGatheringCompleteListener {
    void onConsentGatheringComplete(FormError formError);
}
