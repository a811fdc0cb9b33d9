/* Stand-in for the Google Mobile Ads SDK (not served here):
 * listener told when MobileAds.initialize has finished. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
