// Stand-in for com.google.ads.consent.ConsentInfoUpdateListener of the Google Mobile Ads Consent
// SDK. Written from scratch; the stand-in calls it on the main thread.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
