/* Stand-in for the Google Mobile Ads SDK (not served here):
 * load result of an interstitial, delivered on the main looper. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
