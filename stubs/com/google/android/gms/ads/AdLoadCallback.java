/* Stand-in for the Google Mobile Ads SDK (not served here):
 * result of loading a full-screen ad, delivered on the main looper. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
