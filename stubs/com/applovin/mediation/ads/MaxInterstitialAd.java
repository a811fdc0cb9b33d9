/* Stand-in for the AppLovin MAX SDK (not served here): an interstitial that loads at once
 * and "shows" as a full-screen placeholder dialog with a Close button. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final StandInAds.FullScreen ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.ad = new StandInAds.FullScreen(adUnitId, activity);
    }

    public void setListener(MaxAdListener listener) {
        ad.setListener(listener);
    }

    public void loadAd() {
        ad.loadAd();
    }

    public boolean isReady() {
        return ad.isReady();
    }

    public void showAd() {
        ad.showAd();
    }
}
