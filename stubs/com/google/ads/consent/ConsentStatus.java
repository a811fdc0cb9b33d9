// Stand-in for com.google.ads.consent.ConsentStatus of the Google Mobile Ads Consent SDK.
// Written from scratch for the Robolectric build.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
